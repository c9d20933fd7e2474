// Stand-in for the error of an unknown FIDO credential type value.
package fido;

public class UnknownCredentialTypeException extends Exception {
    public UnknownCredentialTypeException(String value) {
        super("unknown credential type: " + value);
    }
}
