// Stand-in for the error of an unknown FIDO authenticator attachment value.
package fido;

public class UnknownAttachmentException extends Exception {
    public UnknownAttachmentException(String value) {
        super("unknown authenticator attachment: " + value);
    }
}
