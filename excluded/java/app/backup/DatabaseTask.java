/*
 * Backs up, moves or restores the app's SQLite database on behalf of ServiceGolttona, with mode
 * choosing the action and the static task slot and handlers it uses on ServiceGolttona. n does the
 * work from dirPath and fileName, which must be set before it runs, and leaves a message in error,
 * where an empty string means success. s builds a progress dialog, t feeds it progress values, and
 * r closes it, clears the mode's static task slot, stops the service and then either updates the
 * settings screen or sends a code to ServiceGolttona.errorListener. f clears the slot and stops
 * the service without reporting anything. After a successful restore, r starts a StorageCheckTask
 * instead of stopping the service.
 */
package app.backup;

import callbacks.ResultContract;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import androidx.fragment.app.g_2;

import app.scorecard.db.DatabaseCopier;
import app.util.CompatHelper;

import format.DecimalFormats;

import com.fenvelor.android.golttona.engin.servce.ServiceGolttona;
import com.fenvelor.golttonaF.R;

import notice.Notice;

import golf.score.Totals;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import milatia.db.MilaTiaDatabase;
import settings.DbResultHandler;
import settings.DbSettingFragment;
import settings.WaitDialog;
import uistate.ActivityState;

public final class DatabaseTask extends g_2 {
    public final ServiceGolttona service;
    // 0: backup, 1: move, other: restore
    public final int mode;
    /**
     * Stays null when buildDialog returns null, and every later use checks for null first.
     */
    public WaitDialog progress = null;
    /**
     * Starts empty, so a mode that never sets a message counts as success; r branches on isEmpty.
     */
    public String error = "";
    /**
     * Set by the caller before n runs; dirPath + "/" + fileName forms the backup file path.
     */
    public String dirPath;
    public String fileName;

    public DatabaseTask(ServiceGolttona service, int mode) {
        super(8);
        this.mode = mode;
        this.service = service;
    }

    @Override
    public final void f() {
        // Each branch clears only its own static task slot and calls ActivityState.setBusy with
        // false through that mode's handler; no error is reported here.
        switch(mode) {
            case 0: {
                ServiceGolttona.typeOneTask = null;
                service.stopSelf();

                DbResultHandler dbResultHandler = ServiceGolttona.firstSessionStore;
                if(dbResultHandler != null) {
                    ActivityState.setBusy(dbResultHandler.fragment.K(), false);
                }

                break;
            }

            case 1: {
                ServiceGolttona.typeTwoTask = null;
                service.stopSelf();

                DbResultHandler dbResultHandler = ServiceGolttona.fifthSessionStore;
                if(dbResultHandler != null) {
                    ActivityState.setBusy(dbResultHandler.fragment.K(), false);
                }

                break;
            }

            default: {
                ServiceGolttona.typeThreeTask = null;
                service.stopSelf();

                DbResultHandler dbResultHandler = ServiceGolttona.thirdSessionStore;
                if(dbResultHandler != null) {
                    ActivityState.setBusy(dbResultHandler.fragment.K(), false);
                }

                break;
            }
        }
    }

