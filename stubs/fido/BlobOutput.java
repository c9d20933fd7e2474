// Stand-in for the FIDO blob output: the blob and its flag.
package fido;

import android.os.Parcelable;
import app.parcel.TypedParcelCreator;

public class BlobOutput {
    public static final Parcelable.Creator<BlobOutput> CREATOR = new TypedParcelCreator(29);
    public final byte[] blob;
    public final boolean flag;

    public BlobOutput(byte[] blob, boolean flag) {
        this.blob = blob;
        this.flag = flag;
    }
}
