/*
 * Database settings panel. w inflates fragment_setting_db, attaches a DbClickListener with codes 0
 * to 4 to the backup, restore, move, reset and change-directory rows, and fills in the database
 * path, backup path and last-backup time. v stores fresh DbResultHandler instances in nine static
 * ServiceGolttona fields, replacing whatever an earlier fragment left there. selectFileLauncher,
 * built in the constructor, is what DbClickListener uses to open the file picker. DbResultHandler
 * updates the labels through rootView and showLastBackup.
 */
package settings;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import androidx.fragment.app.f0_2;
import androidx.fragment.app.n_2;

import com.fenvelor.android.golttona.engin.servce.ServiceGolttona;
import com.fenvelor.golttonaF.R;

import anim.TextSwapListener;
import app.dialog2.BaseAppFragment;
import app.scorecard.db.DatabaseCopier;
import milatia.db.MilaTiaDatabase;
import binding.TextBinder;

import java.io.File;
import java.util.Locale;

public class DbSettingFragment extends BaseAppFragment {

    /**
     * DbClickListener cases 2 and 4 call its a method with the picker intent.
     */
    public final n_2 selectFileLauncher;

    // View Resources
    public View rootView = null;

    public DbSettingFragment() {
        // Register the file selection result handler
        DbResultHandler handler=new DbResultHandler(this);
        // Builds the launcher from J with an f0_2(2) and a DbResultHandler bound to this fragment,
        // at construction and so before v or w can run.
        selectFileLauncher=J(new f0_2(2),handler);
    }

    @Override
    public final void B() {
        W = true;
    }

    @Override
    public final void C() {
        W = true;
    }

    @Override
    public final void F() {
        W = true;
    }

    /**
     * Shows when the backup file was last modified, or msg_not_found_backup_file if the file is
     * absent. blink animates the change instead of setting the text directly.
     */
    public final void showLastBackup(boolean blink) {

        // Retrieve last modified
        String path = DatabaseCopier.getBackupDir(h());
        // Uses the same trailing-slash trim as DbClickListener's restore check, so both look at
        // the same file.
        String db_sub_dir = path.substring(path.length() - 1, path.length());
        if (db_sub_dir.equals("/")) {
            path = path.substring(0, path.length() - 1);
        }
        path = path + "/" + DatabaseCopier.getBackupFileName(h());
        File f = new File(path);


        String last_modified = n(R.string.msg_not_found_backup_file);
        if (f.exists()) {
            long date = f.lastModified();
            // The modification time is formatted with time, weekday, year and date and inserted
            // into the last_modified string.
            last_modified = String.format(Locale.getDefault(),
                    n(R.string.last_modified), DateUtils.formatDateTime(h(), date,
                            DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_WEEKDAY
                                    | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_DATE));
        }

        TextView txtLastBackup = (TextView) rootView.findViewById(R.id.txtLastBackup);
        // Returns without touching the view when the layout has no txtLastBackup; rootView itself
        // must already be set.
        if (txtLastBackup == null) return;

        // Stop a running animation
        if (txtLastBackup.getAnimation() != null) {
            // Cancelling first keeps an earlier blink from still running when this update starts.
            txtLastBackup.getAnimation().cancel();
        }

        if (!blink) {

            // Update
            txtLastBackup.setText(last_modified.trim());

        } else {

            // Animation
            Animation set = new ScaleAnimation(1.0F, 0.0F, 1.0F, 0.0F);
            set.setRepeatMode(Animation.REVERSE);
            set.setRepeatCount(1);
            set.setDuration(150);
            TextView view = txtLastBackup;
            set.setAnimationListener(new TextSwapListener(view, last_modified, 1));
            txtLastBackup.startAnimation(set);
        }
    }

    @Override
    public final void v(Bundle savedInstanceState) {

        // Call Base Function
        super.v(savedInstanceState);

        // Receive service callbacks
        ServiceGolttona.progressNotifier = new DbResultHandler(this);
        ServiceGolttona.notifier = new DbResultHandler(this);
        ServiceGolttona.statusWriter = new DbResultHandler(this);
        ServiceGolttona.firstSessionStore = new DbResultHandler(this);
        ServiceGolttona.fourthSessionStore = new DbResultHandler(this);
        ServiceGolttona.fifthSessionStore = new DbResultHandler(this);
        ServiceGolttona.secondSessionStore = new DbResultHandler(this);
        ServiceGolttona.thirdSessionStore = new DbResultHandler(this);
        ServiceGolttona.errorListener = new DbResultHandler(this);

    }

    @Override
    public final View w(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_setting_db, container, false);

        // Codes 0 to 4 select the branches of DbClickListener.onClick.
        rootView.findViewById(R.id.linBackup).setOnClickListener(new DbClickListener(this, 0));
        rootView.findViewById(R.id.linRestore).setOnClickListener(new DbClickListener(this, 1));
        rootView.findViewById(R.id.linMove).setOnClickListener(new DbClickListener(this, 2));
        rootView.findViewById(R.id.linReset).setOnClickListener(new DbClickListener(this, 3));
        rootView.findViewById(R.id.linChangeDir).setOnClickListener(new DbClickListener(this, 4));

        // Initialize DB file name
        String db_dir = String.format(Locale.getDefault(),
                n(R.string.msg_db_file_name), MilaTiaDatabase.getDatabaseFile(h()).getPath());
        TextView txtDbFile = (TextView) rootView.findViewById(R.id.txtDbFile);
        TextBinder.bind(txtDbFile, db_dir);

        // Initialize Backup display path
        String path = DatabaseCopier.getBackupDir(h());
        // A backup dir of "/" becomes "", so the shown path is "/" plus the file name rather than
        // starting with two slashes.
        if (path.equals("/")) path = "";
        String filename = DatabaseCopier.getBackupFileName(h());
        String fullPath = path + "/" + filename;
        String backupDir = String.format(Locale.getDefault(), n(R.string.msg_backup_dir_name), fullPath);
        TextView txtBackupDir = (TextView) rootView.findViewById(R.id.txtBackupDir);
        TextBinder.bind(txtBackupDir, backupDir);

        // Last modified
        showLastBackup(false);

        return rootView;
    }
}
