// Stand-in for the FIDO app id extension: the app id.
package fido;

import android.os.Parcelable;

public class AppIdExtension {
    public static final Parcelable.Creator<AppIdExtension> CREATOR =
            new FieldsCreator<>("--s", v -> new AppIdExtension((String) v[2]), AppIdExtension[]::new);
    public final String appId;

    public AppIdExtension(String appId) {
        this.appId = appId;
    }
}
