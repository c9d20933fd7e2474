// Stand-in for the crash handler's state: its controller and whether reports carry the session id.
package crash;

public class CrashHandlerState {
    public final Object controller;
    public final boolean useSessionId;

    public CrashHandlerState(CrashController controller, boolean useSessionId) {
        this.controller = controller;
        this.useSessionId = useSessionId;
    }
}
