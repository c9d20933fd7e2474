// Stand-in for the FIDO byte-array list extension: its arrays.
package fido;

import android.os.Parcelable;
import app.parcel.TypedParcelCreator;

public class ByteArraysExtension {
    public static final Parcelable.Creator<ByteArraysExtension> CREATOR = new TypedParcelCreator(8);
    public final byte[][] value;

    public ByteArraysExtension(byte[][] value) {
        this.value = value;
    }
}
