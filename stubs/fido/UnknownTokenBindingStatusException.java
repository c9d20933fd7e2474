// Stand-in for the error of an unknown FIDO token binding status value.
package fido;

public class UnknownTokenBindingStatusException extends Exception {
    public UnknownTokenBindingStatusException(String value) {
        super("unknown token binding status: " + value);
    }
}
