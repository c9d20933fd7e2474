// Stand-in for the object wrapper that carries a view across the ads binder: holds the object.
package wrappers;

public final class ViewWrapper {
    final Object value;

    public ViewWrapper(Object value) {
        this.value = value;
    }
}
