// Stand-in for the lifecycle events a service dispatches, each naming its Lifecycle.Event.
package androidx.lifecycle;

public enum k_2 {
    ON_CREATE(Lifecycle.Event.ON_CREATE), ON_START(Lifecycle.Event.ON_START),
    ON_STOP(Lifecycle.Event.ON_STOP), ON_DESTROY(Lifecycle.Event.ON_DESTROY);

    public final Lifecycle.Event event;

    k_2(Lifecycle.Event event) {
        this.event = event;
    }
}
