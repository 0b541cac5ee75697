package com.bm.xchange;

/**
 * Checks whether the running Java environment meets a minimum Java specification version.
 * The process exit code reports the result.
 */
public class JavaVersion {

	static final int EXIT_CODE_UNSUPPORTED_VERSION = 1;
	static final int EXIT_CODE_USER_ERROR = 2;

	public static void main(String[] args) {

		int exitCode = validateJavaSpecVersion(args);
		System.exit(exitCode);
	}

	/**
	 * 
	 * @param args the first element is the expected Java version (can be in format "1.5" or 1.5, etc).
	 * @return 0 on success, {@link #EXIT_CODE_UNSUPPORTED_VERSION} or {@link #EXIT_CODE_USER_ERROR} otherwise
	 */
	private static int validateJavaSpecVersion(String[] args) {

		// Only the first argument is read; any others are ignored.
		if (args != null && args.length >= 1) {
			String expectedVersionStr = args[0]; //Is in format "1.5" or 1.5, etc
			String actualVersionStr = System.getProperty("java.specification.version");

			float expectedVersion;
			try {
				expectedVersion = Float.valueOf(expectedVersionStr);
			} catch (Exception e) {
				System.err.println("<expected_java_version> argument (#0) is invalid!");
				return EXIT_CODE_USER_ERROR;
			}

			float actualVersion;
			try {
				// A missing property gives null, which valueOf rejects, so it is reported as
				// unsupported (1), not as a user error.
				actualVersion = Float.valueOf(actualVersionStr);
			} catch (Exception e) {
				System.err.println(
						"Unknown Java version: " + actualVersionStr);
				return EXIT_CODE_UNSUPPORTED_VERSION;
			}

			// Versions compare as decimals: "1.8" becomes 1.8 and "11" becomes 11.0, so a Java 11
			// runtime meets a minimum of 1.8.
			if (actualVersion < expectedVersion) {
				System.err.println(
						"Unsupported Java version. Minimum: " + expectedVersionStr + "; Actual: " + actualVersionStr);
				return EXIT_CODE_UNSUPPORTED_VERSION;
			}
		} else {
			System.err.println("<expected_java_version> argument (#0) required!");
			return EXIT_CODE_USER_ERROR;
		}

		return 0;//Success
	}
}
