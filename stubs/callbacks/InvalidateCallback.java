// Stand-in for Room's invalidation callback: told when observed tables change.
package callbacks;

public interface InvalidateCallback {
}
