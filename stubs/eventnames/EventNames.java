// Stand-in for the analytics event names: internal names and their public names.
package eventnames;

public final class EventNames {
    public static final String[] sourceNames = {"_s", "_e", "_vs", "_ab", "_ae", "_cmp", "_iap", "_f", "_v", "_ui", "_ug", "_au", "_cd"};
    public static final String[] targetNames = {"session_start", "user_engagement", "screen_view", "app_background",
            "app_exception", "campaign_details", "in_app_purchase", "first_open", "first_visit", "app_remove",
            "app_upgrade", "app_update", "app_clear_data"};
}
