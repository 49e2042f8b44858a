/*
 * Runs one of two jobs on the application's GolfDataManager: mode 0 tidies the golf database, any
 * other mode saves the current round.
 */
package golf.ui;

import android.database.Cursor;

import com.fenvelor.android.golttona.ApplicationGolfine;
import com.fenvelor.android.golttona.main.ActivityMain;

import db.GolfDatabase;
import app.golf.GolfDataManager;
import app.scorecard.db.DatabaseCopier;

public final class DatabaseCleanupTask implements Runnable {
    public final int mode;
    public final ActivityMain activity;

    public DatabaseCleanupTask(ActivityMain main, int mode) {
        this.mode = mode;
        this.activity = main;
    }

    @Override
    public void run() {
        switch (mode){
            case 0:
                cleanDatabase();
                return;
            default:
                saveRound();
        }

    }

    private void cleanDatabase() {
        ApplicationGolfine application = (ApplicationGolfine) activity.getApplication();
        GolfDataManager data = application.getDataManager();
        long starttime = System.currentTimeMillis();

        // The DatabaseCopier is opened with the data manager's context, and every statement below
        // runs inside one transaction committed only at the end.
        GolfDatabase myDB = new DatabaseCopier();
        myDB.open((ApplicationGolfine) data.context, null);
        myDB.beginTransaction();

        long stepStartTime = System.currentTimeMillis();

        // Remove score details with a negative hole order
        myDB.database.execSQL("DELETE FROM SCORE_DETAIL WHERE  HOLE_ORDER < 0");
        stepStartTime = System.currentTimeMillis();

        int count = 0;
        Cursor data1 = null;
        try {
            // COUNT(*) always yields one row, so getInt(0) reads the number of flagged clubs; the
            // cursor is closed in finally even if the read throws.
            data1 = myDB.database.rawQuery("SELECT COUNT(*) FROM GOLF_GEAR WHERE DELETE_FRAG=1", null);
            data1.moveToFirst();
            count = Integer.valueOf(data1.getInt(0)).intValue();
        } finally {
            if (data1 != null) {
                data1.close();
            }
        }
        // Clubs flagged as deleted: detach them from score details, then remove them.
        if (count > 0) {
            stepStartTime = System.currentTimeMillis();
            // The UPDATE must run first because its subquery reads the flagged GOLF_GEAR rows: a
            // flagged club with SEQ_NO 7 turns every SHOT_CLUB_NO of 7 into 0 before row 7 is
            // deleted. Null club numbers become 0 too, but only when some club is flagged.
            myDB.database.execSQL("UPDATE SCORE_DETAIL SET SHOT_CLUB_NO = 0 WHERE SHOT_CLUB_NO IS NULL OR SHOT_CLUB_NO IN (SELECT SEQ_NO FROM GOLF_GEAR WHERE DELETE_FRAG=1)");

            stepStartTime = System.currentTimeMillis();
            myDB.database.execSQL("DELETE FROM GOLF_GEAR WHERE DELETE_FRAG=1 ");
            stepStartTime = System.currentTimeMillis();
        }
        myDB.commitTransaction();
        myDB.close();
        stepStartTime = System.currentTimeMillis();
    }

    private void saveRound(){
        ApplicationGolfine application = (ApplicationGolfine) activity.getApplication();
        GolfDataManager data = application.getDataManager();
        data.saveRound();
    }
}
