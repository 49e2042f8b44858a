package app.work.runtime;

import androidx.work.impl.WorkDatabase;

import com.google.android.gms.internal.ads.bh;

import app.work.core.WorkLogger;
import engine.WorkProcessor;
import executors.WorkTaskExecutor;
import foreground.ForegroundProcessor;
import scheduling.TaskExecutor;

/**
 * Holds the processor, task executor and work spec access used to move a worker
 * into the foreground.
 */
public final class WorkForegroundUpdater {
    static {
        WorkLogger.makeTag("WMFgUpdater");
    }

    public final ForegroundProcessor processor;
    public final TaskExecutor taskExecutor;
    public final bh workSpecDao;

    /**
     * @param workDatabase the {@code WorkDatabase} instance
     * @param processor    The {@link WorkProcessor} instance.
     * @param taskExecutor The {@link WorkTaskExecutor} used for bookkeeping.
     */
    public WorkForegroundUpdater(WorkDatabase workDatabase, WorkProcessor processor, WorkTaskExecutor taskExecutor) {
        // The processor is passed as a WorkProcessor and stored as a ForegroundProcessor. The DAO
        // is obtained once here; the database itself is not kept.
        this.processor = processor;
        this.taskExecutor = taskExecutor;
        workSpecDao = workDatabase.n();
    }
}
