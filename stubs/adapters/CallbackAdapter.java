// Stand-in for a listener adapter: kind 1 carries a source's callbacks to its holder.
package adapters;

import app.crashlytics.MultiRoleHolder;

public class CallbackAdapter {
    public final MultiRoleHolder holder;

    public CallbackAdapter(MultiRoleHolder holder, int kind) {
        this.holder = holder;
    }
}
