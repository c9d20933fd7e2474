// Stand-in for the transport's event priorities.
package priority;

public enum Priority {
    DEFAULT, VERY_LOW, HIGHEST
}
