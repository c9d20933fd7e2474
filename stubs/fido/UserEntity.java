// Stand-in for the FIDO user entity: name, icon, display name and id.
package fido;

import android.os.Parcelable;
import app.parcel.TypedParcelCreator;

public class UserEntity {
    public static final Parcelable.Creator<UserEntity> CREATOR = new TypedParcelCreator(16);
    public final String name, icon, displayName;
    public final byte[] id;

    public UserEntity(String name, String icon, String displayName, byte[] id) {
        this.name = name;
        this.icon = icon;
        this.displayName = displayName;
        this.id = id;
    }
}
