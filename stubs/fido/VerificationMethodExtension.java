// Stand-in for the FIDO user verification method extension: whether it is asked for.
package fido;

import android.os.Parcelable;
import app.parcel.TypedParcelCreator;

public class VerificationMethodExtension {
    public static final Parcelable.Creator<VerificationMethodExtension> CREATOR = new TypedParcelCreator(20);
    public final boolean value;

    public VerificationMethodExtension(boolean value) {
        this.value = value;
    }
}
