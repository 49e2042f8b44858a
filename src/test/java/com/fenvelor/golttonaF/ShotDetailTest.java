/*
 * Drives the main screen and the score detail screen under Robolectric, and checks each detail row
 * against the SQLite row behind it. Every test starts the main screen through start(), and some
 * enter a score on the panel first. openDetail presses the detail button, checks the Intent and
 * builds the detail Activity from it. The controllers and that Intent are kept in fields so
 * closeDetail can return the result to the same main screen, which means start must run before
 * openDetail and openDetail before closeDetail. Database checks open the app's file read-only
 * through query.
 */
package com.fenvelor.golttonaF;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvelor.android.golttona.ActivityMain;
import com.fenvelor.android.golttona.engin.round_data.GearListItem;
import com.fenvelor.android.golttona.score_detail.ActivityScoreDetailMain;
import com.fenvelor.android.golttona.shot.ActivityShot;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Score detail of a hole from the control panel, shot entry, and the ads around them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp") // a detail row is tall: room for a whole hole
public class ShotDetailTest {

    @Before
    public void resetStatics() throws Exception {
        // Statics outlive each test in the sandbox while the Application is new, so they are
        // cleared before every test.
        StartTest.resetStatics();
    }

    @Test
    public void detailListsStrokesAndShowsEditedShot() {
        ActivityMain a = start();
        enterScore(a, 4, 2);
        ActivityScoreDetailMain d = openDetail(a, 0);
        // The expected putter comes from the fresh database rather than a fixed string, so the
        // rows follow whatever gear it holds.
        String putter = putterName(d);
        // A score of 4 with 2 putts makes shots 3 and 4 the putts, which show the putter. Shot 2
        // ends on the green and shot 4 is in the cup.
        assertEquals(List.of("1st shot||", "2nd shot||Result : On green",
                "3rd shot|(" + putter + ")|Result : On green", "4th shot|(" + putter + ")|Result : Cup in"), rows(d));
        assertTrue(ads(d));

        // shot 1: pick the first club in use and "Missed fairway"
        click(StartTest.all(d.getWindow().getDecorView(), R.id.linItem).get(0));
        // The shadow only records the started Intent, so the test builds ActivityShot itself from
        // that Intent.
        Intent s = shadowOf(d).getNextStartedActivity();
        assertEquals(ActivityShot.class.getName(), s.getComponent().getClassName());
        assertEquals(1, s.getIntExtra("ShotNo", 0));
        ActivityController<ActivityShot> shot = Robolectric.buildActivity(ActivityShot.class, s).setup();
        settle();
        Spinner gear = shot.get().findViewById(R.id.spnGear);
        // The item is read before selecting it so its name and SEQ_NO can be compared once the
        // detail screen is back.
        GearListItem club = (GearListItem) gear.getAdapter().getItem(1);
        gear.setSelection(1);
        settle();
        ((Spinner) shot.get().findViewById(R.id.spnResult)).setSelection(2);
        settle();
        shot.get().finish();
        shot.pause().stop().destroy();
        // The detail screen learns that the shot screen ended only through this result, and the
        // check after it shows the list reread even for RESULT_CANCELED without data.
        shadowOf(d).receiveResult(s, Activity.RESULT_CANCELED, null);
        settle();

        assertEquals("1st shot|(" + club.getClubName() + ")|Result : Missed fairway", rows(d).get(0));
        // SHOT_CLUB_NO holds the gear's SEQ_NO, and joining it with the result lets one string
        // check both columns.
        assertEquals(List.of(club.getSeqNo() + ",2"),
                query(d, "SELECT SHOT_CLUB_NO || ',' || SHOT_RESULT FROM SCORE_DETAIL WHERE BOOK_NO=0 AND PLAYER_ID=0 AND NINE=1 AND HOLE_ORDER=0 AND SHOT_NO=1"));
        // Still four rows after the edit, so saving shot 1 updated its row rather than adding one.
        assertEquals(List.of("4"), query(d, "SELECT count(*) FROM SCORE_DETAIL WHERE BOOK_NO=0 AND PLAYER_ID=0 AND NINE=1 AND HOLE_ORDER=0"));

        // back on the main screen the interstitial is offered (the stand-in never fills one)
        closeDetail();
    }

    @Test
    public void secondNineDetailDoesNotShowFirstNinesShots() {
        ActivityMain a = start();
        enterScore(a, 5, 3);
        // A score of 5 with 3 putts gives five rows on the first nine.
        assertEquals(5, rows(openDetail(a, 0)).size());
        closeDetail();

        // The panel switches to the second nine, so the next Intent carries NineNo 1, which is
        // stored as NINE=2 because NineNo starts at 0 and NINE at 1.
        click(a.getWindow().getDecorView().findViewById(R.id.back9_button));
        ActivityScoreDetailMain d = openDetail(a, 1);
        assertEquals(4, rows(d).size()); // no score yet: par 4 with two putts
        // The second nine holds its own four rows, apart from the five of the first nine's hole.
        assertEquals(List.of("4"), query(d, "SELECT count(*) FROM SCORE_DETAIL WHERE BOOK_NO=0 AND PLAYER_ID=0 AND NINE=2 AND HOLE_ORDER=0"));
    }

