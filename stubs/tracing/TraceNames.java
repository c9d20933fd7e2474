// Stand-in for Flutter's trace-section naming: names cut to the 127 characters a trace section allows.
package tracing;

public final class TraceNames {
    private TraceNames() {}

    public static String format(String name) {
        return name.length() <= 127 ? name : name.substring(0, 124) + "...";
    }
}
