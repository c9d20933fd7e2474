// Stand-in for WorkManager's progress row: work spec id and progress data.
package w2;

public class g_2 {
    public final String a;
    public final n2.h_2 b;

    public g_2(String a, n2.h_2 b) {
        this.a = a;
        this.b = b;
    }
}
