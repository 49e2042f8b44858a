/*
 * Drives the database maintenance panel: backup, restore, reset, moving the database and choosing
 * the backup file. Each button first refuses to act while ServiceGolttona reports it is running,
 * then checks the write-external-storage permission. If it is granted, the matching exec method
 * runs at once; otherwise a permission request is launched, and its callback calls the same exec
 * method, which re-checks and stops silently when still denied. Backup, restore and reset open a
 * wait dialog, while move and change-dir open ActivitySelectFile. Outcomes arrive through
 * recMessage, which shows a snackbar, refreshes the path or last-backup texts and sends message
 * 9910.
 */
package com.fenvelor.android.golttona.setting;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.fenvelor.android.golttona.ApplicationGolfine;
import com.fenvelor.android.golttona.FragmentBase;
import com.fenvelor.android.golttona.SelectedFile;
import com.fenvelor.android.golttona.ServiceGolttona;
import com.fenvelor.android.golttona.admob.Admob;
import com.fenvelor.android.golttona.engin.database.sql.DBFileManager;
import com.fenvelor.android.golttona.engin.database.sql.GolttonaDB;
import com.fenvelor.android.golttona.select_file.ActivitySelectFile;
import com.fenvelor.android.utils.Animations;
import com.fenvelor.android.utils.UIUtils;
import com.fenvelor.golttonaF.R;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.util.Locale;

public class FragmentSettingDb extends FragmentBase {
    /**
     * Request codes put in the ActivitySelectFile intent under MODE; recMessage switches on the
     * selected file's mode against these same values.
     */
    public static final int REQUEST_MOVE_DB = 2001;
    public static final int REQUEST_CHANGE_DIR = 2002;
    /**
     * Intent extra key under which the request code is passed to ActivitySelectFile.
     */
    public static final String MODE = "Mode";

    private View mView = null;

    /**
     * Identifies which action a permission request belongs to, so checkPermission can pick the
     * launcher whose callback resumes that action.
     */
    private enum ExecuteCode {
        Backup, Restore, ChangeDir, Move, Reset
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mView = inflater.inflate(R.layout.fragment_setting_db, container, false);

        // Each row starts its action through the guarded entry method, not the exec method
        // directly.
        mView.findViewById(R.id.linBackup).setOnClickListener(view -> backup());
        mView.findViewById(R.id.linRestore).setOnClickListener(view -> restore());
        mView.findViewById(R.id.linMove).setOnClickListener(view -> move());
        mView.findViewById(R.id.linReset).setOnClickListener(view -> reset());
        mView.findViewById(R.id.linChangeDir).setOnClickListener(view -> changeDir());

        String str = String.format(Locale.getDefault(), getString(R.string.msg_db_file_name), GolttonaDB.getDBFile(getActivity()).getPath());
        UIUtils.setText((TextView)mView.findViewById(R.id.txtDbFile), str);

        String dir = DBFileManager.getBackupDir(getActivity());

        // A backup dir of "/" is cleared, so joining it with "/" and the file name gives "/name"
        // rather than "//name".
        if (dir.equals("/")) {
            dir = "";
        }

        str = String.format(Locale.getDefault(), getString(R.string.msg_backup_dir_name), dir + "/" + DBFileManager.getBackupFile(getActivity()));
        UIUtils.setText((TextView)mView.findViewById(R.id.txtBackupDir), str);

        setLastBackup(false);

        return mView;
    }

