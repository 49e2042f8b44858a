/*
 * Handles the OK button (action 0) and the Cancel button (any other action) of
 * EditFileNameDialogFragment. OK reads the typed name into the dialog's fileName and rejects it
 * with a toast if it is empty or contains a reserved character. In mode 100 it then creates that
 * directory under directoryName and sends result 8040; in other modes it sends 8050. Cancel just
 * closes the dialog.
 */
package app.filebrowser;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.fenvelor.golttonaF.R;

import java.io.File;
import java.util.regex.Pattern;

import checks.Checks;

public final class FileNameClickListener implements View.OnClickListener {
    public final int action;
    public final EditFileNameDialogFragment dialog;

    public FileNameClickListener(EditFileNameDialogFragment editFileNameDialogFragment, int i) {
        this.action = i;
        this.dialog = editFileNameDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        final int i = this.action;
        final EditFileNameDialogFragment dialog = this.dialog;
        switch (i) {
            case 0:
                View view2 = dialog.rootView;
                if (view2 == null) {
                    Checks.throwUninitialized("mView");
                    throw null;
                }
                String name = ((EditText) view2.findViewById(R.id.edtValue)).getText().toString();
                dialog.fileName = name;
                Checks.checkNotNullParameter(name, "fileName");
                // The bracket class matches any one of ( < | > : * ? " / \ ), so names such as a:b
                // or x(1) are rejected.
                String pattern = "^.*[(<|>|:|\\*|?|\"|/|\\\\|\\|)].*$";
                if (TextUtils.isEmpty(name) || Pattern.compile(pattern).matcher(name).matches()) {
                    Toast.makeText(dialog.getActivity(), dialog.getString(R.string.msg_invalid_file_name), 1).show();
                    return;
                }
                int i2 = dialog.mode;
                if (i2 == 100) {
                    String pathname = dialog.directoryName;
                    // Avoids a double slash at the root: / with name golf gives /golf, while
                    // /sdcard gives /sdcard/golf.
                    if (!Checks.areEqual(pathname, "/")) {
                        pathname = pathname.concat("/");
                    }
                    pathname = pathname + dialog.fileName;
                    File file = new File(pathname);
                    // An existing plain file with this name is not caught here, so mkdir fails and
                    // the create-error toast shows.
                    if (file.exists() && file.isDirectory()) {
                        Toast.makeText(dialog.getActivity(), dialog.getString(R.string.msg_already_exist), 1).show();
                        return;
                    } else if (!file.mkdir()) {
                        Toast.makeText(dialog.getActivity(), dialog.getString(R.string.msg_create_error), 1).show();
                        return;
                    } else {
                        dialog.sendResult(8040, dialog.fileName);
                    }
                } else {
                    dialog.sendResult(8050, dialog.fileName);
                }
                // Reached only after a result was sent; every rejection above returns with the
                // dialog still open.
                dialog.dismissInternal(false, false);
                return;
            default:
                int i3 = EditFileNameDialogFragment.DEFAULT_REQUEST;
                dialog.dismissInternal(false, false);
                return;
        }
    }
}
