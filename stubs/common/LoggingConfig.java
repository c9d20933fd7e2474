// Stand-in for the billing library's logging flag.
package common;

public final class LoggingConfig {
    public static boolean flag;
}
