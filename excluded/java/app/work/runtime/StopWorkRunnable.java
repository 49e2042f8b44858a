/*
 * Stops or interrupts the work with workSpecId through the engine's processor, inside a database
 * section opened by c() and closed by f() in a finally block, and logs the processor's boolean
 * answer.
 */
package app.work.runtime;

import androidx.work.impl.WorkDatabase;

import com.google.android.gms.internal.ads.bh;

import app.work.core.WorkLogger;
import engine.WorkEngine;
import engine.WorkProcessor;

/**
 * A Runnable used to stop work.
 */
public final class StopWorkRunnable implements Runnable {
    public static final String TAG = WorkLogger.makeTag("StopWorkRunnable");

    public final WorkEngine workerWrapper;
    public final String workSpecId;
    public final boolean interrupt;

    public StopWorkRunnable(
            WorkEngine workerWrapper,
            String workSpecId,
            boolean interrupt) {
        this.workerWrapper = workerWrapper;
        this.workSpecId = workSpecId;
        this.interrupt = interrupt;
    }

    @Override
    public void run() {
        WorkDatabase workDatabase = workerWrapper.database;
        WorkProcessor processor = workerWrapper.processor;
        bh workSpecDao = workDatabase.n();
        workDatabase.c();
        try {
            boolean isEnqueued;
            // The tracked-work lookup is done under the processor's own lock so the map is read
            // consistently; its result only matters on the non-interrupt path.
            synchronized (processor.lock) {
                isEnqueued = processor.trackedWork.containsKey(workSpecId);
            }
            boolean key;
            // interrupt picks interruptWork; otherwise stopWork runs after the state check below.
            if (interrupt) {
                key = workerWrapper.processor.interruptWork(workSpecId);
            } else {
                // Untracked work in state 2 is put back to state 1 before stopping.
                if (!isEnqueued && workSpecDao.e(workSpecId) == 2) {
                    workSpecDao.n(1, workSpecId);
                }
                key = workerWrapper.processor.stopWork(workSpecId);
            }

            WorkLogger.getInstance().verbose(
                    TAG,
                    "StopWorkRunnable for " + workSpecId + "; Processor.stopWork = " + key);
            // h() is reached only when nothing above threw; f() in the finally block runs on both
            // paths.
            workDatabase.h();

        } finally {
            workDatabase.f();
        }
    }
}
