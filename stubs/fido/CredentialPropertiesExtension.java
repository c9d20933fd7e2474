// Stand-in for the FIDO credential properties extension: whether they are asked for.
package fido;

import android.os.Parcelable;
import app.parcel.TypedParcelCreator;

public class CredentialPropertiesExtension {
    public static final Parcelable.Creator<CredentialPropertiesExtension> CREATOR = new TypedParcelCreator(3);
    public final boolean value;

    public CredentialPropertiesExtension(boolean value) {
        this.value = value;
    }
}
