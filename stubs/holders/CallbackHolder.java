// Stand-in for a holder of one callback.
package holders;

public final class CallbackHolder {
    public Object callback;
}
