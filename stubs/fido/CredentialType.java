// Stand-in for the FIDO credential type: one value named by its string.
package fido;

public enum CredentialType {
    PUBLIC_KEY("public-key");

    public final String value;

    CredentialType(String value) {
        this.value = value;
    }

    public static CredentialType fromString(String value) throws UnknownCredentialTypeException {
        for (CredentialType each : values()) {
            if (each.value.equals(value)) return each;
        }
        throw new UnknownCredentialTypeException(value);
    }
}
