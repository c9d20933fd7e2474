// Stand-in for the ads SDK's load callback: keeps the loaded ad or the error code.
package r3;

public abstract class AdLoadCallback {
    public Object ad;
    public int errorCode = -1;

    public void onAdLoaded(Object ad) {
        this.ad = ad;
    }

    public void onAdFailedToLoad(int errorCode) {
        this.errorCode = errorCode;
    }
}
