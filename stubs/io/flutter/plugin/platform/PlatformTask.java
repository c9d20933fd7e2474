// Stand-in for a Flutter platform task that takes a flag.
package io.flutter.plugin.platform;

public interface PlatformTask {
    void update(boolean value);
}
