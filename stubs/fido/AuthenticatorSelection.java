// Stand-in for the FIDO authenticator selection: attachment, resident key and user verification asked for.
package fido;

import android.os.Parcelable;

public class AuthenticatorSelection {
    public static final Parcelable.Creator<AuthenticatorSelection> CREATOR =
            new FieldsCreator<>("--szss", v -> new AuthenticatorSelection((String) v[2], (Boolean) v[3], (String) v[4],
                    (String) v[5]), AuthenticatorSelection[]::new);
    public final String attachment;
    public final Boolean requireResidentKey;
    public final String residentKey, userVerification;

    public AuthenticatorSelection(String attachment, Boolean requireResidentKey, String residentKey,
            String userVerification) {
        this.attachment = attachment;
        this.requireResidentKey = requireResidentKey;
        this.residentKey = residentKey;
        this.userVerification = userVerification;
    }
}
