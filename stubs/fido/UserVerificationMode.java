// Stand-in for the FIDO user verification requirement: one value named by its string.
package fido;

public enum UserVerificationMode {
    REQUIRED("required"), PREFERRED("preferred"), DISCOURAGED("discouraged");

    public final String value;

    UserVerificationMode(String value) {
        this.value = value;
    }

    public static UserVerificationMode fromString(String value) throws UnknownVerificationModeException {
        for (UserVerificationMode each : values()) {
            if (each.value.equals(value)) return each;
        }
        throw new UnknownVerificationModeException(value);
    }
}
