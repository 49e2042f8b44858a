/*
 * Shows a dialog without a title bar, holding a title text, a message and OK and Cancel buttons,
 * all filled from strings that v reads out of z. The buttons get MessageBoxClickListener with
 * actions 0 and 1. Whenever the dialog is dismissed, onDismiss posts an event whose code is
 * messageCode and whose payload is resultCode.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import app.dialog2.BaseAppDialogFragment;

public final class MessageBoxDialogFragment extends BaseAppDialogFragment {
    public static final int DEFAULT_VALUE = 0;

    public int messageCode;
    public String titleText = "";
    public String messageText = "";
    public final int resultOk = 1;
    public final int resultCancel = -1;
    /**
     * Starts at -1, the value of resultCancel, so a dismissal that leaves it unchanged posts -1.
     */
    public int resultCode = -1;

    @Override
    public final Dialog R(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(K());
        Window window = dialog.getWindow();
        // Feature 1 is Window.FEATURE_NO_TITLE; Android requires it to be requested before
        // setContentView, otherwise it throws.
        window.requestFeature(1);
        dialog.setContentView(com.fenvelor.golttonaF.R.layout.dialog_message_box);
        TextView txtTitle = (TextView)dialog.findViewById(com.fenvelor.golttonaF.R.id.txtTitle);
        txtTitle.setText(titleText);
        // An empty title or message gets visibility 8 (View.GONE), so it takes no space in the
        // dialog.
        if (titleText.length() == 0) {
            txtTitle.setVisibility(8);
        }
        TextView txtMessage = (TextView)dialog.findViewById(com.fenvelor.golttonaF.R.id.txtMessage);
        txtMessage.setText(messageText);
        if (messageText.length() == 0) {
            txtMessage.setVisibility(8);
        }
        dialog.findViewById(com.fenvelor.golttonaF.R.id.btnOk).setOnClickListener(new MessageBoxClickListener(this, 0));
        dialog.findViewById(com.fenvelor.golttonaF.R.id.btnCan).setOnClickListener(new MessageBoxClickListener(this, 1));
        return (Dialog)dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        postEvent(messageCode, Integer.valueOf(resultCode));
        super.onDismiss(dialog);
    }

    @Override
    public final void v(Bundle savedInstanceState) {
        this.screenName = "DialogFragmentMessageBox";
        super.v(savedInstanceState);

        BaseBundle bundle = this.z;
        if (bundle != null) {
            this.messageCode = bundle.getInt("MessageCode", DEFAULT_VALUE);

            String text = bundle.getString("TitleText", "");
            this.titleText = text;

            text = bundle.getString("MessageText", "");
            this.messageText = text;
        }
    }

}
