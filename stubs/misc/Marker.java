// Stand-in for the marker object that picks the stateless variant.
package misc;

public class Marker {
}
