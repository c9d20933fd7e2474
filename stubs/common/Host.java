// Stand-in for a plugin host: the object a callback holder belongs to.
package common;

public class Host {
}
