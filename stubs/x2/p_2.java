// Stand-in for WorkManager's progress updater: the database it writes to.
package x2;

public class p_2 {
    public static final String c = "WM-WorkProgressUpdater";
    public final WorkDb a;

    public p_2(WorkDb a) {
        this.a = a;
    }
}