    /**
     * Shows when the backup file was last modified, or a not-found message, animating the text
     * change only when called after an operation finished.
     */
    private void setLastBackup(boolean isAnimation) {
        String dirName = DBFileManager.getBackupDir(getActivity());

        // Reads the last character, so the stored backup dir must be non-empty. A trailing slash
        // is dropped, so for example "/sdcard/" and backup name "x.db" give "/sdcard/x.db" without
        // a double slash.
        String strTemp = dirName.substring(dirName.length()-1, dirName.length());

        if (strTemp.equals("/")) {
            dirName = dirName.substring(0, dirName.length()-1);
        }

        dirName = dirName + "/" + DBFileManager.getBackupFile(getActivity());

        File file = new File(dirName);

        String str;

        if (file.exists()) {
            str = getPlayDateStringWithWeekday(file.lastModified());
            str = String.format(Locale.getDefault(), getString(R.string.last_modified), str);
        } else {
            str = getString(R.string.msg_not_found_backup_file);
        }

        Animations.setTextAnimation((TextView)mView.findViewById(R.id.txtLastBackup), str, isAnimation);
    }

    /**
     * Formats a millisecond timestamp with year, date, weekday and time in the device locale's
     * style.
     */
    public String getPlayDateStringWithWeekday(long comparisonTime) {
        return DateUtils.formatDateTime(getActivity(), comparisonTime, DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_SHOW_TIME);
    }

