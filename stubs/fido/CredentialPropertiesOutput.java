// Stand-in for the FIDO credential properties output: whether the credential is discoverable.
package fido;

import android.os.Parcelable;
import app.parcel.TypedParcelCreator;

public class CredentialPropertiesOutput {
    public static final Parcelable.Creator<CredentialPropertiesOutput> CREATOR = new TypedParcelCreator(27);
    public final boolean discoverable;

    public CredentialPropertiesOutput(boolean discoverable) {
        this.discoverable = discoverable;
    }
}
