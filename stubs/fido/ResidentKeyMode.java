// Stand-in for the FIDO resident key requirement: one value named by its string.
package fido;

public enum ResidentKeyMode {
    DISCOURAGED("discouraged"), PREFERRED("preferred"), REQUIRED("required");

    public final String value;

    ResidentKeyMode(String value) {
        this.value = value;
    }
}
