// Stand-in for WorkManager's task executor role.
package taskexec;

public interface TaskExecutor {
}
