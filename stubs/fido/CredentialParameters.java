// Stand-in for the FIDO credential parameters: type and algorithm.
package fido;

import android.os.Parcelable;
import app.parcel.TypedParcelCreator;

public class CredentialParameters {
    public static final Parcelable.Creator<CredentialParameters> CREATOR = new TypedParcelCreator(12);
    public final String type;
    public final Integer algorithm;

    /**
     * Keeps any type and algorithm, where Play services throws on unknown ones.
     */
    public CredentialParameters(String type, Integer algorithm) {
        this.type = type;
        this.algorithm = algorithm;
    }
}
