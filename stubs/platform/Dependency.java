// Stand-in for a component dependency marker.
package platform;

public interface Dependency {
}
