// Stand-in for a crash report: its session.
package model;

public class CrashReport {
    public final String sessionId;

    public CrashReport(String sessionId) {
        this.sessionId = sessionId;
    }
}
