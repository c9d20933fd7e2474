// Stand-in for the billing plugin's result value sent back to Dart: a response code and its debug message.
package results;

public final class ResultValue {
    public final int responseCode;
    public final String debugMessage;

    public ResultValue(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
