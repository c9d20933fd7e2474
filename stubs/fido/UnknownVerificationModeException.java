// Stand-in for the error of an unknown FIDO user verification mode value.
package fido;

public class UnknownVerificationModeException extends Exception {
    public UnknownVerificationModeException(String value) {
        super("unknown user verification mode: " + value);
    }
}
