// Stand-in for Crashlytics' workers: the companion that checks which thread runs.
package workers;

public final class Workers {
    public static final WorkersCompanion companion = new WorkersCompanion();
}
