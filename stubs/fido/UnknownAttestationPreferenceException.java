// Stand-in for the error of an unknown FIDO attestation preference value.
package fido;

public class UnknownAttestationPreferenceException extends Exception {
    public UnknownAttestationPreferenceException(String value) {
        super("unknown attestation preference: " + value);
    }
}
