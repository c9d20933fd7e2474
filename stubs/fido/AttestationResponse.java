// Stand-in for the FIDO attestation response: key handle, client data and attestation object.
package fido;

import android.os.Parcelable;

public class AttestationResponse {
    public static final Parcelable.Creator<AttestationResponse> CREATOR =
            new FieldsCreator<>("--bbb", v -> new AttestationResponse((byte[]) v[2], (byte[]) v[3], (byte[]) v[4]),
                    AttestationResponse[]::new);
    public final byte[] keyHandle, clientData, attestationObject;

    /**
     * Takes nulls, where Play services requires all three.
     */
    public AttestationResponse(byte[] keyHandle, byte[] clientData, byte[] attestationObject) {
        this.keyHandle = keyHandle;
        this.clientData = clientData;
        this.attestationObject = attestationObject;
    }
}
