package app.tasks;

/** Options of a messenger task queue: serial queues run their tasks one after another. */
public final class QueueOptions {
    /**
     * Serial by default; a queue must opt out explicitly.
     */
    public boolean serial = true;
}
