/*
 * Runs one of three kinds of background database work, chosen by the constructor and recorded in
 * mode: a resumable pass over every score book for the service (mode 0), grouped queries that feed
 * bar rows to a graph fragment (mode 1), and a load of one club's courses and tees for a course
 * search dialog (mode 2). n() does the database work and passes intermediate objects to u(). t()
 * takes a Totals in mode 0 or a GraphSeriesState in mode 1 and updates dialog progress or adds
 * views. s() prepares the UI or database beforehand, and r() and f() tear things down. host holds
 * the owner given to the constructor and payload holds the object each mode shares between these
 * methods; in mode 1, n() queries the copier that s() opens.
 */
package app.backup;

import handlers.ResultContract;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.g_2;
import androidx.fragment.app.m_2;

import com.fenvelor.android.golttona.engin.servce.ServiceGolttona;
import com.fenvelor.golttonaF.R;
import com.google.android.gms.internal.ads.bh;

import golf.score.Scorecard2;
import golf.score.Totals;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Locale;

import anim.ViewVisibilityListener;
import app.analysis2.BarGraphFragment;
import app.analysis2.GraphSeriesState;
import app.search.CourseSearchDialog;
import app.scorecard.db.DatabaseCopier;
import app.scorecard.db.MilaTiaLoader;
import app.scorecard.db.MilaTiaWriter;
import app.scorecard.db.ScoreDetailDao;
import app.work.core.ViewInflater;
import milatia.db.MilaTiaDatabase;
import coursedb.ScoreDatabase;
import settings.WaitDialog;

public final class BackgroundTask extends g_2
{
    /**
     * Owner given to the constructor; each mode casts it back to the one type its constructor
     * accepted, so mode and host must always stay paired.
     */
    public final Object host;
    /**
     * 0 for the service, 1 for the bar graph fragment, 2 for the course search dialog; every
     * override switches on this value.
     */
    public final int mode;
    /**
     * Shared per-mode object: null and then the WaitDialog built in s() for mode 0, the
     * DatabaseCopier for mode 1, and for mode 2 the course result stored by n(), which stays null
     * until then because that constructor leaves it unset.
     */
    public Object payload;

    public BackgroundTask(CourseSearchDialog dlg)
    {
        super(8);
        this.mode = 2;
        this.host = dlg;
    }

    public BackgroundTask(ServiceGolttona svc)
    {
        super(8);
        this.mode = 0;
        this.host = svc;
        this.payload = null;
    }

    /**
     * The copier is created here but only opened in s(); r() or f() closes it again.
     */
    public BackgroundTask(BarGraphFragment frag)
    {
        super(8);
        this.mode = 1;
        this.host = frag;
        this.payload = new DatabaseCopier();
    }

    private void reset()
    {
    }

    private void clearBuffer(Object arg)
    {
    }

    /**
     * Only meaningful in mode 2 after n() has stored its result; in the other modes payload holds
     * a different type and the cast fails.
     */
    public bh getCourse()
    {
        return (bh) this.payload;
    }

