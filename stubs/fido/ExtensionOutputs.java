// Stand-in for the FIDO extension outputs: one per extension that answered.
package fido;

import android.os.Parcelable;
import app.parcel.TypedParcelCreator;

public class ExtensionOutputs {
    public static final Parcelable.Creator<ExtensionOutputs> CREATOR = new TypedParcelCreator(25);
    public final VerificationMethodList verificationMethods;
    public final PrfOutput prf;
    public final CredentialPropertiesOutput credentialProperties;
    public final BlobOutput blob;

    public ExtensionOutputs(VerificationMethodList verificationMethods, PrfOutput prf,
            CredentialPropertiesOutput credentialProperties, BlobOutput blob) {
        this.verificationMethods = verificationMethods;
        this.prf = prf;
        this.credentialProperties = credentialProperties;
        this.blob = blob;
    }
}
