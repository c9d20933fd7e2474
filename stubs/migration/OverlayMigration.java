// Stand-in for the overlay migration: the database it runs on.
package migration;

import local.Database;

public final class OverlayMigration {
    public final Database database;

    public OverlayMigration(Database database) {
        this.database = database;
    }
}