    @Override
    public final void n() {
        switch(mode) {
            case 0: {
                // Backup delegates entirely to ServiceGolttona.runAndGetError, and its returned
                // message becomes error.
                error = ServiceGolttona.runAndGetError(service, dirPath, fileName, this);
                break;
            }

            case 1: {
                error = ServiceGolttona.runAndGetError(service, dirPath, fileName, this);
                // The old database file is deleted and the new location saved only after the copy
                // succeeded, so a failed move leaves the current database and preference
                // untouched.
                if(error.isEmpty()) {
                    final String path = MilaTiaDatabase.get(service.getBaseContext()).getPath();
                    final File db = new File(path);
                    if(db.exists()) {
                        SQLiteDatabase.deleteDatabase(db);
                    }

                    final SharedPreferences.Editor editor = service.getBaseContext().getSharedPreferences("Golttona", Context.MODE_PRIVATE).edit();
                    // Saved as one joined path under DatabaseDir in the private Golttona
                    // preferences, e.g. dirPath /sdcard/Backups and fileName golf.db give
                    // /sdcard/Backups/golf.db.
                    editor.putString("DatabaseDir", dirPath + "/" + fileName);
                    editor.apply();
                }
                break;
            }

            default: {
                // Used only to check the chosen file; the live database is reached through
                // MilaTiaDatabase.get.
                final MilaTiaDatabase dbHolder = new DatabaseCopier();
                String path = MilaTiaDatabase.get(service.getBaseContext()).getPath();
                String backup = dirPath + "/" + fileName;
                File f = new File(backup);
                String result = "";

                // The checks stop at the first failure, in this order: a missing file gives
                // err_db_file2, the live database chosen as its own source gives err_db_file, and
                // a header or open failure gives err_db_file3.
                if(!f.exists()) {
                    result = service.getString(R.string.err_db_file2);
                } else {
                    String dbpath = MilaTiaDatabase.get(service.getBaseContext()).getPath();
                    if (f.getPath().equals(dbpath)) {
                        result = service.getString(R.string.err_db_file);
                    } else {
                        File ff = new File(f.getPath());
                        byte[] buffer = new byte[16];
                        // SQLite file header "SQLite format 3\0"
                        byte[] header = {0x53, 0x51, 0x4c, 0x69, 0x74, 0x65, 0x20, 0x66, 0x6f, 0x72, 0x6d, 0x61, 0x74, 0x20, 0x33, 0x00};
                        boolean sqliteDb = false;
                        if (ff.exists() && !ff.isDirectory()) {
                            try (InputStream is = new FileInputStream(f.getPath())) {
                                // A read yielding fewer than 16 bytes, such as from a 10-byte
                                // file, leaves sqliteDb false; otherwise any byte that differs
                                // from the header clears it.
                                if (is.read(buffer) == buffer.length) {
                                    sqliteDb = true;
                                    for (int i = 0; i < header.length; i++) {
                                        if (buffer[i] != header[i]) {
                                            sqliteDb = false;
                                            break;
                                        }
                                    }
                                }
                            } catch (IOException ignored) {
                                sqliteDb = false;
                            }
                        }

                        // the header matches; make sure the file really opens as a database
                        if (sqliteDb) {
                            try {
                                // Any exception from opening or verifying counts as not a
                                // database, and close runs in both cases.
                                dbHolder.openPath(f.getPath());
                                dbHolder.verify();
                            } catch (Exception ignored) {
                                sqliteDb = false;
                            }
                            dbHolder.close();
                        }

                        if (!sqliteDb) {
                            result = service.getString(R.string.err_db_file3);
                        }
                    }
                }

                // The copy runs only when every check passed; a false return and an exception both
                // give err_db_file4, while error stays empty on success.
                error = result;
                if (error.isEmpty()) {
                    try {
                        if (!DatabaseCopier.copy(backup, path, this)) {
                            error = service.getString(R.string.err_db_file4);
                        }
                    } catch (Exception ignored) {
                        error = service.getString(R.string.err_db_file4);
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void r() {
        // Each branch dismisses and drops the dialog first, so any later t call finds progress
        // null and does nothing.
        switch(mode) {
            case 0: {
                if (progress != null) {
                    progress.Q(false, false);
                }

                progress = null;
                ServiceGolttona.typeOneTask = null;
                service.stopSelf();

                // On success the backup handler shows the msg_backuped notice in the container
                // view and calls refresh(true); on failure errorListener receives code 1 with
                // msg_backup_err.
                if (error.isEmpty()) {
                    DbResultHandler dbResultHandler = ServiceGolttona.statusWriter;
                    if (dbResultHandler != null) {
                        DbSettingFragment fragment = dbResultHandler.fragment;
                        Notice.make(fragment.K().findViewById(R.id.container), fragment.n(R.string.msg_backuped)).show();
                        fragment.refresh(true);
                        ActivityState.setBusy(fragment.K(), false);
                    }
                } else {
                    ResultListener errorListener = ServiceGolttona.errorListener;
                    if (errorListener != null) {
                        errorListener.onResult(1, R.string.msg_backup_err);
                    }
                }
                break;
            }

            case 1: {
                if (progress != null) {
                    progress.Q(false, false);
                }

                progress = null;
                ServiceGolttona.typeTwoTask = null;
                service.stopSelf();

                if (error.isEmpty()) {
                    DbResultHandler dbResultHandler = ServiceGolttona.fourthSessionStore;
                    if (dbResultHandler != null) {
                        DbSettingFragment fragment = dbResultHandler.fragment;
                        // Reads the path again through MilaTiaDatabase.get and formats it with
                        // msg_db_file_name, so the txtDbFile label shows the location after the
                        // move.
                        String path = String.format(Locale.getDefault(), fragment.n(R.string.msg_db_file_name), MilaTiaDatabase.get(fragment.h()).getPath());
                        CompatHelper.animateTextChange(fragment.rootView.findViewById(R.id.txtDbFile), path);
                        ActivityState.setBusy(fragment.K(), false);
                    }
                } else {
                    ResultListener errorListener = ServiceGolttona.errorListener;
                    if (errorListener != null) {
                        // Move failures report code 2 with msg_move_err.
                        errorListener.onResult(2, R.string.msg_move_err);
                    }
                }
                break;
            }

            default: {
                if (progress != null) {
                    progress.Q(false, false);
                }

                progress = null;
                if (error.isEmpty()) {
                    // The service is not stopped here; StorageCheckTask calls stopSelf itself in
                    // f, and in r when denied is false.
                    StorageCheckTask job = new StorageCheckTask(service);
                    job.k();
                    ServiceGolttona.typeThreeTask = null;
                } else {
                    ServiceGolttona.typeThreeTask = null;
                    service.stopSelf();

                    ResultListener errorListener = ServiceGolttona.errorListener;
                    if (errorListener != null) {
                        // Restore failures report code 3 with msg_restor_err after the service is
                        // stopped.
                        errorListener.onResult(3, R.string.msg_restor_err);
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void s() {
        // All three modes get the same dialog with progressStyle 1 and differ only in the
        // ResultContract code set as the cancel callback: 7, 9 or 10.
        switch(mode) {
            case 0: {
                progress = ServiceGolttona.buildDialog(service);
                if(progress != null) {
                    progress.progressStyle = 1;
                    progress.applyProgressStyle();
                    progress.cancelCallback = new ResultContract(7);
                }
                break;
            }

            case 1: {
                progress = ServiceGolttona.buildDialog(service);
                if(progress != null) {
                    progress.progressStyle = 1;
                    progress.applyProgressStyle();
                    progress.cancelCallback = new ResultContract(9);
                }
                break;
            }

            default: {
                progress = ServiceGolttona.buildDialog(service);
                if(progress != null) {
                    progress.progressStyle = 1;
                    progress.applyProgressStyle();
                    progress.cancelCallback = new ResultContract(10);
                }
                break;
            }
        }
    }

    @Override
    public final void t(Object obj) {
        switch(mode) {
            case 0: {
                // obj must be a Totals, or the cast throws ClassCastException; with front 7105,
                // back 200 and total 50, the dialog shows 50 out of a maximum of 200.
                final Totals totals = (Totals) obj;
                // 7105 marks a progress update
                if (totals.front == 7105) {
                    if (progress != null) {
                        progress.setMaxProgress(totals.back);
                        progress.setProgress(totals.total);
                    }
                }
                break;
            }

            case 1: {
                final Totals totals = (Totals) obj;
                if (totals.front == 7105) {
                    if (progress != null) {
                        progress.setMaxProgress(totals.back);
                        progress.setProgress(totals.total);
                    }
                }
                break;
            }

            default: {
                final Totals totals = (Totals) obj;
                if (totals.front == 7105) {
                    if (progress != null) {
                        progress.setMaxProgress(totals.back);
                        progress.setProgress(totals.total);
                    }
                } else {
                    // Only restore mode handles other front values, passing them to
                    // DecimalFormats.report with 2; backup and move drop them.
                    DecimalFormats.report(totals.front, 2);
                }
                break;
            }
        }
    }
}
