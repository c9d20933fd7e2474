// Stand-in for a FIDO request sent to the FIDO service: the relying party and challenge.
package fido;

public class FidoRequest {
    public final String rpId;
    public final byte[] challenge;

    public FidoRequest(String rpId, byte[] challenge) {
        this.rpId = rpId;
        this.challenge = challenge;
    }
}
