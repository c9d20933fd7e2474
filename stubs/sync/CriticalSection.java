// Stand-in for a unit of work run inside a database transaction.
package sync;

public interface CriticalSection {
  Object execute();
}
