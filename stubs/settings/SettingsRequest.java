// Stand-in for Crashlytics' settings request: what the app tells the settings endpoint about itself.
package settings;

import crashcommon.InstallIdProvider;

public class SettingsRequest {
    public String googleAppId;
    public String deviceModel;
    public String osBuildVersion;
    public String osDisplayVersion;
    public InstallIdProvider installIdProvider;
    public String buildVersion;
    public String displayVersion;
    public int source;
    public String instanceId;
}
