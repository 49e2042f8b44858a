/*
 * Handles the file browser's buttons: action 0 closes the activity, action 1 opens the edit-name
 * dialog in mode 100 for the current directory, and any other action confirms the chosen file.
 * Confirming joins the fragment's directory and fileName and refuses the app's open database file
 * with a message bar. Then, depending on the fragment's mode, it either returns Mode, Directory
 * and File as the activity result and finishes, or just finishes.
 */
package app.filebrowser;

import android.content.Intent;
import android.view.View;

import com.fenvelor.golttonaF.R;

import formats.DecimalFormats;

import message.MessageBar;

import java.io.File;

import app.scorecard.db.DatabaseCopier;

import checks.Checks;

import milatia.db.MilaTiaDatabase;

public final class FileBrowserClickListener implements View.OnClickListener {
    public final int action;
    public final FileBrowserFragment fragment;

    public FileBrowserClickListener(FileBrowserFragment fileBrowserFragment, int i) {
        this.action = i;
        this.fragment = fileBrowserFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        FileBrowserFragment fileBrowserFragment = this.fragment;
        switch (i) {
            case 0:
                fileBrowserFragment.requireActivity().finish();
                return;
            case 1:
                int i2 = EditFileNameDialogFragment.DEFAULT_REQUEST;
                DecimalFormats.showEditFileNameDialog(fileBrowserFragment, 100, fileBrowserFragment.directory, "");
                return;
            default:
                // For example, directory /sdcard/golf and fileName a.db give /sdcard/golf/a.db,
                // whose parent and name are sent back. With directory / the double slash is
                // collapsed by File, giving /a.db.
                File file = new File(fileBrowserFragment.directory + "/" + fileBrowserFragment.fileName);
                // Matched by path string against the live database file; the message is anchored
                // on the file list view.
                if (Checks.areEqual(file.getPath(), MilaTiaDatabase.getDatabaseFile(fileBrowserFragment.getActivity()).getPath())) {
                    View view3 = fileBrowserFragment.rootView;
                    if (view3 == null) {
                        Checks.throwUninitialized("rootView");
                        throw null;
                    }
                    MessageBar.make(view3.findViewById(R.id.rvFile), fileBrowserFragment.getString(R.string.msg_in_use_db_file)).show();
                    return;
                }
                int i3 = fileBrowserFragment.mode;
                // Mode 2001 also refuses the backup file, mode 2002 returns any other file, and
                // every other mode finishes with no result set.
                if (i3 != 2001) {
                    if (i3 != 2002) {
                        fileBrowserFragment.requireActivity().finish();
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("Mode", i3);
                    intent.putExtra("Directory", file.getParent());
                    intent.putExtra("File", file.getName());
                    // The caller gets result code 0 together with these extras.
                    fileBrowserFragment.requireActivity().setResult(0, intent);
                    fileBrowserFragment.requireActivity().finish();
                    return;
                } else if (Checks.areEqual(DatabaseCopier.getBackupPath(fileBrowserFragment.getActivity()), file.getPath())) {
                    View view4 = fileBrowserFragment.rootView;
                    if (view4 != null) {
                        MessageBar.make(view4.findViewById(R.id.rvFile), fileBrowserFragment.getString(R.string.msg_backup_file)).show();
                        return;
                    } else {
                        Checks.throwUninitialized("rootView");
                        throw null;
                    }
                } else {
                    Intent intent2 = new Intent();
                    intent2.putExtra("Mode", i3);
                    intent2.putExtra("Directory", file.getParent());
                    intent2.putExtra("File", file.getName());
                    fileBrowserFragment.requireActivity().setResult(0, intent2);
                    fileBrowserFragment.requireActivity().finish();
                    return;
                }
        }
    }
}
