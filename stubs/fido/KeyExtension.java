// Stand-in for the FIDO key extension: its key.
package fido;

import android.os.Parcelable;

public class KeyExtension {
    public static final Parcelable.Creator<KeyExtension> CREATOR =
            new FieldsCreator<>("-b", v -> new KeyExtension((byte[]) v[1]), KeyExtension[]::new);
    public final byte[] key;

    public KeyExtension(byte[] key) {
        this.key = key;
    }
}
