// Stand-in for the FIDO token binding: status and id.
package fido;

import android.os.Parcelable;
import app.parcel.TypedParcelCreator;

public class TokenBinding {
    public static final Parcelable.Creator<TokenBinding> CREATOR = new TypedParcelCreator(19);
    public final String status, id;

    public TokenBinding(String status, String id) {
        this.status = status;
        this.id = id;
    }
}
