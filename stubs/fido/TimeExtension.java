// Stand-in for the FIDO time extension: its value.
package fido;

import android.os.Parcelable;
import app.parcel.TypedParcelCreator;

public class TimeExtension {
    public static final Parcelable.Creator<TimeExtension> CREATOR = new TypedParcelCreator(4);
    public final long value;

    public TimeExtension(long value) {
        this.value = value;
    }
}
