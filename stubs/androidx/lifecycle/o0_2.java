// Stand-in for the service lifecycle's dispatch runnable: hands one event to the registry, once.
package androidx.lifecycle;

public class o0_2 implements Runnable {
    public final LifecycleRegistry registry;
    public final k_2 event;
    public boolean wasExecuted;

    public o0_2(LifecycleRegistry registry, k_2 event) {
        this.registry = registry;
        this.event = event;
    }

    @Override
    public void run() {
        if (!wasExecuted) {
            registry.handleLifecycleEvent(event.event);
            wasExecuted = true;
        }
    }
}
