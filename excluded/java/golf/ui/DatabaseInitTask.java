/*
 * Prepares the golf database and then either starts the golf service or loads the round directly.
 * s() records in needsService whether the round summary is enabled for pendingActivity and raises
 * the progress flag if so; n() drops Golf.db unless its version is 100, runs the score database's
 * i(this), then takes one of the two paths. t(Object) shows progress for Totals values and reacts
 * to Integer values.
 */
package golf.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.g_2;

import com.fenvelor.android.golttona.ApplicationGolfine;
import com.fenvelor.android.golttona.engin.servce.ServiceGolttona;
import com.fenvelor.android.golttona.main.ActivityMain;
import com.fenvelor.golttonaF.R;

import dbcheck.ScoreDatabase;
import app.golf.GolfDataManager;
import progress.ProgressFlag;
import golf.score.Totals;

import java.io.File;
import java.io.IOException;

public final class DatabaseInitTask extends g_2 {
    public final ActivityMain activity;
    /**
     * pendingActivity serves the service check, progress flag and service intent; activity
     * supplies the database context, views and mainController.
     */
    public ActivityMain pendingActivity= null;
    public final ApplicationGolfine application;
    /**
     * False until s() sets it; if s() has not run before n(), n() takes the direct-load path.
     */
    public boolean needsService;

    public DatabaseInitTask(ActivityMain activity, ActivityMain pre){
        super(8);
        this.activity = activity;
        this.application = (ApplicationGolfine) activity.getApplication();
        this.needsService = false;
        this.pendingActivity = pre;
    }


    /**
     * Clears the activity's mainController; r() does the same.
     */
    @Override
    public void f() {
        this.activity.mainController = null;
    }

    @Override
    public void n(){
        ActivityMain activity = this.pendingActivity;
        ServiceGolttona.isRoundSummaryEnabled(activity);

        // Delete the existing database unless it is at version 100.
        g_2 copy = new ScoreDatabase(1);
        Context dbContext = this.activity;
        copy.b = dbContext;
        System.currentTimeMillis();
        copy.b = dbContext;
        SQLiteDatabase current = (SQLiteDatabase) copy.a;
        int outdated = 1;
        // With no open handle the file on disk is opened read-only just to read its version; a
        // missing file leaves outdated at 1, so deleteDatabase is still called.
        if (current == null) {
            File databasePath = dbContext.getDatabasePath("Golf.db");
            if (databasePath.exists()) {
                String path = databasePath.getPath();
                if (copy.a != null) {
                    copy.c();
                }
                File file = new File(path);
                SQLiteDatabase database;
                try {
                    database = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
                    copy.a = database;
                } catch (Exception e) {
                    if (copy.a != null) {
                        copy.c();
                    }
                    throw e;
                }
                // Only exactly 100 keeps the file: version 99 or 101 both leave outdated at 1.
                if (database.getVersion() == 100) {
                    outdated = 0;
                }
                copy.c();
            }
        } else if (current.getVersion() == 100) {
            outdated = 0;
        }
        if (outdated != 0) {
            SQLiteDatabase.deleteDatabase(dbContext.getDatabasePath("Golf.db"));
        }
        try {
            copy.i(this);
        } catch (IOException e) {
        }
        System.currentTimeMillis();

        if (this.needsService) {
            ServiceGolttona.activeHost = activity;
            Context context = activity;
            Intent svc_intent = new Intent(context, ServiceGolttona.class);
            // Each update flag is copied from the ServiceGolttona preferences, false when never
            // stored, and sent along with Action 999.
            SharedPreferences preference = activity.getSharedPreferences("ServiceGolttona", 0);
            svc_intent.putExtra("Update104", preference.getBoolean("Update104", false));
            svc_intent.putExtra("Update110", preference.getBoolean("Update110", false));
            svc_intent.putExtra("Update112", preference.getBoolean("Update112", false));
            svc_intent.putExtra("Action", 999);
            context.startService(svc_intent);
        } else {
            GolfDataManager data = this.application.getDataManager();
            // The round is loaded only when none is held yet, so an existing round is kept.
            if (data.data == null) {
                long started = System.currentTimeMillis();
                data.data = data.loadRound();
                long stopped = System.currentTimeMillis();
            }
            this.u(100);
        }
    }

    @Override
    public void t(Object x) {
        // Payloads are told apart by class name; anything that is not Totals must be an Integer,
        // or the cast below throws.
        String status = x.getClass().toString();
        if (status.equals(Totals.class.toString())) {
            Totals totals = (Totals) x;
            // Progress is total over back as a truncated percentage: total 45 and back 180 give
            // 25.0, so the bar shows 25.
            float percent_completed = ((float)totals.total / totals.back * 100);
            int percent = (int) percent_completed;
            TextView statusTextView = (TextView)this.activity.findViewById(R.id.txtDBStatus);
            ProgressBar barProgress = (ProgressBar)this.activity.findViewById(R.id.prgDBProgress);
            if (statusTextView.getVisibility() != View.VISIBLE) {statusTextView.setVisibility(View.VISIBLE);}
            if (barProgress.getVisibility() != View.VISIBLE) {barProgress.setVisibility(View.VISIBLE);}
            barProgress.setProgress(percent);
        }
        else {
            TextView statusTextView = (TextView)this.activity.findViewById(R.id.txtDBStatus);
            ProgressBar barProgress = (ProgressBar)this.activity.findViewById(R.id.prgDBProgress);
            if (statusTextView.getVisibility() == View.VISIBLE) {statusTextView.setVisibility(View.GONE);}
            if (barProgress.getVisibility() == View.VISIBLE) {barProgress.setVisibility(View.GONE);}
            Integer work = (Integer) x;
            // Only the value 100 clears the flag and shows the main screen; other integers just
            // hide the status views.
            if (work == 100) {
                ProgressFlag.update(this.pendingActivity, Boolean.FALSE);
                ActivityMain.showMain(this.activity);
            }
        }
    }

    @Override
    public void r() {
        this.activity.mainController = null;
    }

    @Override
    public void s() {
        ActivityMain activity = this.pendingActivity;
        // Stored for n(), which picks between starting the service and loading the round from this
        // value.
        this.needsService = (ServiceGolttona.isRoundSummaryEnabled(activity));
        if (needsService) {
            ProgressFlag.update(activity, Boolean.TRUE);
        }
    }



}
