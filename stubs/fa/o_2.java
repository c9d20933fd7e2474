// Stand-in for a Flutter method channel result.
package fa;

public interface o_2 {
    void b(Object result);
}
