// Stand-in for the FIDO credential creation options: what the request holds.
package fido;

import java.util.List;

public class CreationRequestOptions {
    public final RelyingPartyEntity relyingParty;
    public final UserEntity user;
    public final byte[] challenge;
    public final List<CredentialParameters> parameters;
    public final Double timeoutSeconds;
    public final List<CredentialDescriptor> excludeList;
    public final AuthenticatorSelection authenticatorSelection;
    public final Integer requestId;
    public final TokenBinding tokenBinding;
    public final String attestationPreference;
    public final AuthenticationExtensions extensions;

    /**
     * Checks nothing, where Play services requires a non-null relying party, user, challenge and
     * parameter list.
     */
    public CreationRequestOptions(RelyingPartyEntity relyingParty, UserEntity user, byte[] challenge,
            List<CredentialParameters> parameters, Double timeoutSeconds, List<CredentialDescriptor> excludeList,
            AuthenticatorSelection authenticatorSelection, Integer requestId, TokenBinding tokenBinding,
            String attestationPreference, AuthenticationExtensions extensions) {
        this.relyingParty = relyingParty;
        this.user = user;
        this.challenge = challenge;
        this.parameters = parameters;
        this.timeoutSeconds = timeoutSeconds;
        this.excludeList = excludeList;
        this.authenticatorSelection = authenticatorSelection;
        this.requestId = requestId;
        this.tokenBinding = tokenBinding;
        this.attestationPreference = attestationPreference;
        this.extensions = extensions;
    }
}
