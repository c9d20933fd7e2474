// Stand-in for ActionCodeSettings.Builder: the settings a new CodeSettings starts from.
package common;

public class SettingsBuilder {
    public String url;

    public SettingsBuilder(int kind) {
    }
}
