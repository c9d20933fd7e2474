// Stand-in for the FIDO attestation conveyance preference: one value named by its string.
package fido;

public enum AttestationPreference {
    NONE("none"), INDIRECT("indirect"), DIRECT("direct");

    public final String value;

    AttestationPreference(String value) {
        this.value = value;
    }
}
