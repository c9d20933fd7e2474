// Stand-in for the install referrer fetcher: its runtime.
package measurement;

public class ReferrerFetcher {
    public final MeasurementRuntime runtime;

    public ReferrerFetcher(MeasurementRuntime runtime) {
        this.runtime = runtime;
    }
}
