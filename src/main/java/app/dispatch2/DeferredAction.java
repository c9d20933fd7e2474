package app.dispatch2;

/** An action held back until a later post performs it. */
public final class DeferredAction {
    public final Runnable action;

    public DeferredAction(Runnable action) {
        this.action = action;
    }

    /**
     * Runs the action on the caller's thread; a null argument throws.
     */
    static void perform(DeferredAction deferred) {
        deferred.action.run();
    }
}
