// Stand-in for the FIDO public key credential: what it holds.
package fido;

public class Credential {
    public final String id, type;
    public final byte[] rawId;
    public final AttestationResponse attestationResponse;
    public final AssertionResponse assertionResponse;
    public final ErrorResponse errorResponse;
    public final ExtensionOutputs extensionOutputs;
    public final String attachment;

    public Credential(String id, String type, byte[] rawId, AttestationResponse attestationResponse,
            AssertionResponse assertionResponse, ErrorResponse errorResponse, ExtensionOutputs extensionOutputs,
            String attachment) {
        this.id = id;
        this.type = type;
        this.rawId = rawId;
        this.attestationResponse = attestationResponse;
        this.assertionResponse = assertionResponse;
        this.errorResponse = errorResponse;
        this.extensionOutputs = extensionOutputs;
        this.attachment = attachment;
    }
}
