// Stand-in for a request about an app's trigger URIs: the app id.
package measurement;

public class TriggerRequest {
    public final String appId;

    public TriggerRequest(String appId) {
        this.appId = appId;
    }
}
