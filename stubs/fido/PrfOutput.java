// Stand-in for the FIDO PRF output: its two results.
package fido;

import android.os.Parcelable;
import app.parcel.TypedParcelCreator;

public class PrfOutput {
    public static final Parcelable.Creator<PrfOutput> CREATOR = new TypedParcelCreator(28);
    public final byte[] first, second;

    public PrfOutput(byte[] first, byte[] second) {
        this.first = first;
        this.second = second;
    }
}
