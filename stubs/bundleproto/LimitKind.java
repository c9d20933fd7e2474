// Stand-in for the bundle proto's limit type.
package bundleproto;

public enum LimitKind { FIRST, LAST }
