// Stand-in for a crash reporter's metadata store: writes a session's user id and custom keys as JSON files.
package persist;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

public final class MetadataWriter {
    public final File root;

    public MetadataWriter(File root) {
        this.root = root;
    }

    public void writeUserId(String sessionId, String userId) {
        try {
            write(sessionId, "user-data", new JSONObject().put("userId", userId == null ? JSONObject.NULL : userId));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public void writeKeys(String sessionId, Map keys, boolean internal) {
        write(sessionId, internal ? "internal-keys" : "keys", new JSONObject(keys));
    }

    private void write(String sessionId, String name, JSONObject json) {
        File dir = new File(root, sessionId);
        dir.mkdirs();
        try (Writer out = new FileWriter(new File(dir, name))) {
            out.write(json.toString());
        } catch (IOException e) {
            android.util.Log.w("MetadataWriter", "Could not write " + name + " of session " + sessionId, e);
        }
    }
}
