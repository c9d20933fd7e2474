// Stand-in for the listener told when work ran and whether it needs rescheduling.
package work;

public interface WorkExecutionListener {
    void onWorkExecuted(String workSpecId, boolean needsReschedule);
}
