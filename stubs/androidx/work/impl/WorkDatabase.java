// Stand-in for the work manager's database: its work spec table.
package androidx.work.impl;

public class WorkDatabase {
    private final WorkSpecDao workSpecs = new WorkSpecDao();

    public WorkSpecDao n() {
        return workSpecs;
    }
}
