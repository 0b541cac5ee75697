package com.bm.xchange;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class JavaVersionTest {

	/** Runs the check in a child JVM of this one, as the launcher does, and returns its exit code. */
	private static int run(String... args) throws Exception {
		List<String> command = new ArrayList<>(Arrays.asList(
				System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
				"-cp", "target/classes", JavaVersion.class.getName()));
		command.addAll(Arrays.asList(args));
		return new ProcessBuilder(command).inheritIO().start().waitFor();
	}

	@Test
	public void checksMinimumVersion() throws Exception {
		assertEquals(0, run("1.8"));
		assertEquals(JavaVersion.EXIT_CODE_UNSUPPORTED_VERSION, run("999"));
	}

	@Test
	public void rejectsMissingOrInvalidArgument() throws Exception {
		assertEquals(JavaVersion.EXIT_CODE_USER_ERROR, run());
		assertEquals(JavaVersion.EXIT_CODE_USER_ERROR, run("abc"));
	}

	@Test
	public void reportsUnreadableRuntimeVersion() throws Exception {
		// The JVM ignores -Djava.specification.version, so the check runs here with the property cleared
		Method check = JavaVersion.class.getDeclaredMethod("validateJavaSpecVersion", String[].class);
		check.setAccessible(true);
		String version = System.clearProperty("java.specification.version");
		try {
			assertEquals(JavaVersion.EXIT_CODE_UNSUPPORTED_VERSION, check.invoke(null, (Object) new String[] { "1.8" }));
		} finally {
			System.setProperty("java.specification.version", version);
		}
	}
}
