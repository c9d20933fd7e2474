// Stand-in for the error of an unknown FIDO transport name.
package transport;

public class UnknownTransportException extends Exception {
    public UnknownTransportException(String value) {
        super("unknown transport: " + value);
    }
}
