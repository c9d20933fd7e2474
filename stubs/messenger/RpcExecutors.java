// Stand-in for the RPC's executors: the default runs work on the calling thread.
package messenger;

import java.util.concurrent.Executor;

public final class RpcExecutors {
    public static final Executor DEFAULT = Runnable::run;
}
