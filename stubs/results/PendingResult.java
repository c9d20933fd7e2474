// Stand-in for the billing plugin's pending Dart call: the completion that answers it.
package results;

import async.Completion;

public final class PendingResult {
    public final Completion completion;

    public PendingResult(Completion completion) {
        this.completion = completion;
    }
}
