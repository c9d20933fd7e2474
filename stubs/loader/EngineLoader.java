// Stand-in for the Flutter engine loader: the engine it loads into.
package loader;

import io.flutter.embedding.engine.FlutterJNI;

public final class EngineLoader {
    public final FlutterJNI flutterJni;

    public EngineLoader(FlutterJNI flutterJni) {
        this.flutterJni = flutterJni;
    }
}
