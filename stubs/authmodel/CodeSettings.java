// Stand-in for ActionCodeSettings: how an emailed action link is handled, and in which language.
package authmodel;

import common.SettingsBuilder;

public class CodeSettings {
    public final String url;
    public String languageCode;

    public CodeSettings(SettingsBuilder builder) {
        // Copies only the URL; ActionCodeSettings also keeps the builder's other settings.
        this.url = builder.url;
    }
}
