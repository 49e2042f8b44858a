package app.work.runtime;

import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.work.core.WorkLogger;
import timing.TimeLimitExceededListener;

/**
 * A Timer implementation that can schedule {@link TimeLimitExceededListener} after a
 * fixed amount of time. {@link TimeLimitExceededListener}s are stored internally in a
 * {@link HashMap} keyed by {@code workSpecId}.
 */
public final class WorkTimer {
    public static final String TAG = WorkLogger.makeTag("WorkTimer");

    public final ScheduledExecutorService scheduler;
    public final HashMap timeouts;
    public final HashMap listeners;
    public final Object lock;

    public WorkTimer() {
        WorkThreadFactory threadFactory = new WorkThreadFactory();
        threadFactory.threadCount = 0;
        timeouts = new HashMap<>();
        listeners = new HashMap<>();
        lock = new Object();
        // A single scheduler thread, so expired timeouts are handled one at a time.
        scheduler = Executors.newSingleThreadScheduledExecutor(threadFactory);
    }

    /**
     * Starts the timer for 600000 milliseconds.
     *
     * @param workSpecId       The {@code workSpecId} corresponding to the work to timeout.
     * @param listener         The {@link TimeLimitExceededListener} intended on triggering at the expiration
     *                         of the set interval.
     */
    public void startTimer(
            String workSpecId,
            TimeLimitExceededListener listener) {

        synchronized (lock) {
            WorkLogger.getInstance().verbose(TAG, "Starting timer for " + workSpecId);

            // Stop any running timer for this work before starting a new one.
            stopTimer(workSpecId);
            // The stopTimer call above runs under the same lock. Java monitors are reentrant, so
            // its nested synchronized block does not deadlock. A repeat call for one workSpecId
            // replaces both map entries.
            TimeoutTask command = new TimeoutTask(this, workSpecId);
            timeouts.put(workSpecId, command);
            listeners.put(workSpecId, listener);
            // 600000 ms is ten minutes, the same for every work.
            scheduler.schedule(command, 600000L, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Stops and removes the {@code workSpecId} corresponding to a timeout.
     *
     * @param workSpecId The {@code workSpecId} corresponding to the work which needs to have the
     *                   specified interval of time elapsed to trigger something.
     */
    public void stopTimer(String workSpecId) {
        synchronized (lock) {
            // The listener is removed only when a timeout entry existed. startTimer always adds
            // both, so the two maps stay in step.
            TimeoutTask removed = (TimeoutTask) timeouts.remove(workSpecId);
            if (removed != null) {
                WorkLogger.getInstance().verbose(TAG, "Stopping timer for " + workSpecId);
                listeners.remove(workSpecId);
            }
        }
    }

}
