// Stand-in for the FIDO string extension: its value.
package fido;

import android.os.Parcelable;
import app.parcel.TypedParcelCreator;

public class StringExtension {
    public static final Parcelable.Creator<StringExtension> CREATOR = new TypedParcelCreator(7);
    public final String value;

    public StringExtension(String value) {
        this.value = value;
    }
}
