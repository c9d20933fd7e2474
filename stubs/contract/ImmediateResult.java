// Stand-in for an activity-result contract's synchronous result: a value known without launching anything.
package contract;

public final class ImmediateResult {
    public final Object value;

    public ImmediateResult(Object value) {
        this.value = value;
    }
}
