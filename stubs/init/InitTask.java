// Stand-in for a Flutter engine init task: its loader.
package init;

import loader.EngineLoader;

public final class InitTask {
    public final EngineLoader loader;

    public InitTask(EngineLoader loader) {
        this.loader = loader;
    }
}
