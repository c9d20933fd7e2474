// Stand-in for the FIDO authenticator attachment: one value named by its string.
package fido;

public enum AttachmentKind {
    PLATFORM("platform"), CROSS_PLATFORM("cross-platform");

    public final String value;

    AttachmentKind(String value) {
        this.value = value;
    }
}
