// Stand-in for the FIDO user verification method list: its entries.
package fido;

import android.os.Parcelable;
import app.parcel.TypedParcelCreator;
import java.util.List;

public class VerificationMethodList {
    public static final Parcelable.Creator<VerificationMethodList> CREATOR = new TypedParcelCreator(22);
    public final List<VerificationMethodEntry> entries;

    public VerificationMethodList(List<VerificationMethodEntry> entries) {
        this.entries = entries;
    }
}
