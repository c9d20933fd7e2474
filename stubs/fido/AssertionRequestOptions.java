// Stand-in for the FIDO assertion request options: what the request holds.
package fido;

import java.util.List;

public class AssertionRequestOptions {
    public final byte[] challenge;
    public final Double timeoutSeconds;
    public final String relyingPartyId;
    public final List<CredentialDescriptor> allowList;
    public final Integer requestId;
    public final TokenBinding tokenBinding;
    public final String userVerification;
    public final AuthenticationExtensions extensions;
    public final Long longValue;

    public AssertionRequestOptions(byte[] challenge, Double timeoutSeconds, String relyingPartyId,
            List<CredentialDescriptor> allowList, Integer requestId, TokenBinding tokenBinding,
            String userVerification, AuthenticationExtensions extensions, Long longValue) {
        // This stub takes a null challenge or relying party id, while
        // PublicKeyCredentialRequestOptions rejects a null for either.
        this.challenge = challenge;
        this.timeoutSeconds = timeoutSeconds;
        this.relyingPartyId = relyingPartyId;
        this.allowList = allowList;
        this.requestId = requestId;
        this.tokenBinding = tokenBinding;
        this.userVerification = userVerification;
        this.extensions = extensions;
        this.longValue = longValue;
    }
}
