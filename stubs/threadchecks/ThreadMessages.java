// Stand-in for Crashlytics' thread check messages.
package threadchecks;

public final class ThreadMessages {
    public static final String blockingThread = "Must be called on a blocking thread";
}
