// Stand-in for the crash reporter's fetched app settings.
package settings;

public class AppSettings {
}
