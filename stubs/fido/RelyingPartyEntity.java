// Stand-in for the FIDO relying party entity: id, name and icon.
package fido;

import android.os.Parcelable;
import app.parcel.TypedParcelCreator;

public class RelyingPartyEntity {
    public static final Parcelable.Creator<RelyingPartyEntity> CREATOR = new TypedParcelCreator(14);
    public final String id, name, icon;

    public RelyingPartyEntity(String id, String name, String icon) {
        this.id = id;
        this.name = name;
        this.icon = icon;
    }
}
