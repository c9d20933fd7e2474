// Stand-in for a function that turns its input into a Task.
package async;

public interface TaskFunction {
    Object apply(Object input);
}
