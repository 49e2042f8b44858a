/*
 * Click handler for a message box: index 0 records the box's resultOk value as its result code and
 * any other index records resultCancel, each then closing the box. The result code is set before
 * close, so it is in place when closing runs.
 */
package app.dialog;

import android.view.View;

public final class ValueSelectListener implements View.OnClickListener {
    public final int index;
    public final MessageBoxDialogFragment dialog;

    public ValueSelectListener(MessageBoxDialogFragment messageBoxDialogFragment, int i) {
        this.index = i;
        this.dialog = messageBoxDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                MessageBoxDialogFragment messageBoxDialogFragment = this.dialog;
                messageBoxDialogFragment.resultCode = messageBoxDialogFragment.resultOk;
                messageBoxDialogFragment.close(false, false);
                break;
            default:
                MessageBoxDialogFragment messageBoxDialogFragment2 = this.dialog;
                messageBoxDialogFragment2.resultCode = messageBoxDialogFragment2.resultCancel;
                messageBoxDialogFragment2.close(false, false);
                break;
        }
    }
}
