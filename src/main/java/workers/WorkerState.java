/*
 * Groups a worker, its pending future, its result and a named config as public mutable fields that
 * other code reads and sets.
 */
package workers;

import androidx.work.ListenableWorker;
import androidx.work.Logger;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * The worker state TaskRunnable kinds 4 and 5 read and write.
 */
public final class WorkerState {
    /**
     * The tag carries WorkManager's logger prefix.
     */
    public static final String TAG = Logger.tagWithPrefix("WorkerWrapper");

    public WorkConfig config;
    public ListenableWorker worker;
    public ListenableFuture future;
    public ListenableWorker.Result result;

    public final void finish() {
    }

    public static final class WorkConfig {
        public String name;
    }
}
