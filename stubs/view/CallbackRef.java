// Stand-in for a holder of a write's completion callback.
package view;

public class CallbackRef {
    public WriteCallback callback;
}
