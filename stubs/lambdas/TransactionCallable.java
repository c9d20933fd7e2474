// Stand-in for Firestore's client transaction call: runs the update function as a transaction.
package lambdas;

import app.crashlytics.AttemptRunner;
import async.ValueFunction;
import com.google.android.gms.tasks.Task;
import core.ClientCore;
import firestore.TxOptions;
import java.util.concurrent.Callable;

public final class TransactionCallable implements Callable<Task> {
  private final ClientCore client;
  private final TxOptions options;
  private final ValueFunction update;

  public TransactionCallable(ClientCore client, TxOptions options, ValueFunction update, int kind) {
    this.client = client;
    this.options = options;
    this.update = update;
  }

  @Override
  public Task call() {
    return new AttemptRunner(client.queue, client.datastore, options, update).run();
  }
}
