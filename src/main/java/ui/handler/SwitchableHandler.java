/*
 * Handler with a fixed mode. dispatchMessage sends mode 1 through dispatchSuper and every other
 * mode straight to Handler.dispatchMessage, so both paths reach the standard dispatch unless a
 * subclass overrides dispatchSuper.
 */
package ui.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class SwitchableHandler extends Handler {

    public final int mode;

    public SwitchableHandler(Looper looper, Callback callback, int mode) {
        super(looper, callback);
        this.mode = mode;
    }

    public SwitchableHandler(Looper looper, int mode, boolean asContent)
    {
        super(looper);
        this.mode = mode;
    }

    public SwitchableHandler(Looper looper, int mode) {
        super(looper);
        this.mode = mode;
        Looper.getMainLooper();
    }

    public void dispatchSuper(Message msg) {
        // An overridable hook used only on the mode 1 path.
        super.dispatchMessage(msg);
    }

    @Override
    public void dispatchMessage(Message msg) {
        switch (mode) {
            case 1:
                dispatchSuper(msg);
                break;
            default:
                super.dispatchMessage(msg);
                break;
        }
    }
}
