// Stand-in for the FIDO flag extension: its value.
package fido;

import android.os.Parcelable;
import app.parcel.TypedParcelCreator;

public class FlagExtension {
    public static final Parcelable.Creator<FlagExtension> CREATOR = new TypedParcelCreator(5);
    public final boolean value;

    public FlagExtension(boolean value) {
        this.value = value;
    }
}
