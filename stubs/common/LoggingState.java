// Stand-in for the billing library's logging state: whether logging was set up.
package common;

public final class LoggingState {
    public static boolean initialized;
}
