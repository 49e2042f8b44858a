/*
 * Runs a job on a background thread with callbacks on the main thread: execute calls preExecute on
 * the caller's thread, runs inBackground on a new thread, then posts either postExecute or
 * cancelled to the main looper. The thread field is shared by all methods and doubles as the
 * running flag: it is set in execute and cleared on the main thread after the final callback.
 * progressUpdate receives the objects passed to publishProgress, also on the main thread.
 */
package com.fenvelor.android.golttona;

import android.os.Handler;
import android.os.Looper;

/**
 * 非同期⇔同期の相互連結用インターフェース
 */
public abstract class CopulaSync {
    /**
     * Non-null from execute until the final callback has run; while set, execute does nothing and
     * cancel interrupts it.
     */
    private Thread thread = null;
    /**
     * Bound to the main looper, so progressUpdate, postExecute and cancelled run on the main
     * thread whichever thread posts them.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * バックグラウンドの途中経過を表示する
     *
     * @param obj 途中経過データ
     */
    public void publishProgress(Object obj) {
        // Can be called from inBackground; each call queues one progressUpdate, delivered in
        // posting order.
        handler.post(() -> progressUpdate(obj));
    }

    /**
     * このインターフェイスのタスクを実行する。
     */
    public void execute() {
        // A second execute while a job is running is ignored, so one instance runs at most one job
        // at a time.
        if (this.thread != null) {
            return;
        }
        preExecute();
        thread = new Thread(() -> {
            inBackground();
            // The choice between cancelled and postExecute rests only on the interrupt flag after
            // inBackground returns, so a cancel arriving after the work finished still leads to
            // cancelled and postExecute is skipped.
            if (thread.isInterrupted()) {
                handler.post(() -> {
                    cancelled();
                    // Clearing the field after the callback lets execute start this instance
                    // again.
                    thread = null;
                });
            } else {
                handler.post(() -> {
                    postExecute();
                    thread = null;
                });
            }
        });
        thread.start();
    }

    /**
     * インターフェースの実行をキャンセルする
     * 直ちにキャンセルされない場合があります。バックグラウンド処理 内でisCancelledを常にポーリングして
     * 適切にキャンセルしてください。
     */
    public void cancel() {
        if (thread == null) {
            return;
        }
        // Only sets the interrupt flag; the background work keeps running until it checks
        // isCancelled or a blocking call reacts to the interrupt.
        thread.interrupt();
    }

    /**
     * インターフェースの実行をキャンセルしたかどうかを返します。
     *
     * @return キャンセルした(または実行中でない)らtrue そうでない場合false
     */
    public boolean isCancelled() {
        // Also returns true when no job is running.
        if (thread == null)
            return true;
        return thread.isInterrupted();
    }

    /**
     * インターフェースを実行する直前に実行します。
     * クラス変数に値をセットするなどの、インターフェースを実行することによって即座に行いたい処理
     * を実行してください。
     */
    protected abstract void preExecute();

    /**
     * バックグランドで行いたい処理を実行します。
     */
    protected abstract void inBackground();

    /**
     * バックグランドの処理の中途経過を表示したい場合に呼び出されます。
     *
     * @param result 途中経過データ
     */
    protected abstract void progressUpdate(Object result);

    /**
     * バックグランドの処理が終了した後に呼び出されます。
     */
    protected abstract void postExecute();

    /**
     * インターフェースの処理がキャンセルされた場合に呼び出されます。
     */
    protected abstract void cancelled();
}
