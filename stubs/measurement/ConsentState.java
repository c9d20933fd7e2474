// Stand-in for the stored consent: whether analytics storage is granted.
package measurement;

public class ConsentState {
    public boolean analyticsStorage;

    public boolean isAnalyticsStorageGranted() {
        return analyticsStorage;
    }
}
