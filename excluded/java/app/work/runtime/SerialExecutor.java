package app.work.runtime;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * A {@link Executor} that ensures serial execution of {@link Runnable}.
 */
public final class SerialExecutor implements Executor {
    public final Executor executor;
    public final ArrayDeque tasks;
    public volatile Runnable active;
    public final Object lock;

    /**
     * @param executor A delegate {@link Executor} to execute work.
     */
    public SerialExecutor(Executor executor) {
        this.executor = executor;
        this.tasks = new ArrayDeque();
        this.lock = new Object();
    }

    /** @return {@code true} if there are pending serial tasks to be run. */
    public boolean hasPendingTasks() {
        synchronized (lock) {
            return !tasks.isEmpty();
        }
    }

    @Override
    public void execute(Runnable command) {
        // A task starts here only when nothing is active. Otherwise it waits in the queue until
        // scheduleNext is called.
        synchronized (lock) {
            tasks.add(new runner.SerialRunnable(this, command, 1, false));
            if (active == null) {
                scheduleNext();
            }
        }
    }

    public void scheduleNext() {
        synchronized (lock) {
            // poll returns null on an empty queue, which clears active so the next execute starts
            // at once. hasPendingTasks ignores the active task because poll has already removed
            // it.
            active = (Runnable) tasks.poll();
            if (active != null) {
                executor.execute(active);
            }
        }
    }
}