    @Override
    public final void n()
    {
        switch (mode)
        {
            case 0:
            {
                // Service pass: marks the work as pending, walks every score book from the saved
                // cursor position applying the upgrades selected by the launching intent, then
                // clears the pending state.
                ServiceGolttona svc = (ServiceGolttona) this.host;
                boolean upd104;
                boolean upd110;
                boolean upd112;
                String sql;
                String sqlTbl;
                int i;
                int cnt;
                int batch;
                MilaTiaDatabase db;
                Cursor cs;
                MilaTiaWriter writer;

                // Mark pending work
                SharedPreferences.Editor spe = svc.getBaseContext()
                    .getSharedPreferences("ServiceGolttona", 0).edit();
                // The 999 marker is written both to preferences and to the static pendingAction;
                // both stay set while the pass runs and are cleared after the loop, whether it
                // finished, found nothing or stopped early.
                spe.putInt("AddRoundSummary", 999);
                ServiceGolttona.pendingAction = 999;
                spe.apply();

                // Store which features need update
                Intent intent = svc.lastIntent;
                SharedPreferences.Editor spe2 = svc.getSharedPreferences("ServiceGolttona", 0).edit();
                // The three upgrade flags from lastIntent are copied into preferences; they are
                // read again from the same intent below and removed from preferences after the
                // loop.
                spe2.putBoolean("Update104", intent.getBooleanExtra("Update104", false));
                spe2.putBoolean("Update110", intent.getBooleanExtra("Update110", false));
                spe2.putBoolean("Update112", intent.getBooleanExtra("Update112", false));
                spe2.apply();

                // Open database and process
                db = new DatabaseCopier();
                // A fresh copier on the application context; its raw database is shared by the
                // writer, the DAO and the loader created below.
                db.open(svc.getApplicationContext(), null);
                intent = svc.lastIntent;
                System.currentTimeMillis();
                SQLiteDatabase rawDb = db.database;
                writer = new MilaTiaWriter(rawDb);

                // Each flag selects one upgrade applied per book; any combination is allowed, and
                // with none set the loop still walks every book and records progress.
                upd104 = intent.getBooleanExtra("Update104", false);
                upd110 = intent.getBooleanExtra("Update110", false);
                upd112 = intent.getBooleanExtra("Update112", false);

                work:
                {
                    // Ascending book numbers define the cursor positions that the stored progress
                    // value refers to, so this order must stay stable between runs.
                    sql = "SELECT BOOK_NO FROM SCORE_BOOK ORDER BY BOOK_NO";
                    try {
                        cs = db.database.rawQuery(sql, null);
                    } catch (Exception e) {
                        // A failed query skips straight to closing the database and clearing the
                        // pending state.
                        break work;
                    }

                    cnt = cs.getCount();
                    // No books means nothing to upgrade; the cursor is closed here because this
                    // branch never reaches the finally below.
                    if (cnt == 0) {
                        cs.close();
                        break work;
                    }

                    // Reads the saved cursor position: a missing row or a NULL value starts at 0,
                    // otherwise the text is parsed as an int.
                    sqlTbl = "SELECT PROPERTY_VALUE FROM USER_PROPERTY WHERE PROPERTY_NAME = 'VersionupProgress'";
                    Cursor progress = rawDb.rawQuery(sqlTbl, null);

                    try {
                        progress.moveToFirst();
                        if (progress.getCount() == 0) {
                            i = 0;
                        } else {
                            i = progress.isNull(0) ? 0 : Integer.parseInt(progress.getString(0));
                        }
                    } finally {
                        progress.close();
                    }

                    // Resume from the last recorded position
                    cs.moveToPosition(i);

                    String insertSql = "INSERT INTO ROUND_SUMMARY(  BOOK_NO,  PLAYER_ID,  SUMMARY_ID,  NINE,  PAR,  HOLE_CNT,  TOTAL_PAR,  DATA_VALUE )VALUES(?, ?, ?, ?, ?, ?, ?, ?)";
                    // The compiled insert is kept on the writer only for the duration of the loop;
                    // the finally closes it and clears the field.
                    writer.summaryStatement = rawDb.compileStatement(insertSql);

                    ScoreDetailDao dao = new ScoreDetailDao(db.context, rawDb);
                    MilaTiaLoader loader = new MilaTiaLoader(db.context, rawDb);
                    // All per-book work runs inside a transaction that the loop splits into
                    // batches of 50.
                    db.beginTransaction();
                    batch = 0;

                    try {
                        do {
                            int bookNo = cs.getInt(0);
                            Scorecard2 book = loader.loadMilaTia(bookNo);
                            Totals t = new Totals();
                            // front carries the 7105 marker that t() checks, back the book count
                            // and total the 1-based position; at cursor position 9 of 120 books
                            // the dialog shows 10 of 120.
                            t.front = 7105;
                            t.back = cnt;
                            int next = t.total = i + 1;
                            u(t);

                            // When p() returns true, the transaction is ended directly on the raw
                            // database without being marked successful, so SQLite discards the
                            // uncommitted batch, including its progress row. The DAO statements
                            // are closed here because the finally only closes the writer statement
                            // and the cursor.
                            if (p()) {
                                if (db.database != null) db.database.endTransaction();
                                if (dao.insertStatement != null) dao.insertStatement.close();
                                if (dao.deleteStatement != null) dao.deleteStatement.close();
                                if (dao.countStatement != null) dao.countStatement.close();
                                break;
                            }

                            // The upgrades run in this order for each book; the caption is bound
                            // as a parameter, while bookNo comes from an integer column.
                            if (upd104) writer.rebuildRoundSummary(book, bookNo);
                            if (upd110) writer.updateShotClubNo(book, bookNo, dao);
                            if (upd112) rawDb.execSQL(
                                "UPDATE SCORE_BOOK SET CAPTION=? WHERE BOOK_NO = " + bookNo,
                                new String[]{book.getCaption()});

                            // batch counts books since the last split: positions 0 to 49 bring it
                            // to 50, so the first commit falls after position 49 and the next
                            // after position 99.
                            batch += 1;
                            // Commit every 50 books
                            if (batch >= 50) {
                                db.commitTransaction();
                                db.beginTransaction();
                                batch = 0;
                            }

                            // Progress is replaced rather than updated: the old row is deleted and
                            // position i is inserted as text, which the read above parses back. It
                            // is written after the batch check, so it joins the transaction begun
                            // there.
                            rawDb.execSQL("DELETE FROM USER_PROPERTY WHERE PROPERTY_NAME = 'VersionupProgress'");
                            rawDb.execSQL(
                                "INSERT INTO USER_PROPERTY(PROPERTY_NAME, PROPERTY_VALUE) VALUES(?,?)",
                                new String[]{"VersionupProgress", "" + i});

                            // On the last book the remaining partial batch is committed, then the
                            // progress row is deleted in its own committed transaction so the next
                            // run reads no row and starts at 0. This is the only path that commits
                            // the final partial batch.
                            if (cs.isLast()) {
                                db.commitTransaction();
                                db.beginTransaction();
                                rawDb.execSQL("DELETE FROM USER_PROPERTY WHERE PROPERTY_NAME = 'VersionupProgress'");
                                if (dao.insertStatement != null) dao.insertStatement.close();
                                if (dao.deleteStatement != null) dao.deleteStatement.close();
                                if (dao.countStatement != null) dao.countStatement.close();
                                db.commitTransaction();
                                break;
                            }

                            // Cursor and index advance together, so i keeps matching the cursor
                            // position written as progress.
                            cs.moveToNext();
                            i = next;

                        } while (true);
                    } finally {
                        ((SQLiteStatement) writer.summaryStatement).close();
                        writer.summaryStatement = null;
                        cs.close();
                    }
                }

                // Reached on every outcome: a failed query, an empty book list, a stop through
                // p(), or completion.
                db.close();

                // Clear pending work
                SharedPreferences.Editor clearEditor = svc.getBaseContext()
                    .getSharedPreferences("ServiceGolttona", 0).edit();
                // The pending marker is cleared in both places it was set, then the copied upgrade
                // flags are removed.
                clearEditor.remove("AddRoundSummary");
                ServiceGolttona.pendingAction = 0;
                clearEditor.apply();

                SharedPreferences.Editor clearEdt2 = svc.getSharedPreferences("ServiceGolttona", 0).edit();
                clearEdt2.remove("Update104");
                clearEdt2.remove("Update110");
                clearEdt2.remove("Update112");
                clearEdt2.apply();
                return;
            }
            // Graph query: one of three SQL shapes is picked by graphType, then each result row
            // becomes a GraphSeriesState.
            case 1: {
                DatabaseCopier db = (DatabaseCopier) this.payload;
                BarGraphFragment frag = (BarGraphFragment) this.host;
                Cursor ct = null;
                // Type 1 groups by characters 5 and 6 of PLAY_DATE and type 2 by absolute hole
                // number; 0 and any other value group by characters 1 to 4. t() titles type 0 as a
                // year, type 1 as a month and type 2 as a hole.
                switch (frag.graphType) {
                    case 1:
                        if (frag.graphModel != null) {
                            // VALUE is summed DATA_VALUE over summed TOTAL_PAR, scaled by 72.0,
                            // and ROUNDS counts the joined rows per group. The join only uses
                            // ROUND_SUMMARY rows whose SUMMARY_ID, NINE and PAR are all 0.
                            StringBuilder qb = new StringBuilder("SELECT     SUBSTR(A.PLAY_DATE,5,2) AS KEY_VALUE,     SUM(TOTAL_PAR) AS TOTAL_PAR,     SUM(B.DATA_VALUE) / SUM(TOTAL_PAR) *72.0 AS VALUE,     COUNT(*) AS ROUNDS FROM SEARCH_KEY AS A, ROUND_SUMMARY AS B WHERE ");
                            String filter = frag.graphModel.buildWhereClause();
                            // A non-empty filter gets a trailing AND so the fixed join conditions
                            // can follow; an empty filter leaves WHERE followed directly by them.
                            // The fixed SQL has no placeholders, so getAllNames() must supply
                            // exactly one value per ? in the filter.
                            if (filter.length() != 0) filter = filter.concat(" AND");
                            qb.append(filter);
                            qb.append("     A.BOOK_NO<>0 AND     A.BOOK_NO=B.BOOK_NO AND     A.PLAYER_ID=B.PLAYER_ID AND     B.SUMMARY_ID=0 AND B.NINE=0 AND B.PAR=0 GROUP BY KEY_VALUE ORDER BY KEY_VALUE ASC");
                            String[] args = frag.graphModel.getAllNames();
                            try {
                                ct = db.database.rawQuery(qb.toString(), args);
                            } catch (Exception ignored) {
                                // A query error leaves ct null and leaves the switch.
                                break;
                            }
                            ct.moveToFirst();
                            // An empty result is closed and reported as null.
                            if (ct.isAfterLast()) {
                                ct.close();
                                ct = null;
                            }
                        }
                        break;
                    case 2:
                        if (frag.graphModel != null) {
                            // Key is the absolute hole number: hole order 3 on nine 2 gives 3 + (2
                            // - 1) * 9 = 12. VALUE averages score over par per hole, with the
                            // score cast to REAL so the division is not integer. This query has no
                            // ROUNDS column.
                            StringBuilder qb = new StringBuilder("SELECT     B.HOLE_ORDER + (B.NINE - 1) * 9 AS KEY_VALUE,     SUM(B.PAR) AS TOTAL_PAR,     AVG(CAST(C.SCORE AS REAL) / B.PAR) AS VALUE FROM     SEARCH_KEY AS A,     HOLE_DATA AS B,     SCORE_DATA AS C WHERE ");
                            String filter = frag.graphModel.buildWhereClause();
                            if (filter.length() != 0) filter = filter.concat(" AND");
                            qb.append(filter);
                            qb.append("     A.BOOK_NO <> 0 AND     A.BOOK_NO = B.BOOK_NO AND     A.BOOK_NO = C.BOOK_NO AND     A.PLAYER_ID = C.PLAYER_ID AND     B.NINE = C.NINE AND     B.HOLE_ORDER = C.HOLE_ORDER GROUP BY B.HOLE_ORDER + (B.NINE - 1) * 9 ORDER BY B.HOLE_ORDER + (B.NINE - 1) * 9 ASC");
                            String[] args = frag.graphModel.getAllNames();
                            try {
                                ct = db.database.rawQuery(qb.toString(), args);
                            } catch (Exception ignored) {
                                break;
                            }
                            ct.moveToFirst();
                            if (ct.isAfterLast()) {
                                ct.close();
                                ct = null;
                            }
                        }
                        break;
                    default:
                        if (frag.graphModel != null) {
                            // Same shape as the type 1 query, but grouped by characters 1 to 4 of
                            // PLAY_DATE.
                            StringBuilder qb = new StringBuilder("SELECT     SUBSTR(A.PLAY_DATE,1,4) AS KEY_VALUE,     SUM(TOTAL_PAR) AS TOTAL_PAR,     SUM(B.DATA_VALUE) / SUM(TOTAL_PAR) *72.0 AS VALUE,     COUNT(*) AS ROUNDS FROM SEARCH_KEY AS A, ROUND_SUMMARY AS B WHERE ");
                            String filter = frag.graphModel.buildWhereClause();
                            if (filter.length() != 0) filter = filter.concat(" AND");
                            qb.append(filter);
                            qb.append("     A.BOOK_NO<>0 AND     A.BOOK_NO=B.BOOK_NO AND     A.PLAYER_ID=B.PLAYER_ID AND     B.SUMMARY_ID=0 AND B.NINE=0 AND B.PAR=0 GROUP BY KEY_VALUE ORDER BY KEY_VALUE ASC");
                            String[] args = frag.graphModel.getAllNames();
                            try {
                                ct = db.database.rawQuery(qb.toString(), args);
                            } catch (Exception ignored) {
                                break;
                            }
                            ct.moveToFirst();
                            if (ct.isAfterLast()) {
                                ct.close();
                                ct = null;
                            }
                        }
                        break;
                }
                ct.moveToFirst();
                // States are collected first and passed to u() only after the cursor has been
                // closed.
                ArrayList<GraphSeriesState> colors = new ArrayList<GraphSeriesState>();
                try {
                    if (ct.isAfterLast()) return;
                    int ni = ct.getColumnIndex("KEY_VALUE");
                    int ri = ct.getColumnIndex("ROUNDS");
                    int vi = ct.getColumnIndex("VALUE");
                    do {
                        // When p() returns true, reading stops, but the states already collected
                        // are still passed on below.
                        if (p()) break;
                        GraphSeriesState state = new GraphSeriesState(frag);
                        String keyValue = ct.getString(ni);
                        // KEY_VALUE must parse as an int; a month key such as "07" gives 7.
                        state.index = Integer.parseInt(keyValue);
                        // Only the two date queries select ROUNDS, so type 2 leaves count unset.
                        if (frag.graphType != 2) state.count = ct.getInt(ri);
                        state.ratio = ct.getDouble(vi);
                        // For holes the largest ratio is kept on the fragment; t() divides the
                        // available bar width by it.
                        if (frag.graphType == 2 && frag.maxStroke < state.ratio) {
                            frag.maxStroke = state.ratio;
                        }
                        colors.add(state);
    
                        if (ct.isLast()) {
                            break;
                        }
                        ct.moveToNext();
                    } while (true);
                } finally {
                    ct.close();
                }
                Iterator<GraphSeriesState> it = colors.iterator();
                while (it.hasNext()) {
                    Object item = it.next();
                    u((GraphSeriesState) item);
                }
                return;
            }
            // Course load: reads the club's courses, then its tees grouped per course, into a bh
            // object that becomes payload.
            case 2: {
                CourseSearchDialog dlg = (CourseSearchDialog) this.host;
                Context ctx = dlg.K().getBaseContext();
                String code = dlg.clubCode;
                String[] params = new String[]{code};
    
                // A separate score database on the dialog's context; sdb.c() is called on both
                // return paths below before payload is set.
                g_2 sdb = new ScoreDatabase(1);
                sdb.d(ctx);
    
                bh info = new bh(0);
                info.a = null;
                info.b = null;
                info.c = null;
                info.e = null;
                info.f_2 = null;
                info.g = null;
                info.h = null;
                info.i = null;
                // d starts empty and is copied into blankText; r() shows a message and finishes
                // the activity when d is non-empty, and no path in this block changes it.
                info.d = "";
    
                SQLiteDatabase rawDb = (SQLiteDatabase) sdb.a;
                // One row per course of the club, with its lowest HoleNo, ordered by CourseId; a,
                // b and c receive the ids, names and those numbers at the same index.
                String q1 = "SELECT A.CourseId, A.CourseName, MIN(B.HoleNo) minNo FROM course AS A, hole AS B WHERE A.ClubId = ? and A.ClubId = B.ClubId and A.CourseId = B.CourseId GROUP BY A.CourseId,A.CourseName ORDER BY A.CourseId";
                Cursor courseCs = rawDb.rawQuery(q1, params);
                courseCs.moveToFirst();
                int idIdx = courseCs.getColumnIndex("CourseId");
                int nameIdx = courseCs.getColumnIndex("CourseName");
                int minIdx = courseCs.getColumnIndex("minNo");
    
                ArrayList<String> ids = new ArrayList<String>(),
                                  names = new ArrayList<String>();
                ArrayList<Integer> nos = new ArrayList<Integer>();
                while (!courseCs.isAfterLast()) {
                    ids.add(courseCs.getString(idIdx));
                    names.add(courseCs.getString(nameIdx));
                    nos.add(courseCs.getInt(minIdx));
                    courseCs.moveToNext();
                }
                courseCs.close();
    
                info.a = new String[ids.size()];
                info.b = new String[names.size()];
                info.c = new int[names.size()];
                for (int i = 0; i < ids.size(); i++) ((String[]) info.a)[i] = (String) ids.get(i);
                for (int i = 0; i < names.size(); i++) ((String[]) info.b)[i] = (String) names.get(i);
                for (int i = 0; i < nos.size(); i++) ((int[]) info.c)[i] = (Integer) nos.get(i);
    
                // Tee totals per course and tee, sorted by CourseId first so each course's tees
                // are contiguous; within a course, longer total yardage comes first. Because both
                // queries sort by CourseId, group k of these rows is stored in slot k beside
                // course k.
                String q2 = "SELECT A.CourseId, B.TeeId, C.Name, COUNT(*) CNT, SUM(Yrd) Yard, SUM(Par) Par FROM course AS A, hole as B, tee as C WHERE A.ClubId = ? AND A.ClubId = B.ClubId AND A.CourseId = B.CourseId AND B.TeeId = C.Code GROUP BY A.CourseId, B.TeeId, C.Name ORDER BY A.CourseId, Yard DESC, Par, B.TeeId, C.Name";
                Cursor teeCs = rawDb.rawQuery(q2, new String[]{code});
                teeCs.moveToFirst();
                int cidIdx = teeCs.getColumnIndex("CourseId");
                int tidIdx = teeCs.getColumnIndex("TeeId");
                int tnameIdx = teeCs.getColumnIndex("Name");
                int cntIdx = teeCs.getColumnIndex("CNT");
                int yardIdx = teeCs.getColumnIndex("Yard");
                int parIdx = teeCs.getColumnIndex("Par");
    
                // Each per-course tee array gets one slot per course from the first query.
                info.e = new String[((String[]) info.a).length][];
                info.f_2 = new String[((String[]) info.a).length][];
                info.g = new String[((String[]) info.a).length][];
                info.h = new String[((String[]) info.a).length][];
                info.i = new String[((String[]) info.a).length][];
    
                ArrayList<String> tids = new ArrayList<String>(),
                                  tnames = new ArrayList<String>(),
                                  cnts = new ArrayList<String>(),
                                  yards = new ArrayList<String>(),
                                  pars = new ArrayList<String>();

                // With no tee rows, every course gets empty tee lists.
                if (teeCs.isAfterLast()) {
                    for (int k = 0; k < ((String[]) info.a).length; k++) {
                        ((String[][]) info.e)[k] = new String[0];
                        ((String[][]) info.f_2)[k] = new String[0];
                        ((String[][]) info.g)[k] = new String[0];
                        ((String[][]) info.h)[k] = new String[0];
                        ((String[][]) info.i)[k] = new String[0];
                    }
                    // This early return sets payload and blankText just as the end of the grouping
                    // loop does.
                    teeCs.close();
                    sdb.c();
                    this.payload = info;
                    dlg.blankText = (String) info.d;
                    return;
                }
    
                // Groups consecutive rows with the same CourseId: rows go into the lists until the
                // id changes or the cursor ends, then the lists are copied into slot courseIdx and
                // cleared. Example: rows for courses A, A, B give slot 0 two tees and slot 1 one
                // tee.
                String curCourse = "";
                int courseIdx = 0;
                while (true) {
                    // curCourse is only empty before the first group; the empty-cursor check above
                    // guarantees a row to read here.
                    if (curCourse.isEmpty()) curCourse = teeCs.getString(cidIdx);
                    // isAfterLast is tested first, so getString is never called past the last row.
                    if (!teeCs.isAfterLast() && curCourse.equals(teeCs.getString(cidIdx))) {
                        tids.add(teeCs.getString(tidIdx));
                        tnames.add(teeCs.getString(tnameIdx));
                        cnts.add(teeCs.getString(cntIdx));
                        yards.add(teeCs.getString(yardIdx));
                        pars.add(teeCs.getString(parIdx));
                        teeCs.moveToNext();
                    } else {
                        // Course changed or rows exhausted: store the collected tees for this course
                        ((String[][]) info.e)[courseIdx] = new String[tids.size()];
                        ((String[][]) info.f_2)[courseIdx] = new String[tnames.size()];
                        ((String[][]) info.g)[courseIdx] = new String[cnts.size()];
                        ((String[][]) info.h)[courseIdx] = new String[yards.size()];
                        ((String[][]) info.i)[courseIdx] = new String[pars.size()];
    
                        for (int i = 0; i < tids.size(); i++)
                            ((String[][]) info.e)[courseIdx][i] = (String) tids.get(i);
                        for (int i = 0; i < tnames.size(); i++)
                            ((String[][]) info.f_2)[courseIdx][i] = (String) tnames.get(i);
                        for (int i = 0; i < cnts.size(); i++)
                            ((String[][]) info.g)[courseIdx][i] = (String) cnts.get(i);
                        for (int i = 0; i < yards.size(); i++)
                            ((String[][]) info.h)[courseIdx][i] = (String) yards.get(i);
                        for (int i = 0; i < pars.size(); i++)
                            ((String[][]) info.i)[courseIdx][i] = (String) pars.get(i);
    
                        tids.clear();
                        tnames.clear();
                        cnts.clear();
                        yards.clear();
                        pars.clear();
    
                        // An exhausted cursor means the last group was just stored and the load is
                        // done. Otherwise the current row starts the next group and is read on the
                        // next pass without moving the cursor.
                        if (teeCs.isAfterLast()) {
                            teeCs.close();
                            sdb.c();
                            this.payload = info;
                            String readMsg = (String) this.getCourse().d;
                            dlg.blankText = readMsg;
                            return;
                        }
                        curCourse = teeCs.getString(cidIdx);
                        courseIdx++;
                    }
                }
            }
        }
    }

