// Stand-in for Flutter's Dart entrypoint: which function of which library in which bundle to run.
package dart;

public final class Entrypoint {
    public final String bundlePath;
    public final String functionName;
    public final String libraryPath;

    public Entrypoint(String bundlePath, String functionName, String libraryPath) {
        this.bundlePath = bundlePath;
        this.functionName = functionName;
        this.libraryPath = libraryPath;
    }
}
