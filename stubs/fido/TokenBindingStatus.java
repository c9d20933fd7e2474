// Stand-in for the FIDO token binding status: one value named by its string.
package fido;

public enum TokenBindingStatus {
    PRESENT("present"), SUPPORTED("supported"), NOT_SUPPORTED("not-supported");

    public final String value;

    TokenBindingStatus(String value) {
        this.value = value;
    }
}
