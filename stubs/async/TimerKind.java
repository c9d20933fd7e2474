// Stand-in for the ids of the async queue's delayed tasks.
package async;

public enum TimerKind {
    INDEX_BACKFILL,
    GARBAGE_COLLECTION,
    LISTEN_STREAM_IDLE
}