    @Override
    public final void t(Object arg)
    {
        switch (this.mode)
        {
            case 0:
            {
                // Only a Totals carrying the 7105 marker set in n() updates the dialog, and only
                // when s() actually built one.
                Totals totals = (Totals) arg;
                if (totals.front == 7105)
                {
                    WaitDialog wait = (WaitDialog) this.payload;
                    if (wait != null)
                    {
                        wait.setMaxProgress(totals.back);
                        ((WaitDialog) this.payload).setProgress(totals.total);
                    }
                }
                break;
            }
            case 1:
            {
                // Adds one text row and one bar for a GraphSeriesState; the fragment comes from
                // the state's owner, not from host.
                GraphSeriesState state = (GraphSeriesState) arg;
                BarGraphFragment frag = state.owner;
                LayoutInflater inflater = frag.K().getLayoutInflater();
                // Each call adds exactly one view to each area, so text rows and bars stay aligned
                // by position.
                View text = inflater.inflate(R.layout.bar_graph_text, null);
                View graph;
                switch (frag.graphType)
                {
                    case 1:
                        graph = inflater.inflate(R.layout.bar_graph_1, null);
                        break;
                    case 2:
                        graph = inflater.inflate(R.layout.bar_graph_2, null);
                        break;
                    default:
                        graph = inflater.inflate(R.layout.bar_graph_0, null);
                }
                LinearLayout textArea = frag.rootView.findViewById(R.id.linTextArea);
                LinearLayout graphArea = frag.rootView.findViewById(R.id.linGraphArea);
                textArea.addView(text);
                graphArea.addView(graph);

                TextView txtTitle = text.findViewById(R.id.txtTitle);
                String title = "";
                switch (frag.graphType)
                {
                    // Type 0: index is a year; only %tY is printed, so the month and day set here
                    // do not show.
                    case 0:
                    {
                        Calendar cal = Calendar.getInstance();
                        cal.set(state.index, 1, 1);
                        title = String.format(Locale.getDefault(), "%1$tY", cal);
                        break;
                    }
                    case 1:
                    {
                        // Type 1: index is a 1-based month, so 7 sets Calendar's zero-based month
                        // 6 in the current year, and %tB prints its full name in the default
                        // locale.
                        Calendar cal = Calendar.getInstance();
                        int year = cal.get(Calendar.YEAR);
                        cal.set(year, state.index - 1, 1);
                        title = String.format(Locale.getDefault(), "%1$tB", cal);
                        break;
                    }
                    case 2:
                    {
                        // Type 2: the hole number is placed in the localized hole_no_format
                        // string.
                        Locale loc = Locale.getDefault();
                        String fmt = frag.n(R.string.hole_no_format);
                        title = String.format(loc, fmt, state.index);
                        break;
                    }
                }
                // Graph types other than 0, 1 and 2 leave the title empty.
                txtTitle.setText(title);

                String subText = "";
                // Round count with grouping separators, such as "1,234" followed by the rounds
                // string; type 2 has no count, so its text stays empty.
                if (frag.graphType != 2)
                {
                    Locale loc = Locale.getDefault();
                    String fmt = "%,d " + frag.n(R.string.rounds);
                    subText = String.format(loc, fmt, state.count);
                }
                TextView txtSub = graph.findViewById(R.id.txtSub);
                txtSub.setText(subText);

                TextView txtMain = graph.findViewById(R.id.txtMain);
                Locale loc = Locale.getDefault();
                String fmt = "%.03f ";
                // The ratio is narrowed to float and passed with the %.03f pattern, three decimals
                // followed by a space.
                ViewInflater.setFormattedText(new Object[]{(float) state.ratio}, 1, loc, fmt, txtMain);

                TextView txtGraph = graph.findViewById(R.id.txtGraph);
                // Bars share 65% of the full display width, and a ratio equal to the scale maximum
                // fills all of it. That maximum is maxStroke for type 2 and maxStroke * 72.0 for
                // the date types, whose loop in n() leaves maxStroke unchanged. Example: 1080 px
                // gives 702 px; with maxStroke 1.5 that is 468 px per unit, so a ratio of 1.2
                // draws 561 px.
                int sw = Resources.getSystem().getDisplayMetrics().widthPixels;
                double sc = sw * 0.65;
                double val = frag.graphType == 2 ? frag.maxStroke : frag.maxStroke * 72.0;
                sc = sc / val;
                // Minimum and maximum width get the same truncated value, fixing the bar to that
                // width.
                txtGraph.setMinimumWidth((int) ((double) state.ratio * sc));
                txtGraph.setMaxWidth((int) (sc * (double) state.ratio));
                break;
            }
        }
    }

