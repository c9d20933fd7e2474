// Stand-in for a measurement log argument that names an app in log lines.
package measurement;

public final class LogContext {
    public final String appId;

    public LogContext(String appId) {
        this.appId = appId;
    }

    @Override
    public String toString() {
        return "app " + appId;
    }
}
