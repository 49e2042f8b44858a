/*
 * Drives the foreground step for one worker and reports through future. Work that is not
 * important, or any run where BuildCheck.isNewerPlatform() is true, completes future with null at
 * once; otherwise two ForegroundTask objects share a fresh future on the background executor, mode
 * 0 fetching the info and mode 1, as its listener, handing it on.
 */
package app.work.runtime;

import android.content.Context;

import androidx.work.ListenableWorker;

import compat.BuildCheck;
import app.work.core.WorkLogger;
import executors.WorkTaskExecutor;
import futures.ResultFuture;
import model.WorkSpec;
import scheduling.TaskExecutor;
import threads.BackgroundExecutor;

/**
 * A {@link Runnable} that fetches the foreground info of an important worker
 * and hands it to the {@link WorkForegroundUpdater}.
 */
public final class WorkForegroundRunnable implements Runnable {
    /**
     * Completed with null when skipped, or by the mode 1 ForegroundTask with the update outcome or
     * an exception.
     */
    public final ResultFuture future = new ResultFuture();
    public final Context context;
    public final WorkSpec workSpec;
    public final ListenableWorker worker;
    public final WorkForegroundUpdater foregroundUpdater;
    public final TaskExecutor taskExecutor;

    public static final String TAG = WorkLogger.makeTag("WorkForegroundRunnable");

    public WorkForegroundRunnable(
            Context context,
            WorkSpec workSpec,
            ListenableWorker worker,
            WorkForegroundUpdater foregroundUpdater,
            WorkTaskExecutor taskExecutor) {

        this.context = context;
        this.workSpec = workSpec;
        this.worker = worker;
        this.foregroundUpdater = foregroundUpdater;
        this.taskExecutor = taskExecutor;
    }

    @Override
    public void run() {
        if (!workSpec.important || BuildCheck.isNewerPlatform()) {
            future.set(null);
            return;
        }

        final ResultFuture foregroundFuture = new ResultFuture();
        WorkTaskExecutor executor = (WorkTaskExecutor) taskExecutor;
        ((BackgroundExecutor) executor.backgroundExecutor).execute(new ForegroundTask(this, foregroundFuture, 0));
        // Mode 1 calls get() on foregroundFuture, so it is registered as a listener to run only
        // once mode 0 has completed that future.
        foregroundFuture.addListener(new ForegroundTask(this, foregroundFuture, 1), (BackgroundExecutor) executor.backgroundExecutor);
    }
}
