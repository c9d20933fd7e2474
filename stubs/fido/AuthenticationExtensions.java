// Stand-in for the FIDO authentication extensions: one per extension asked for.
package fido;

import android.os.Parcelable;
import app.parcel.TypedParcelCreator;

public class AuthenticationExtensions {
    public static final Parcelable.Creator<AuthenticationExtensions> CREATOR = new TypedParcelCreator(26);
    public final AppIdExtension appId;
    public final CableExtension cable;
    public final VerificationMethodExtension verificationMethod;
    public final CredentialPropertiesExtension credentialProperties;
    public final TimeExtension time;
    public final FlagExtension flag;
    public final KeyExtension key;
    public final StringExtension string;
    public final ThirdPartyPaymentExtension payment;
    public final ByteArraysExtension byteArrays;

    public AuthenticationExtensions(AppIdExtension appId, CableExtension cable,
            VerificationMethodExtension verificationMethod, CredentialPropertiesExtension credentialProperties,
            TimeExtension time, FlagExtension flag, KeyExtension key, StringExtension string,
            ThirdPartyPaymentExtension payment, ByteArraysExtension byteArrays) {
        this.appId = appId;
        this.cable = cable;
        this.verificationMethod = verificationMethod;
        this.credentialProperties = credentialProperties;
        this.time = time;
        this.flag = flag;
        this.key = key;
        this.string = string;
        this.payment = payment;
        this.byteArrays = byteArrays;
    }
}
