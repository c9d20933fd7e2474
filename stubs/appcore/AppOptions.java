// Stand-in for FirebaseOptions: the app's API key.
package appcore;

public class AppOptions {
    public final String apiKey;

    public AppOptions(String apiKey) {
        this.apiKey = apiKey;
    }
}
