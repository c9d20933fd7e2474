// Stand-in for the error of an unknown FIDO resident key mode value.
package fido;

public class UnknownResidentKeyException extends Exception {
    public UnknownResidentKeyException(String value) {
        super("unknown resident key mode: " + value);
    }
}
