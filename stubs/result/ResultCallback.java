// Stand-in for an activity-result callback: receives the result of a launch.
package result;

public interface ResultCallback {
    void onResult(Object result);
}