    // 7000: operation finished, 7999: operation failed, 8020: file selected
    @Override
    public void recMessage(int code, Object object) {
        String str;

        // Codes 7000 and 7999 carry an int telling which operation ended: 1 is backup, 2 re-reads
        // the database path (its failure text is the move error), and 3 is restore. These are the
        // same numbers given to DialogFragmentWait in execBackup, execReset and execRestore.
        switch (code) {
            case 7000:
                switch ((int) object) {
                    case 1:
                        Snackbar.make(getActivity().findViewById(R.id.container), getString(R.string.msg_backuped), Snackbar.LENGTH_LONG).show();
                        // Animated refresh, because the backup file's timestamp may have just
                        // changed.
                        setLastBackup(true);
                        sendMessage(9910, null);
                        break;
                    case 2:
                        // The database file may now be elsewhere, so its path is read again from
                        // GolttonaDB.
                        str = String.format(Locale.getDefault(), getString(R.string.msg_db_file_name), GolttonaDB.getDBFile(getActivity()).getPath());
                        Animations.setTextAnimation((TextView)mView.findViewById(R.id.txtDbFile), str);
                        sendMessage(9910, null);
                        break;
                    // Restore reloads the scorecard from the application's Golfine object in both
                    // outcomes, before showing the result.
                    case 3:
                        ((ApplicationGolfine)getActivity().getApplication()).getGolfine().reloadScorecard();
                        Snackbar.make(getActivity().findViewById(R.id.container), getString(R.string.msg_restored), Snackbar.LENGTH_LONG).show();
                        sendMessage(9910, null);
                }
                break;
            case 7999:
                switch ((int) object) {
                    case 1:
                        Snackbar.make(getActivity().findViewById(R.id.container), getString(R.string.msg_backup_err), Snackbar.LENGTH_LONG).show();
                        // The last-backup text is refreshed even after a failed backup, so it
                        // shows whatever file is now on disk.
                        setLastBackup(true);
                        sendMessage(9910, null);
                        break;
                    case 2:
                        Snackbar.make(getActivity().findViewById(R.id.container), getString(R.string.msg_move_err), Snackbar.LENGTH_LONG).show();
                        str = String.format(Locale.getDefault(), getString(R.string.msg_db_file_name), GolttonaDB.getDBFile(getActivity()).getPath());
                        Animations.setTextAnimation((TextView)mView.findViewById(R.id.txtDbFile), str);
                        sendMessage(9910, null);
                        break;
                    case 3:
                        ((ApplicationGolfine)getActivity().getApplication()).getGolfine().reloadScorecard();
                        Snackbar.make(getActivity().findViewById(R.id.container), getString(R.string.msg_restor_err), Snackbar.LENGTH_LONG).show();
                        sendMessage(9910, null);
                }
                break;
            case 8020:
                // The payload is a SelectedFile, and its mode decides between the move and the
                // change-dir handling.
                SelectedFile file = (SelectedFile)object;

                switch (file.getMode()) {
                    case REQUEST_MOVE_DB:
                        // For a move, only an analytics event is sent here.
                        Admob.sendGAEvent(getActivity(), "Common","DatabaseMove", "-");
                        break;
                    case REQUEST_CHANGE_DIR:
                        // The chosen file is split into its parent directory and name, which are
                        // stored as the new backup dir and file; both labels are then rebuilt from
                        // the stored values.
                        DBFileManager.setBackupDir(getActivity(), file.getFile().getParent());
                        DBFileManager.setBackupFile(getActivity(), file.getFile().getName());
                        str = String.format(Locale.getDefault(), getString(R.string.msg_backup_dir_name), DBFileManager.getBackupDir(getActivity()) + "/" + DBFileManager.getBackupFile(getActivity()));
                        UIUtils.setText((TextView) mView.findViewById(R.id.txtBackupDir), str);
                        setLastBackup(false);
                        Admob.sendGAEvent(getActivity(), "Common","DatabasePathChange", "-");
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Starts ActivitySelectFile; its result callback does nothing with the returned data.
     */
    private final ActivityResultLauncher<Intent> startForResult =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            });

    /**
     * Each permission launcher is registered as a field, before the fragment is created, as
     * registerForActivityResult requires. Its callback ignores isGranted and calls the exec
     * method, which does its own permission check.
     */
    private final ActivityResultLauncher<String> startPermissionResultBackup =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                execBackup();
            });

    private final ActivityResultLauncher<String> startPermissionResultRestore =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                execRestore();
    });

    private final ActivityResultLauncher<String> startPermissionResultChangeDir =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                execChangeDir();
    });

    private final ActivityResultLauncher<String> startPermissionResultMove =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                execMove();
    });

    private final ActivityResultLauncher<String> startPermissionResultReset =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                execReset();
    });

    private void backup() {
        // Every action is refused with an in-progress snackbar while ServiceGolttona is running.
        if (ServiceGolttona.isRunning(getActivity())) {
            Snackbar.make(getActivity().findViewById(R.id.container), getString(R.string.msg_inprogress), Snackbar.LENGTH_LONG).show();
            return;
        }

        // 0 means the permission is already held; 1 means a request was launched, and its callback
        // will call execBackup later.
        if (checkPermission(ExecuteCode.Backup) == 0) {
            execBackup();
        }
    }

    private void execBackup() {
        // Re-checked because this also runs from the permission callback, which fires whether or
        // not the user granted access.
        if (!isHavePermissionWriteExternalStorage()) {
            return;
        }

        DialogFragmentWait dialog = DialogFragmentWait.Companion.newInstance(1);
        dialog.show(getChildFragmentManager(), "");
    }

    private void restore() {
        if (ServiceGolttona.isRunning(getActivity())) {
            Snackbar.make(getActivity().findViewById(R.id.container), getString(R.string.msg_inprogress), Snackbar.LENGTH_LONG).show();
            return;
        }

        if (checkPermission(ExecuteCode.Restore) == 0) {
            execRestore();
        }
    }

    private void execRestore() {
        if (!isHavePermissionWriteExternalStorage()) {
            return;
        }

        // Builds the backup path the same way as setLastBackup and stops with a snackbar if no
        // backup file exists, so the restore dialog only opens for an existing file.
        String dirName = DBFileManager.getBackupDir(getActivity());

        String strTemp = dirName.substring(dirName.length()-1, dirName.length());
        if (strTemp.equals("/")) {
            dirName = dirName.substring(0, dirName.length()-1);
        }
        dirName = dirName + "/" + DBFileManager.getBackupFile(getActivity());

        File file = new File(dirName);
        if (!file.exists()) {
            Snackbar.make(getActivity().findViewById(R.id.container), getString(R.string.msg_not_found_backup_file), Snackbar.LENGTH_LONG).show();
            return;
        }

        DialogFragmentWait fragment = DialogFragmentWait.Companion.newInstance(3);
        fragment.show(getChildFragmentManager(), "");
    }

    private void changeDir() {
        if (ServiceGolttona.isRunning(getActivity())) {
            Snackbar.make(getActivity().findViewById(R.id.container), getString(R.string.msg_inprogress), Snackbar.LENGTH_LONG).show();
            return;
        }

        if (checkPermission(ExecuteCode.ChangeDir) == 0) {
            execChangeDir();
        }
    }

    private void execChangeDir() {
        if (!isHavePermissionWriteExternalStorage()) {
            return;
        }

        // Passes the current backup dir and file name as the Directory and File extras; recMessage
        // handles a SelectedFile whose mode is REQUEST_CHANGE_DIR.
        Intent intent = new Intent(getActivity(), ActivitySelectFile.class);
        intent.putExtra(MODE, REQUEST_CHANGE_DIR);
        intent.putExtra("Directory", DBFileManager.getBackupDir(getActivity()));
        intent.putExtra("File", DBFileManager.getBackupFile(getActivity()));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startForResult.launch(intent);
    }

    private void move() {
        if (ServiceGolttona.isRunning(getActivity())) {
            Snackbar.make(getActivity().findViewById(R.id.container), getString(R.string.msg_inprogress), Snackbar.LENGTH_LONG).show();
            return;
        }

        if (checkPermission(ExecuteCode.Move) == 0) {
            execMove();
        }
    }

    private void execMove() {
        if (!isHavePermissionWriteExternalStorage()) {
            return;
        }

        Intent intent = new Intent(getActivity(), ActivitySelectFile.class);
        intent.putExtra(MODE, REQUEST_MOVE_DB);
        // The move starts from the app-specific external files directory, with the current
        // database file name as the File extra.
        intent.putExtra("Directory", getContext().getExternalFilesDir(null).getAbsolutePath());
        intent.putExtra("File", GolttonaDB.getDBFile(getActivity()).getName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startForResult.launch(intent);
    }

    private void reset() {
        if (ServiceGolttona.isRunning(getActivity())) {
            Snackbar.make(getActivity().findViewById(R.id.container), getString(R.string.msg_inprogress), Snackbar.LENGTH_LONG).show();
            return;
        }

        if (checkPermission(ExecuteCode.Reset) == 0) {
            execReset();
        }
    }

    private void execReset() {
        if (!isHavePermissionWriteExternalStorage()) {
            return;
        }

        // If the current database file already sits at the app's default database path for
        // GolttonaDB's name, reset stops with a message. For any other location it shows the wait
        // dialog in mode 2.
        if (getActivity().getDatabasePath(GolttonaDB.getDBName()).getPath().equals(GolttonaDB.getDBFile(getActivity()).getPath())) {
            Snackbar.make(getActivity().findViewById(R.id.container), getString(R.string.msg_already_init), Snackbar.LENGTH_LONG).show();
            return;
        }

        DialogFragmentWait fragment = DialogFragmentWait.Companion.newInstance(2);
        fragment.show(getChildFragmentManager(), "");
    }

    /**
     * Returns 0 when the permission is held, so the caller runs the action itself. Otherwise it
     * launches the request tied to the given action and returns 1, leaving the action to that
     * launcher's callback.
     */
    private int checkPermission(ExecuteCode code) {
        if (isHavePermissionWriteExternalStorage()) {
            return 0;
        }

        switch (code) {
            case Backup:
                startPermissionResultBackup.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case Restore:
                startPermissionResultRestore.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case ChangeDir:
                startPermissionResultChangeDir.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case Move:
                startPermissionResultMove.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case Reset:
                startPermissionResultReset.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            default:
                break;
        }

        return 1;
    }

    private boolean isHavePermissionWriteExternalStorage() {

        // Before Android 6.0 (API 23) permissions are granted at install time, so no runtime check
        // is done.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        if (getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }

        return true;
    }


}
