/*
 * Handles taps on the database rows of DbSettingFragment, with the branch chosen by the action
 * code given at construction: 0 backup, 1 restore, 2 move, 3 reset, 4 change backup directory.
 * Every branch first checks ServiceGolttona.isRoundSummaryEnabled and, when it is true, only shows
 * msg_inprogress. Backup, restore and reset turn on ActivityProgress, store the host in the static
 * ServiceGolttona.activeHost and start ServiceGolttona with Action, Directory and File extras.
 * Move and change directory instead send an intent for ActivitySelectFile with Mode 2001 or 2002,
 * the two modes DbResultHandler.e switches on.
 */
package settings;

import android.content.Intent;
import android.view.View;

import com.fenvelor.android.golttona.engin.servce.ServiceGolttona;
import com.fenvelor.android.golttona.select_file.ActivitySelectFile;
import com.fenvelor.golttonaF.R;

import app.dialog2.SpeechActivity;
import app.scorecard.db.DatabaseCopier;
import app.util.CompatHelper;
import milatia.db.MilaTiaDatabase;
import progress.ActivityProgress;
import snack.SnackMessage;

import java.io.File;

public final class DbClickListener implements View.OnClickListener {

    /**
     * Selects the switch branch in onClick. Values other than 0 to 3 fall into the default branch
     * shared with 4.
     */
    public final int action;
    /**
     * Owning fragment; it supplies the host for views, strings and paths, plus the
     * selectFileLauncher.
     */
    public final DbSettingFragment fragment;