    @Override
    public final void r()
    {
        switch (this.mode)
        {
            case 0:
            {
                // End of the service pass: calls Q(false, false) on the dialog if one was built,
                // clears payload and the static mainTask, stops the service and notifies
                // progressNotifier when it is set.
                m_2 wait = (WaitDialog) this.payload;
                ServiceGolttona svc = (ServiceGolttona) this.host;
                if (wait != null)
                {
                    wait.Q(false, false);
                }
                this.payload = null;
                ServiceGolttona.mainTask = null;
                svc.stopSelf();
                if (ServiceGolttona.progressNotifier != null)
                {
                    ServiceGolttona.progressNotifier.notifyFinished();
                }
                break;
            }
            case 1:
            {
                ((DatabaseCopier) this.payload).close();
                // Closes the copier opened in s(), clears barChart and hides the wait panel (4 is
                // View.INVISIBLE).
                BarGraphFragment frag = (BarGraphFragment) this.host;
                frag.barChart = null;
                frag.rootView.findViewById(R.id.linWait).setVisibility(4);
                break;
            }
            case 2:
            {
                CourseSearchDialog dlg = (CourseSearchDialog) this.host;

                ArrayList spinners = dlg.courseSpinners;

                // A non-empty d from n() makes the dialog show message 5900 with blankText and
                // finish the hosting activity instead of filling the spinners.
                String msError = (String) this.getCourse().d;
                if (msError.length() > 0)
                {
                    dlg.Q(false, false);
                    dlg.showMessage(5900, dlg.blankText);
                    dlg.K().finish();
                }
                else
                {
                    dlg.setCourseNames(this.getCourse());

                    String[] courses = (String[]) this.getCourse().b;
                    // The first spinner selects entry 0; the second selects entry 0 when there is
                    // exactly one course name and entry 1 when there are several.
                    if (courses.length != 0)
                    {
                        ((Spinner) spinners.get(0)).setSelection(0);
                        if (((String[]) this.getCourse().b).length == 1)
                        {
                            ((Spinner) spinners.get(1)).setSelection(0);
                        }
                        else if (((String[]) this.getCourse().b).length > 1)
                        {
                            ((Spinner) spinners.get(1)).setSelection(1);
                        }
                    }

                    dlg.courseData = this.getCourse();
                    View waitLayout = dlg.dialogView.findViewById(R.id.linWait);
                    View mainLayout = dlg.dialogView.findViewById(R.id.linMain);

                    // Pending animations are cancelled first so they do not act on the views once
                    // the new slide starts.
                    if (waitLayout.getAnimation() != null)
                    {
                        waitLayout.getAnimation().cancel();
                    }
                    if (mainLayout.getAnimation() != null)
                    {
                        mainLayout.getAnimation().cancel();
                    }

                    // The wait panel slides out to the left by its own width while the main panel
                    // slides in from the right by the same width, both over 200 ms; each listener
                    // receives its view with 0 or 1.
                    TranslateAnimation closeAnim = new TranslateAnimation(
                        0.0f, (float) (-waitLayout.getWidth()), 0.0f, 0.0f);
                    TranslateAnimation openAnim = new TranslateAnimation(
                        (float) waitLayout.getWidth(), 0.0f, 0.0f, 0.0f);

                    closeAnim.setAnimationListener(new ViewVisibilityListener(waitLayout, 0));
                    openAnim.setAnimationListener(new ViewVisibilityListener(mainLayout, 1));

                    closeAnim.setDuration(200L);
                    openAnim.setDuration(200L);
                    waitLayout.startAnimation(closeAnim);
                    mainLayout.startAnimation(openAnim);
                }
                break;
            }
        }
    }

