/*
 * Runs one of two steps for a WorkForegroundRunnable, chosen by mode, around the shared result
 * future. The runnable executes a mode 0 task that points result at the worker's asynchronous
 * foreground info, then registers a mode 1 task as a listener on that same future, which passes
 * the info on and chains the update's outcome into the runnable's own future.
 */
package app.work.runtime;

import android.content.Context;

import androidx.work.ListenableWorker;

import com.google.android.gms.internal.ads.av;

import async.ListenableResult;
import core.ForegroundInfo;
import app.work.core.WorkLogger;
import executors.WorkTaskExecutor;
import futures.ResultFuture;
import model.WorkSpec;
import scheduling.TaskExecutor;

import java.util.UUID;

/**
 * Mode 0 fetches the worker's foreground info; any other mode hands it to the foreground updater.
 */
public final class ForegroundTask implements java.lang.Runnable {
    public final int mode;
    public final WorkForegroundRunnable foregroundRunnable;
    public final ResultFuture result;

    public ForegroundTask(WorkForegroundRunnable foregroundRunnable, ResultFuture result, int mode) {
        this.mode = mode;
        this.foregroundRunnable = foregroundRunnable;
        this.result = result;
    }


    @Override
    public void run() {
        switch (mode){
            case 0: {
                ListenableResult foregroundAsync =
                        foregroundRunnable.worker.getForegroundInfoAsync();
                // Mode 0 only links the two futures; it does not wait for the info to arrive.
                result.setFuture(foregroundAsync);
                return;
            }
            default: {
                WorkForegroundRunnable runnable = foregroundRunnable;
                final ResultFuture future = runnable.future;
                final ListenableWorker worker = runnable.worker;
                final WorkSpec workSpec = runnable.workSpec;
                // Any throwable from result.get(), such as a failed foreground-info fetch, or the
                // missing-info exception below, lands in the runnable's future instead of escaping
                // to the executor.
                try {
                    ForegroundInfo foregroundInfo =
                            (ForegroundInfo) result.get();
                    if (foregroundInfo == null) {
                        throw new IllegalStateException(
                                "Worker was marked important ("
                                        + workSpec.workerName
                                        + ") but did not provide ForegroundInfo");
                    }

                    WorkLogger.getInstance().verbose(
                            WorkForegroundRunnable.TAG,
                            "Updating notification for " + workSpec.workerName);
                    // The worker is flagged as running in the foreground before the update task is
                    // even queued.
                    worker.setRunInForeground(true);
                    WorkForegroundUpdater updater = runnable.foregroundUpdater;
                    Context context = runnable.context;
                    UUID id = worker.getId();
                    ResultFuture updateFuture = new ResultFuture();
                    TaskExecutor taskExecutor = updater.taskExecutor;
                    av updateTask = new av(updater, updateFuture, id, foregroundInfo, context, 5);
                    ((WorkTaskExecutor) taskExecutor).submit(updateTask);
                    // The runnable's future thereby completes with updateFuture's outcome, not
                    // when this method returns.
                    future.setFuture(updateFuture);
                } catch (Throwable throwable) {
                    future.setException(throwable);
                }
                return;
            }
        }
    }
}