    public DbClickListener(DbSettingFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {

        switch (action) {
            case 0: {

                // Busy: show in-progress message and return
                if (ServiceGolttona.isRoundSummaryEnabled(fragment.K())) {
                    View view = fragment.K().findViewById(R.id.container);
                    SnackMessage.make(view, fragment.n(R.string.msg_inprogress)).show();
                    return;
                }

                // Set Activity Progress
                boolean is_progress=true;
                // DbResultHandler.onResult is the shown place that switches this progress off
                // again.
                ActivityProgress.setActive(fragment.K(),is_progress);

                // Execute backup
                SpeechActivity host = (SpeechActivity) fragment.K();
                // Stored in a static field before startService, replacing any host left by an
                // earlier click.
                ServiceGolttona.activeHost = host;
                Intent srv = new Intent(host, ServiceGolttona.class);

                // Action code 1 is sent for backup; restore sends 3, and reset and move send 2.
                srv.putExtra("Action", 1);
                srv.putExtra("Directory", DatabaseCopier.getBackupDir(host.getBaseContext()));
                srv.putExtra("File", DatabaseCopier.getBackupFileName(host.getBaseContext()));

                host.startService(srv);

                // Write log
                CompatHelper.logCommonEvent(host, "DatabaseBackup", "-", null);

                break;
            }
            case 1: {

                // Busy: show in-progress message and return
                if (ServiceGolttona.isRoundSummaryEnabled(fragment.K())) {
                    View view = fragment.K().findViewById(R.id.container);
                    SnackMessage.make(view, fragment.n(R.string.msg_inprogress)).show();
                    return;
                }

                // Check if backup file exists
                String path = DatabaseCopier.getBackupDir(fragment.K());
                // Drops one trailing slash before joining. For example, "/a/b/" becomes "/a/b" and
                // then "/a/b/" plus the backup file name, so the joined path has a single
                // separator.
                String db_sub_dir = path.substring(path.length() - 1, path.length());
                if (db_sub_dir.equals("/"))
                    path = path.substring(0, path.length() - 1);
                path = path + "/" + DatabaseCopier.getBackupFileName(fragment.h());

                File f = new File(path);
                // Restore stops here with msg_not_found_backup_file when no backup file exists,
                // before progress is turned on.
                if (!f.exists()) {
                    View view = fragment.h().findViewById(R.id.container);
                    SnackMessage.make(view, fragment.n(R.string.msg_not_found_backup_file)).show();
                    return;
                }

                // Set Activity Progress
                boolean is_progress=true;
                ActivityProgress.setActive(fragment.K(),is_progress);

                // Execute restore
                SpeechActivity host = (SpeechActivity) fragment.K();
                ServiceGolttona.activeHost = host;

                Intent srv = new Intent(host, ServiceGolttona.class);
                // Action 3 uses the same Directory and File extras as the backup in case 0.
                srv.putExtra("Action", 3);
                srv.putExtra("Directory", DatabaseCopier.getBackupDir(host.getBaseContext()));
                srv.putExtra("File", DatabaseCopier.getBackupFileName(host.getBaseContext()));

                host.startService(srv);

                // Write log
                CompatHelper.logCommonEvent(host, "DatabaseRestore", "-", null);

                break;
            }
            case 2: {

                // Busy: show in-progress message and return
                if (ServiceGolttona.isRoundSummaryEnabled(fragment.K())) {
                    View view = fragment.K().findViewById(R.id.container);
                    SnackMessage.make(view, fragment.n(R.string.msg_inprogress)).show();
                    return;
                }

                // Open file selection
                Intent intent = new Intent(fragment.h(), ActivitySelectFile.class);
                // Mode 2001 is the value DbResultHandler.e treats as a move and answers by
                // starting the service with Action 2.
                intent.putExtra("Mode", 2001);

                // The picker starts at getExternalFilesDir(null) with the name of the database
                // file MilaTiaDatabase currently reports.
                String db_dir = fragment.L().getExternalFilesDir(null).getAbsolutePath();
                String db_file = MilaTiaDatabase.getDatabaseFile(fragment.h()).getName();
                intent.putExtra("Directory", db_dir);
                intent.putExtra("File", db_file);

                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                fragment.selectFileLauncher.a(intent);

                break;
            }
            case 3: {

                // Busy: show in-progress message and return
                if (ServiceGolttona.isRoundSummaryEnabled(fragment.K())) {
                    View view = fragment.K().findViewById(R.id.container);
                    SnackMessage.make(view, fragment.n(R.string.msg_inprogress)).show();
                    return;
                }

                // If db using application db, show msg and quit.
                File appdb = fragment.K().getDatabasePath("Golttona.db");
                if (appdb.getPath().equals(MilaTiaDatabase.getDatabaseFile(fragment.K()).getPath())) {
                    View view = fragment.K().findViewById(R.id.container);
                    SnackMessage.make(view, fragment.n(R.string.msg_already_init)).show();
                    return;
                }

                // Set Activity Progress
                boolean is_progress=true;
                ActivityProgress.setActive(fragment.K(),is_progress);

                // Execute reset
                SpeechActivity host = (SpeechActivity) fragment.K();
                ServiceGolttona.activeHost = host;

                Intent srv = new Intent(host, ServiceGolttona.class);
                // Reset sends Action 2, the same code the move in DbResultHandler sends, but
                // points it at Golttona.db in the default database directory.
                srv.putExtra("Action", 2);
                srv.putExtra("Directory", host.getDatabasePath("Golttona.db").getParent());
                srv.putExtra("File", "Golttona.db");

                host.startService(srv);

                break;
            }
            // default sits with case 4, so any unknown action code opens the directory picker.
            default:
            case 4: {

                // Busy: show in-progress message and return
                if (ServiceGolttona.isRoundSummaryEnabled(fragment.K())) {
                    View view = fragment.K().findViewById(R.id.container);
                    SnackMessage.make(view, fragment.n(R.string.msg_inprogress)).show();
                    return;
                }

                // Make sure the backup directory exists
                String dir = DatabaseCopier.getBackupDir(fragment.K());
                File f = new File(dir);
                // mkdir creates only the final directory, not missing parents.
                if (!f.exists()) f.mkdir();

                // Open directory selection
                Intent intent = new Intent(fragment.K(), ActivitySelectFile.class);
                // DbResultHandler.e handles Mode 2002 by saving BackupDir and BackupFile and
                // refreshing the displayed backup path.
                intent.putExtra("Mode", 2002);
                intent.putExtra("Directory", dir);
                intent.putExtra("File", DatabaseCopier.getBackupFileName(fragment.K()));

                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                fragment.selectFileLauncher.a(intent);

                break;
            }
        }

    }
}
