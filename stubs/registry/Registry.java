// Stand-in for a registry held by the kind-20 holder.
package registry;

public class Registry {
}
