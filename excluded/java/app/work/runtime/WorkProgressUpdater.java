package app.work.runtime;

import androidx.work.impl.WorkDatabase;

import app.work.core.WorkLogger;
import executors.WorkTaskExecutor;
import scheduling.TaskExecutor;

/**
 * Holds the database and task executor used for progress updates.
 */
public final class WorkProgressUpdater {
    public static final String TAG = WorkLogger.makeTag("WorkProgressUpdater");

    public final TaskExecutor taskExecutor;
    public final WorkDatabase database;

    /**
     * @param database     the {@code WorkDatabase} instance
     * @param taskExecutor The {@link WorkTaskExecutor} used for bookkeeping.
     */
    public WorkProgressUpdater(WorkDatabase database, WorkTaskExecutor taskExecutor) {
        // Both references are stored as given. The constructor does no other work and checks
        // neither for null.
        this.database = database;
        this.taskExecutor = taskExecutor;
    }
}
