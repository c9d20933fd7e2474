// Stand-in for the Flutter engine's native bridge: a host that records what it is asked to run and send.
package io.flutter.embedding.engine;

import android.content.res.AssetManager;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FlutterJNI {
    public boolean attached;
    /** Each run: bundle path, function, library, args. */
    public final List<List<Object>> runs = new ArrayList<>();
    /** Each platform message sent to Dart: channel, message, reply id. */
    public final List<List<Object>> messages = new ArrayList<>();
    /** Replies to Dart's messages, by reply id. */
    public final Map<Integer, ByteBuffer> replies = new LinkedHashMap<>();

    public int fontManagerPrefetches;

    public boolean isAttached() {
        return attached;
    }

    /**
     * Only records the call; the real FlutterJNI runs it in the engine.
     */
    public void runBundleAndSnapshotFromLibrary(String bundlePath, String function, String library, AssetManager assets, List args) {
        runs.add(Arrays.asList(bundlePath, function, library, args));
    }

    public void dispatchPlatformMessage(String channel, ByteBuffer message, int replyId) {
        messages.add(Arrays.asList(channel, message, replyId));
    }

    public void invokePlatformMessageResponseCallback(int replyId, ByteBuffer reply) {
        replies.put(replyId, reply);
    }

    public void prefetchDefaultFontManager() {
        fontManagerPrefetches++;
    }
}