    @Test
    public void fairwayCheckOnFirstShotOnly() {
        ActivityScoreDetailMain d = openDetail(start(), 0);
        List<CheckBox> checks = StartTest.all(d.getWindow().getDecorView(), R.id.chkFairway);
        assertEquals(View.VISIBLE, checks.get(0).getVisibility());
        // Every row after the first hides its fairway box.
        for (CheckBox c : checks.subList(1, checks.size())) assertEquals(View.GONE, c.getVisibility());

        // Each click toggles the first shot between result 1 and result 2.
        click(checks.get(0));
        assertEquals("1st shot||Result : Fairway", rows(d).get(0));
        assertEquals(List.of("1"), query(d, FIRST_SHOT_RESULT));
        click(checks.get(0));
        assertEquals("1st shot||Result : Missed fairway", rows(d).get(0));
        assertEquals(List.of("2"), query(d, FIRST_SHOT_RESULT));
    }

    @Test
    public void mainScreenAdSlotHoldsBanner() {
        assertTrue(ads(start()));
    }

    // ---- helpers ----

    private static final String FIRST_SHOT_RESULT =
            "SELECT SHOT_RESULT FROM SCORE_DETAIL WHERE BOOK_NO=0 AND PLAYER_ID=0 AND NINE=1 AND HOLE_ORDER=0 AND SHOT_NO=1";

    /** Enters score and putts for player 0 on hole 1 of the first nine and goes back to that hole. */
    private static void enterScore(ActivityMain a, int score, int putts) {
        View root = a.getWindow().getDecorView();
        click(root.findViewById(tenkey(score)));
        click(root.findViewById(tenkey(putts)));
        click(root.findViewById(R.id.prev_button));
    }

    private static int tenkey(int n) {
        int[] ids = {R.id.tenkey0_button, R.id.tenkey1_button, R.id.tenkey2_button, R.id.tenkey3_button,
                R.id.tenkey4_button, R.id.tenkey5_button, R.id.tenkey6_button, R.id.tenkey7_button};
        // Only scores 0 to 7 have keys here, and a larger n throws ArrayIndexOutOfBoundsException.
        return ids[n];
    }

    /**
     * Set by start and openDetail and read by closeDetail, so a test that never opened the detail
     * screen must not close it.
     */
    private ActivityController<ActivityMain> main;
    private ActivityController<ActivityScoreDetailMain> detail;
    private Intent detailIntent;

    /** The app's start as in StartTest, keeping the controller to pause and resume the main screen. */
    private ActivityMain start() {
        main = Robolectric.buildActivity(ActivityMain.class).setup();
        settle();
        return main.get();
    }

    /**
     * Presses the panel's detail button, checks the Intent it starts and starts that screen as
     * Android would: the main screen pauses first.
     */
    private ActivityScoreDetailMain openDetail(ActivityMain a, int nine) {
        click(a.getWindow().getDecorView().findViewById(R.id.detail_button));
        detailIntent = shadowOf(a).getNextStartedActivity();
        assertEquals(ActivityScoreDetailMain.class.getName(), detailIntent.getComponent().getClassName());
        assertEquals(0, detailIntent.getIntExtra("PlayerId", -1));
        assertEquals(nine, detailIntent.getIntExtra("NineNo", -1));
        assertEquals(0, detailIntent.getIntExtra("HoleNo", -1));
        // The main screen pauses before the new Activity is built, in the order Android uses.
        main.pause();
        detail = Robolectric.buildActivity(ActivityScoreDetailMain.class, detailIntent).setup();
        settle();
        return detail.get();
    }

    /** Leaves the detail screen; its result reaches the main screen, which offers the interstitial. */
    private void closeDetail() {
        detail.get().finish();
        detail.pause().stop().destroy();
        // The result is delivered before the resume, as Android does for a returning Activity.
        shadowOf(main.get()).receiveResult(detailIntent, Activity.RESULT_CANCELED, null);
        main.resume();
        settle();
    }

    private static void click(View v) {
        assertTrue(v.performClick());
        settle();
    }

    private static void settle() {
        // Runs main-looper tasks, including delayed ones, due within the next 100 ms of looper
        // time.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /** Each row of the detail list as "title|club|result". */
    private static List<String> rows(Activity d) {
        RecyclerView list = d.findViewById(R.id.rvScoreDetail);
        List<String> out = new ArrayList<>();
        // Only attached children are read, so rows not laid out are missed, which is why the test
        // asks for a tall screen.
        for (int k = 0; k < list.getChildCount(); k++) {
            View row = list.getChildAt(k);
            out.add(text(row, R.id.txtTitle) + "|" + text(row, R.id.txtSubTitle) + "|" + text(row, R.id.txtResult));
        }
        return out;
    }

    private static CharSequence text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText();
    }

    private static boolean ads(Activity act) {
        // True when any AdView sits directly inside any slot of that id, and false when there are
        // no slots.
        for (View slot : StartTest.all(act.getWindow().getDecorView(), R.id.linAdmob)) {
            if (slot instanceof android.view.ViewGroup) {
                android.view.ViewGroup g = (android.view.ViewGroup) slot;
                for (int k = 0; k < g.getChildCount(); k++) if (g.getChildAt(k) instanceof AdView) return true;
            }
        }
        return false;
    }

    private static String putterName(Activity act) {
        // get(0) throws IndexOutOfBoundsException if no putter is in use.
        return query(act, "SELECT CLUB_NAME FROM GOLF_GEAR WHERE IN_USE=1 AND CLUB_TYPE=30 ORDER BY SEQ_NO").get(0);
    }

    private static List<String> query(Activity act, String sql) {
        // A separate read-only connection to the app's file that is closed after each query.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(act.getDatabasePath("Golttona.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        List<String> out = new ArrayList<>();
        try (Cursor c = db.rawQuery(sql, null)) {
            while (c.moveToNext()) out.add(c.getString(0));
        } finally {
            db.close();
        }
        return out;
    }
}
