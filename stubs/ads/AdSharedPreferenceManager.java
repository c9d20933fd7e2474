// Stand-in for the ads shared preferences: the values loaded from the "admob" file, with their defaults.
package ads;

import android.content.SharedPreferences;
import com.google.android.gms.internal.ads.zzbzx;
import java.util.Collections;
import java.util.Set;
import org.json.JSONObject;

public class AdSharedPreferenceManager {
    public final Object lock = new Object();
    public boolean loaded;
    public SharedPreferences sharedPreferences;
    public SharedPreferences.Editor editor;
    public boolean useHttps;
    public boolean contentUrlOptedOut;
    public String contentUrlHashes = "";
    public boolean gadIdless;
    public boolean contentVerticalOptedOut;
    public String contentVerticalHashes = "";
    public int versionCode = -1;
    public zzbzx appSettings = new zzbzx("", 0L);
    public long appLastBackgroundTimeMs;
    public int requestInSessionCount = -1;
    public long firstAdRequestTimeMs;
    public Set<String> neverPoolSlots = Collections.emptySet();
    public String displayCutout = "";
    public int appMeasurementNpa = -1;
    public int sdAppMeasureNpa = -1;
    public long sdAppMeasureNpaTimestamp;
    public String inspectorInfo = "";
    public boolean linkedDevice;
    public String linkedAdUnit = "";
    public String inspectorUiStorage = "{}";
    public String tcString;
    public int hasConsentForCookies = -1;
    public JSONObject nativeAdvancedSettings = new JSONObject();

    /** Called under the lock once every value is loaded; wakes those waiting for them. */
    public void onPreferencesLoaded() {
        loaded = true;
        lock.notifyAll();
    }
}