    @Override
    public final void s()
    {
        switch (this.mode)
        {
            case 0:
            {
                // Before the service pass: builds the wait dialog and keeps it in payload, where
                // t() updates its progress and r() uses it. buildDialog may return null, and in
                // that case no progress is shown.
                ServiceGolttona svc = (ServiceGolttona) this.host;
                WaitDialog dialog = ServiceGolttona.buildDialog(svc);
                this.payload = dialog;
                if (dialog != null)
                {
                    dialog.progressStyle = 1;
                    dialog.applyProgressStyle();

                    WaitDialog wait = (WaitDialog) this.payload;
                    String text = svc.getString(R.string.msg_inprogress);
                    wait.message = text;
                    wait.refreshMessage();

                    wait = (WaitDialog) this.payload;
                    // The cancel text is stored on the dialog and, when the content view and
                    // button both exist, set directly on the button.
                    text = svc.getString(R.string.exit_application);
                    wait.cancelText = text;
                    View view = wait.contentView;
                    if (view != null)
                    {
                        TextView btnCancel = (TextView) view.findViewById(R.id.btnCan);
                        if (btnCancel != null)
                        {
                            btnCancel.setText(wait.cancelText);
                        }
                    }

                    ((WaitDialog) this.payload).listener = new ResultContract(8);
                }
                break;
            }
            case 1:
            {
                // Shows the wait panel, removes bars left from an earlier run so t() starts with
                // empty areas, and opens the copier that n() queries.
                BarGraphFragment frag = (BarGraphFragment) this.host;
                frag.rootView.findViewById(R.id.linWait).setVisibility(0);
                ((LinearLayout) frag.rootView.findViewById(R.id.linTextArea)).removeAllViews();
                ((LinearLayout) frag.rootView.findViewById(R.id.linGraphArea)).removeAllViews();
                ((DatabaseCopier) this.payload).open(frag.h(), null);
                break;
            }
            case 2:
            {
                CourseSearchDialog dlg = (CourseSearchDialog) this.host;
                // Only the wait panel is shown here; r() later slides it out.
                dlg.dialogView.findViewById(R.id.linWait).setVisibility(0);
                break;
            }
        }
    }

    @Override
    public final void f()
    {
        switch (this.mode)
        {
            case 0:
            {
                // Stopped service pass: clears mainTask and stops the service like r(), but
                // reports through notifier.notifyCancelled and does not touch payload.
                ServiceGolttona.mainTask = null;
                ((ServiceGolttona) this.host).stopSelf();
                if (ServiceGolttona.notifier != null)
                {
                    ServiceGolttona.notifier.notifyCancelled();
                }
                break;
            }
            // Closes the copier and clears barChart; mode 2 has no branch here.
            case 1:
            {
                ((DatabaseCopier) this.payload).close();
                ((BarGraphFragment) this.host).barChart = null;
                break;
            }
        }
    }
}
