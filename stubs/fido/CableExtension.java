// Stand-in for the FIDO caBLE extension: its pairing data.
package fido;

import android.os.Parcelable;

public class CableExtension {
    public static final Parcelable.Creator<CableExtension> CREATOR =
            new FieldsCreator<>("-b", v -> new CableExtension((byte[]) v[1]), CableExtension[]::new);
    public final byte[] data;

    public CableExtension(byte[] data) {
        this.data = data;
    }
}
