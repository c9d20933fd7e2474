// Stand-in for the database's scheduler of repo work.
package core;

public interface TaskScheduler {
    void schedule(Runnable work);
}
