// Stand-in for the FIDO user verification method entry: method, key and matcher protection.
package fido;

import android.os.Parcelable;
import app.parcel.TypedParcelCreator;

public class VerificationMethodEntry {
    public static final Parcelable.Creator<VerificationMethodEntry> CREATOR = new TypedParcelCreator(24);
    public final int method;
    public final short keyProtection, matcherProtection;

    public VerificationMethodEntry(int method, short keyProtection, short matcherProtection) {
        this.method = method;
        this.keyProtection = keyProtection;
        this.matcherProtection = matcherProtection;
    }
}
