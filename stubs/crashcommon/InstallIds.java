// Stand-in for Crashlytics' installation ids.
package crashcommon;

public class InstallIds {
    public final String crashlyticsInstallId;

    public InstallIds(String crashlyticsInstallId) {
        this.crashlyticsInstallId = crashlyticsInstallId;
    }
}
