/*
 * Runs an update function against a fresh TxState per attempt on the work queue and reports
 * through one completion task. run() enqueues the first attempt; each attempt's user task
 * completes into a type-1 CallbackDispatcher, and retryOrFail either queues another attempt or
 * fails the task.
 */
package app.crashlytics;

import app.billing.bridge.CallbackDispatcher;
import async.ValueFunction;
import async.WorkQueue;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import core.TxState;
import firestore.ErrorCode;
import firestore.FirestoreError;
import firestore.TxOptions;
import remote.RemoteStoreClient;

// Runs a transaction's update function and commits it, with a new attempt after a retryable failure.
public final class AttemptRunner {
  public final WorkQueue queue;
  public final TaskCompletionSource completion = new TaskCompletionSource();
  private final RemoteStoreClient datastore;
  private final ValueFunction update;
  private int attemptsRemaining;

  public AttemptRunner(WorkQueue queue, RemoteStoreClient datastore, TxOptions options, ValueFunction update) {
    this.queue = queue;
    this.datastore = datastore;
    this.update = update;
    this.attemptsRemaining = options.maxAttempts;
  }

  public Task run() {
    queue.enqueue(this::attempt);
    return completion.getTask();
  }

  private void attempt() {
    // Counted before running, so maxAttempts 3 allows three attempts; with 1, retryOrFail finds 0
    // left and fails.
    attemptsRemaining--;
    TxState transaction = new TxState(datastore);
    Task userTask = (Task) update.apply(transaction);
    userTask.addOnCompleteListener(queue.executor, new CallbackDispatcher(1, this, transaction));
  }

  // Aborted and precondition failures are retried while attempts remain; anything else fails the transaction.
  public void retryOrFail(Task task) {
    Exception e = task.getException();
    boolean retryable = e instanceof FirestoreError
        && (((FirestoreError) e).code == ErrorCode.ABORTED || ((FirestoreError) e).code == ErrorCode.FAILED_PRECONDITION);
    // Both tests must hold, so any other exception fails at once even with attempts left.
    if (attemptsRemaining > 0 && retryable) queue.enqueue(this::attempt);
    else completion.setException(e);
  }
}
