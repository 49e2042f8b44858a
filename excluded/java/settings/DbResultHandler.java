/*
 * One handler class answers both the service and the file picker for DbSettingFragment.
 * DbSettingFragment stores instances in ServiceGolttona's static fields and also passes one to J
 * when building selectFileLauncher. onResult turns progress off and shows a snack for a nonzero
 * message id. onDone and onDone2 set result codes -999 and 999 and finish the host. e reads Mode,
 * Directory and File from the returned intent: 2002 saves a new backup location and refreshes the
 * labels, while 2001 starts ServiceGolttona to move the database.
 */
package settings;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.fenvelor.android.golttona.engin.servce.ServiceGolttona;
import com.fenvelor.golttonaF.R;

import app.backup.DoneListener;
import app.backup.FinishListener;
import app.backup.ResultListener;
import app.dialog2.SpeechActivity;
import app.scorecard.db.DatabaseCopier;
import app.util.CompatHelper;
import binding.TextBinder;
import progress.ActivityProgress;
import snack.SnackMessage;

import java.util.Locale;

public final class DbResultHandler implements FinishListener, DoneListener, ResultListener, androidx.activity.result.b_2 {

    public final DbSettingFragment fragment;

    public DbResultHandler(DbSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDone2() {

        // Finish Activity
        try {
            // Any IllegalStateException from setResult or finish is ignored here, unlike onDone,
            // which has no catch.
            fragment.K().setResult(999);
            fragment.K().finish();
        } catch (IllegalStateException e) {
            // No action
        }
    }

    @Override
    public void onDone() {

        // Finish Activity
        fragment.K().setResult(-999);
        fragment.K().finish();

    }

    @Override
    public void onResult(int result_code, int message_id) {

        // Set Activity Progress
        boolean is_progress=false;
        ActivityProgress.setActive(fragment.K(),is_progress);

        // Skip Action for stay on View
        if (message_id == 0) return;

        // Show Snack message
        View view = fragment.K().findViewById(R.id.container);
        SnackMessage.make(view, fragment.n(message_id)).show();

    }

    @Override
    public void e(Object result) {
        androidx.activity.result.a_2 r=(androidx.activity.result.a_2)result;

        // Retrieve database backup file path
        Intent intent = r.v;
        // With no intent nothing happens. A missing Mode reads as 0 and matches neither branch.
        if (intent != null) {

            int mode = intent.getIntExtra("Mode", 0);
            String directory = intent.getStringExtra("Directory");
            String file = intent.getStringExtra("File");

            if (mode == 2002) {

                // Store into settings
                SharedPreferences prefs = fragment.L().getSharedPreferences(
                        "java.lang.Class", android.content.Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("BackupDir", directory);
                editor.apply();
                prefs = fragment.L().getSharedPreferences(
                        "java.lang.Class", android.content.Context.MODE_PRIVATE);
                editor = prefs.edit();
                editor.putString("BackupFile", file);
                editor.apply();

                // Update Backup display path
                String path = DatabaseCopier.getBackupDir(fragment.h());
                String filename = DatabaseCopier.getBackupFileName(fragment.h());
                String fullPath = path + "/" + filename;
                String backupDir = String.format(Locale.getDefault(),
                        fragment.n(R.string.msg_backup_dir_name), fullPath);

                // Reads fragment.rootView, so the fragment's view must already have been inflated
                // by w.
                TextView txtBackupDir = (TextView) fragment.rootView.findViewById(R.id.txtBackupDir);
                TextBinder.bind(txtBackupDir, backupDir);
                fragment.showLastBackup(false);

                // Write log
                CompatHelper.logCommonEvent(fragment.h(), "DatabasePathChange", "-", null);

            } else if (mode == 2001) {

                // Set Activity Progress
                boolean is_progress=true;
                ActivityProgress.setActive(fragment.K(),is_progress);

                // Execute Move
                SpeechActivity host = (SpeechActivity) fragment.K();
                ServiceGolttona.activeHost = host;
                Intent srv = new Intent(host, ServiceGolttona.class);

                // Action 2 carries the picked directory and file; the reset in DbClickListener
                // sends the same code.
                srv.putExtra("Action", 2);
                srv.putExtra("Directory", directory);
                srv.putExtra("File", file);

                host.startService(srv);

                // Write log
                CompatHelper.logCommonEvent(fragment.h(), "DatabaseMove", "-", null);

            }
        }
    }
}
