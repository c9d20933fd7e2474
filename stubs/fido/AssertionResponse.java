// Stand-in for the FIDO assertion response: key handle, client data, authenticator data, signature and user handle.
package fido;

import android.os.Parcelable;

public class AssertionResponse {
    public static final Parcelable.Creator<AssertionResponse> CREATOR =
            new FieldsCreator<>("--bbbbb",
                    v -> new AssertionResponse((byte[]) v[2], (byte[]) v[3], (byte[]) v[4], (byte[]) v[5],
                    (byte[]) v[6]),
                    AssertionResponse[]::new);
    public final byte[] keyHandle, clientData, authenticatorData, signature, userHandle;

    /**
     * Takes nulls, where the Play services class requires everything but the user handle.
     */
    public AssertionResponse(byte[] keyHandle, byte[] clientData, byte[] authenticatorData, byte[] signature,
            byte[] userHandle) {
        this.keyHandle = keyHandle;
        this.clientData = clientData;
        this.authenticatorData = authenticatorData;
        this.signature = signature;
        this.userHandle = userHandle;
    }
}
