// Stand-in for a bound method reference on the workers companion: kind 3 asks whether this is a blocking thread.
package callbacks;

import workers.WorkersCompanion;

public class BoundCall {
    private final WorkersCompanion receiver;

    public BoundCall(WorkersCompanion receiver, int kind) {
        this.receiver = receiver;
    }

    public boolean invoke() {
        return receiver.isBlockingThread();
    }
}
