// Stand-in for a write's task paired with the callback that completes it.
package utilities;

import view.CallbackRef;

public class TaskPair extends CallbackRef {
    public Object task;
}
