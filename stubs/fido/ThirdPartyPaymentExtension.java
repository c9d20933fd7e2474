// Stand-in for the FIDO third-party payment extension: whether it is a payment.
package fido;

import android.os.Parcelable;
import app.parcel.TypedParcelCreator;

public class ThirdPartyPaymentExtension {
    public static final Parcelable.Creator<ThirdPartyPaymentExtension> CREATOR = new TypedParcelCreator(6);
    public final boolean value;

    public ThirdPartyPaymentExtension(boolean value) {
        this.value = value;
    }
}
