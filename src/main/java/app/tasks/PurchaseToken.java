package app.tasks;

/** The purchase token that a consume or acknowledge call is about. */
public final class PurchaseToken {
    private final String purchaseToken;

    public PurchaseToken(String purchaseToken) {
        // Stored as given; null and empty tokens are not rejected.
        this.purchaseToken = purchaseToken;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }
}
