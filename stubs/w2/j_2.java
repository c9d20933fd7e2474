// Stand-in for WorkManager's work spec: id and state.
package w2;

public class j_2 {
    public final String a;
    public final n2.y_2 b;

    public j_2(String a, n2.y_2 b) {
        this.a = a;
        this.b = b;
    }
}
