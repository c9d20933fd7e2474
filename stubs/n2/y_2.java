// Stand-in for WorkManager's work states.
package n2;

public enum y_2 {
    ENQUEUED, RUNNING, SUCCEEDED, FAILED, BLOCKED, CANCELLED
}
