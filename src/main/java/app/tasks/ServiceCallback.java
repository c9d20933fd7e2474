package app.tasks;

/** Callback that a buy-intent request is built with; the request does not call it. */
public interface ServiceCallback {
}
