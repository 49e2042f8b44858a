/*
 * Runs one step of a g_2 task chosen by kind. Kind 0 calls n() and then posts a follow-up
 * TaskRunnable to the Handler held in b, so the follow-up runs on that handler's thread. Kind 1
 * calls f(); kind 2, or any other value, calls r(). Both follow-ups then clear a.
 */
package app.dialog2;

import android.os.Handler;

import androidx.fragment.app.g_2;

/*
 * A class for scheduling execution of asynchronous calculation processes.
 */
public final class TaskRunnable implements Runnable {

    public final int kind;
    public final g_2 fragment;

    public TaskRunnable(g_2 fragment, int value) {
        this.kind = value;
        this.fragment = fragment;
    }

    public final void run() {
        switch (this.kind) {
            case 0: {
                Handler handler = (Handler) this.fragment.b;
                this.fragment.n();

                Thread thread = (Thread) this.fragment.a;
                // An interrupted thread gets kind 1 (f) instead of kind 2 (r), so r() is skipped.
                if (thread.isInterrupted())
                    handler.post(new TaskRunnable(fragment, 1));
                else
                    handler.post(new TaskRunnable(fragment, 2));

                break;
            }
            case 1: {
                fragment.f();
                this.fragment.a = null;

                break;
            }
            default: { // kind = 2
                fragment.r();
                this.fragment.a = null;

                break;
            }
        }
    }
}
