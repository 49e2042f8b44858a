/*
 * Robolectric tests that go from ActivityMain's drawer into the game-style screen
 * (ActivityDraviLin) and the handicap-system screen. They enter values through those screens'
 * dialogs and spinners, check the panel texts and the main card, and then read book 0 back from
 * the Golttona.db SQLite file. A screen test seeds scores through Golfine.setScore, opens the
 * drawer Activity with the Intent the main screen started, and reads the database only after
 * closeAndCommit has paused the main screen. The handicap-rule tests skip the UI: they build a
 * RoundData with a known card and pass it straight to CalcHdcp.
 */
package com.fenvelor.golttonaF;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenvelor.android.custom_view.OutlineTextView;
import com.fenvelor.android.golttona.ActivityMain;
import com.fenvelor.android.golttona.ApplicationGolfine;
import com.fenvelor.android.golttona.engin.round_data.CalcHdcp;
import com.fenvelor.android.golttona.engin.round_data.HandycapSystem;
import com.fenvelor.android.golttona.engin.round_data.RoundData;
import com.fenvelor.android.golttona.game_style.ActivityDraviLin;
import com.fenvelor.android.golttona.hdcpsystem.ActivityHdcpSystem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Game styles and handicap systems from the drawer, down to the card and book 0. */
@RunWith(RobolectricTestRunner.class)
public class GameStyleTest {

    /** Pars of each nine: two par 3s, five par 4s, two par 5s (par 36). */
    private static final int[] PARS = {3, 4, 5, 4, 4, 4, 3, 4, 5};

    /**
     * Controller of the main Activity built by startMain; closeAndCommit pauses it, and fromDrawer
     * and card look through its window.
     */
    private ActivityController<ActivityMain> mainCtl;
    /**
     * The Application of that Activity, which gives Golfine, RoundData and the database path; it
     * is null until startMain runs.
     */
    private ApplicationGolfine app;

    // ---------------------------------------------------------------- helpers

    @Before
    public void resetStatics() throws Exception {
        // Resets static state through StartTest before every test, so data from one test does not
        // carry into the next.
        StartTest.resetStatics();
    }

    private ActivityMain startMain() {
        // setup() takes the Activity through create, start and resume, but work it posts to the
        // main thread still waits for idle().
        mainCtl = Robolectric.buildActivity(ActivityMain.class).setup();
        idle();
        app = (ApplicationGolfine) mainCtl.get().getApplication();
        return mainCtl.get();
    }

    private static void idle() {
        // Runs what is queued now, then advances the clock 500 ms so delayed posts run too;
        // without the second call, work posted with a delay would still be pending when the
        // assertions run.
        ShadowLooper.idleMainLooper();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    }

    /** Taps a drawer entry of the main screen and starts the Activity it asks for. */
    private <T extends Activity> T fromDrawer(int drawerId, Class<T> cls) {
        // The click makes the main Activity call startActivity; Robolectric records the Intent
        // instead of launching anything, so it can be fetched on the next lines.
        mainCtl.get().findViewById(drawerId).performClick();
        idle();
        Intent i = shadowOf(mainCtl.get()).getNextStartedActivity();
        // Fails at once if the drawer entry asks for a different screen than the test expects.
        assertEquals(cls.getName(), i.getComponent().getClassName());
        // Builds the requested Activity with that same Intent, so it sees any extras the main
        // screen put in.
        T a = Robolectric.buildActivity(cls, i).setup().get();
        idle();
        return a;
    }

    /** Scores of one player for the 18 holes, entered as the control panel does. */
    private void scores(int player, int... s) {
        // h runs over a flat array of holes: h / 9 picks the nine and h % 9 picks the hole, so
        // s[10] lands on nine 1, hole 1. Fewer than 18 values fill only the first holes, as in
        // scores(0, 4), which sets only hole 1 of the front nine.
        for (int h = 0; h < s.length; h++) app.getGolfine().setScore(player, h / 9, h % 9, s[h]);
    }

    private static int[] all18(int v) {
        // Every hole at v, so all18(4) is a gross of 72 and all18(5) is 90.
        int[] s = new int[18];
        Arrays.fill(s, v);
        return s;
    }

    private static <T extends View> T in(Activity a, int containerId, int id) {
        // Takes the first view with this id inside the container; the game-style panels reuse ids
        // such as chk0vs1, so the container decides which panel is meant.
        return StartTest.<T>all(a.findViewById(containerId), id).get(0);
    }

    private static String text(Activity a, int containerId, int id) {
        return ((TextView) in(a, containerId, id)).getText().toString();
    }

    /** Text in player 1's total cell of the main card's front nine (the first total cell). */
    private String card(int id) {
        // Climbs two parents from the first system_hdcp view in the whole window to reach its
        // total cell, then looks for id only inside that cell; this depends on the card's view
        // nesting and on that first hit being player 1's front nine.
        View cell = (View) StartTest.all(mainCtl.get().getWindow().getDecorView(), R.id.system_hdcp)
                .get(0).getParent().getParent();
        return StartTest.<OutlineTextView>all(cell, id).get(0).getText();
    }

    private static void click(Activity a, int containerId, int id) {
        in(a, containerId, id).performClick();
        idle();
    }

    /** Types into the open dialog's edit box and presses its OK button. */
    private static void answer(String value) {
        // The latest dialog is the one the previous click opened; isShowing guards against typing
        // into one that has already closed.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        ((EditText) d.findViewById(R.id.edtValue)).setText(value);
        // The value is applied only by OK, so panel texts change after this click and the idle
        // that follows.
        d.findViewById(R.id.btnOk).performClick();
        idle();
    }

    private static void select(Activity a, int containerId, int spinnerId, int pos) {
        Spinner s = in(a, containerId, spinnerId);
        // setSelection reaches the spinner's listener through the looper, so the idle comes before
        // any assertion.
        s.setSelection(pos);
        idle();
    }

    /** The next commit: the main screen pauses (the drawer Activity is closed first). */
    private void closeAndCommit(Activity a) {
        // The drawer screen is finished and idled before the main controller pauses, so its last
        // changes are already in memory when the pause takes place.
        a.finish();
        idle();
        mainCtl.pause();
        idle();
    }

    /** Rows of book 0 as "a,b,..." strings. */
    private List<String> rows(String sql) {
        // Opened read-only on the app's own file, and closed in finally even when the query
        // throws.
        SQLiteDatabase d = SQLiteDatabase.openDatabase(
                app.getDatabasePath("Golttona.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        List<String> out = new ArrayList<>();
        try (Cursor c = d.rawQuery(sql, null)) {
            while (c.moveToNext()) {
                StringBuilder b = new StringBuilder();
                // Columns are joined with commas and no spaces, and getString gives numbers as
                // text, so GAME_STYLE 0 with RATE 2 reads "0,2"; a NULL column would append
                // "null".
                for (int i = 0; i < c.getColumnCount(); i++) b.append(i == 0 ? "" : ",").append(c.getString(i));
                out.add(b.toString());
            }
        } finally {
            d.close();
        }
        return out;
    }

    private static void setPars(RoundData rd) {
        // Sets the same pars on both nines, h being the nine and i the hole, so the card is par
        // 72.
        for (int h = 0; h < 2; h++)
            for (int i = 0; i < 9; i++) rd.getCCData().getHoleData(h, i).setPar(PARS[i]);
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void strokeBetAtRate2ShowsNetAmountAndReachesBook0() {
        // Player index 0 shoots 72 and index 1 shoots 90, so at rate 2 their 18-stroke gap is
        // worth 36 points.
        startMain();
        scores(0, all18(4));   // 72
        scores(1, all18(5));   // 90
        ActivityDraviLin a = fromDrawer(R.id.drawer_game_style, ActivityDraviLin.class);

        // Ticking 0vs1 records the pair both ways, as the two OPPONENTS rows at the end show.
        click(a, R.id.linStroke, R.id.chk0vs1);
        click(a, R.id.linStroke, R.id.btnRate);
        answer("2");

        // The rate button shows two decimals, so the answer "2" reads back as "2.00".
        assertEquals("2.00", text(a, R.id.linStroke, R.id.btnRate));
        assertEquals("+36", text(a, R.id.linStroke, R.id.txt0vs1));   // (90 - 72) * 2
        assertEquals("-36", text(a, R.id.linStroke, R.id.txt1vs0));
        assertEquals("+36", text(a, R.id.linStroke, R.id.txtTotal0));
        // the main card redrew (9910): player 1's total is now the bet result
        assertEquals("+36", card(R.id.total));

        closeAndCommit(a);
        // GAME_STYLE 0 is the stroke panel; RATE keeps the value typed into the dialog.
        assertEquals(List.of("0,2"), rows("SELECT GAME_STYLE, RATE FROM GAME_STYLE_OPTION WHERE BOOK_NO=0"));
        assertEquals(List.of("0,0,1", "0,1,0"),
                rows("SELECT GAME_STYLE, PLAYER_ID, OPPONENT FROM OPPONENTS WHERE BOOK_NO=0 ORDER BY 1,2,3"));
    }

    @Test
    public void matchPlayShowsHolesWon() {
        startMain();
        scores(0, all18(4));
        int[] p1 = all18(4);
        p1[0] = 5; p1[1] = 5; p1[10] = 3;   // player 1 wins two holes, loses one
        scores(1, p1);
        ActivityDraviLin a = fromDrawer(R.id.drawer_game_style, ActivityDraviLin.class);

        // Index 1's 5s on holes 1 and 2 lose to 4s, and its 3 on hole 11 beats a 4, so index 0 is
        // one hole up: +1 for 0 against 1. These pairs are stored with GAME_STYLE 1.
        click(a, R.id.linMatch, R.id.chk1vs0);
        assertEquals("+1", text(a, R.id.linMatch, R.id.txt0vs1));
        assertEquals("-1", text(a, R.id.linMatch, R.id.txt1vs0));

        closeAndCommit(a);
        assertEquals(List.of("1,0,1", "1,1,0"),
                rows("SELECT GAME_STYLE, PLAYER_ID, OPPONENT FROM OPPONENTS WHERE BOOK_NO=0 ORDER BY 1,2,3"));
    }

    @Test
    public void nassauPointsPerNine() {
        startMain();
        scores(0, all18(4));                                                   // 36 + 36
        scores(1, 2, 5, 5, 4, 4, 4, 4, 4, 4, /* 36 */ 3, 4, 4, 4, 4, 4, 4, 4, 4 /* 35 */);
        ActivityDraviLin a = fromDrawer(R.id.drawer_game_style, ActivityDraviLin.class);
        assertEquals(2, ((Spinner) in(a, R.id.linNassau, R.id.spnFront9Game)).getAdapter().getCount());

        // On the front nine, index 1's 2 on hole 1 wins that hole, and its 5s on holes 2 and 3
        // lose both, so index 0 takes the front nine's match 2 holes to 1.
        select(a, R.id.linNassau, R.id.spnFront9Game, 1);      // front nine as match play
        click(a, R.id.linNassau, R.id.btnFront9Point);
        answer("7");
        // With the front-nine point at 7, index 0 gets -10 + 7 - 5 = -8; the -10 and -5 are what
        // the total and back nine are worth before any point is changed.
        click(a, R.id.linNassau, R.id.chk0vs1);

        assertEquals("7pt", text(a, R.id.linNassau, R.id.btnFront9Point));
        // total (stroke) 72 v 71: -10; front (match) 2 holes to 1: +7; back (stroke) 36 v 35: -5
        assertEquals("-8", text(a, R.id.linNassau, R.id.txt0vs1));
        assertEquals("+8", text(a, R.id.linNassau, R.id.txt1vs0));

        closeAndCommit(a);
        // The query must return exactly one row: NINE 1 with GAME_STYLE 1 (match) and POINT 7.
        assertEquals(List.of("1,1,7"), rows("SELECT NINE, GAME_STYLE, POINT FROM NASSAU WHERE BOOK_NO=0"));
    }

    @Test
    public void nassauPointShownGroupedIsKeptOnOk() {
        startMain();
        ActivityDraviLin a = fromDrawer(R.id.drawer_game_style, ActivityDraviLin.class);
        // a four-digit point is shown grouped, and OK on that text keeps it
        click(a, R.id.linNassau, R.id.btnFront9Point);
        answer("1500");
        // Reopening the dialog shows the stored point with a thousands separator, and OK on
        // "1,500" must store 1500 again.
        click(a, R.id.linNassau, R.id.btnFront9Point);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("1,500", ((EditText) d.findViewById(R.id.edtValue)).getText().toString());
        d.findViewById(R.id.btnOk).performClick();
        idle();
        assertEquals("1500pt", text(a, R.id.linNassau, R.id.btnFront9Point));
    }

    @Test
    public void stablefordPointsForABirdie() {
        startMain();
        int[] p0 = all18(4);
        p0[0] = 3;   // birdie on a par 4
        scores(0, p0);
        scores(1, all18(4));
        ActivityDraviLin a = fromDrawer(R.id.drawer_game_style, ActivityDraviLin.class);
        // The birdie row starts at +2 points before the dialog changes it.
        assertEquals("Birdie", text(a, R.id.linStableford, R.id.txtN1));
        assertEquals("+2", text(a, R.id.linStableford, R.id.btnPointN1));

        click(a, R.id.linStableford, R.id.btnPointN1);
        // After birdie is raised to 4, index 0's one birdie against index 1's all-4 card gives +4
        // for 0 against 1 and -4 the other way.
        answer("4");
        click(a, R.id.linStableford, R.id.chk0vs1);

        assertEquals("+4", text(a, R.id.linStableford, R.id.btnPointN1));
        assertEquals("+4", text(a, R.id.linStableford, R.id.txt0vs1));
        assertEquals("-4", text(a, R.id.linStableford, R.id.txt1vs0));

        closeAndCommit(a);
        // SCORE is kept relative to par, -1 for a birdie, next to its point; exactly one
        // STABLEFORD row is expected.
        assertEquals(List.of("-1,4"), rows("SELECT SCORE, POINT FROM STABLEFORD WHERE BOOK_NO=0"));
    }

    @Test
    public void olympicMedalPoints() {
        startMain();
        // Both players get a score on hole 1 of the front nine only, and their medals are set
        // directly on RoundData before the screen opens.
        scores(0, 4);
        scores(1, 4);
        RoundData rd = app.getRoundData();
        rd.getPlayerData(0).getScoreData(0, 0).setMedal(1);   // gold
        rd.getPlayerData(1).getScoreData(0, 0).setMedal(2);   // silver (3)
        ActivityDraviLin a = fromDrawer(R.id.drawer_game_style, ActivityDraviLin.class);

        // Both players are ticked as competitors; no third player is ticked, so player 3's point
        // text is hidden.
        click(a, R.id.linOlympic, R.id.chkPlayer1);
        click(a, R.id.linOlympic, R.id.chkPlayer2);
        click(a, R.id.linOlympic, R.id.btnGoldPoint);
        answer("6");

        assertEquals("+6", text(a, R.id.linOlympic, R.id.btnGoldPoint));
        assertEquals("[+3]", text(a, R.id.linOlympic, R.id.txtP1Point));   // 6 * (2 - 1) - 3
        assertEquals("[-3]", text(a, R.id.linOlympic, R.id.txtP2Point));
        assertEquals(View.GONE, in(a, R.id.linOlympic, R.id.txtP3Point).getVisibility()); // no competitor

        closeAndCommit(a);
        // Five OLYMPIC rows, for medals 0 to 4, are expected; medal 1 holds the typed 6 and the
        // others read 5, 3, 2 and 1.
        assertEquals(List.of("0,5", "1,6", "2,3", "3,2", "4,1"),
                rows("SELECT MEDAL, POINT FROM OLYMPIC WHERE BOOK_NO=0 ORDER BY MEDAL"));
        // COMPETITORS stores game style 5 for each ticked player.
        assertEquals(List.of("5,0", "5,1"),
                rows("SELECT GAME_STYLE, PLAYER_ID FROM COMPETITORS WHERE BOOK_NO=0 ORDER BY PLAYER_ID"));
    }

    @Test
    public void lasVegasTeamPoints() {
        startMain();
        scores(0, 4);
        scores(1, 5);
        scores(2, 4);
        scores(3, 6);
        ActivityDraviLin a = fromDrawer(R.id.drawer_game_style, ActivityDraviLin.class);
        // Each order spinner offers five entries; positions 1 to 4 below give players 0 to 3 shot
        // orders 1 to 4.
        assertEquals(5, ((Spinner) in(a, R.id.linLasVegas, R.id.spnOrder1)).getAdapter().getCount());

        select(a, R.id.linLasVegas, R.id.spnTeam, 1);   // 1st + 4th hitter v 2nd + 3rd
        select(a, R.id.linLasVegas, R.id.spnOrder1, 1);
        select(a, R.id.linLasVegas, R.id.spnOrder2, 2);
        select(a, R.id.linLasVegas, R.id.spnOrder3, 3);
        select(a, R.id.linLasVegas, R.id.spnOrder4, 4);

        // team 1+4: 4 and 6 -> 46; team 2+3: 5 and 4 -> 45
        assertEquals("-1", text(a, R.id.linLasVegas, R.id.txtPoint1));
        // Team 2+3's 45 beats team 1+4's 46 by one, so players 1 and 2 get +1 and players 0 and 3
        // get -1; the lower score of a pair forms the tens digit, as 5 and 4 making 45 shows.
        assertEquals("+1", text(a, R.id.linLasVegas, R.id.txtPoint2));
        assertEquals("+1", text(a, R.id.linLasVegas, R.id.txtPoint3));
        assertEquals("-1", text(a, R.id.linLasVegas, R.id.txtPoint4));

        closeAndCommit(a);
        // TEAM_TYPE keeps spinner position 1, and FTB stays 0.
        assertEquals(List.of("1,0"), rows("SELECT TEAM_TYPE, FTB FROM LASVEGAS WHERE BOOK_NO=0"));
        // Shot orders are stored per hole in SCORE_DATA; NINE 1, HOLE_ORDER 1 is the first hole of
        // the front nine.
        assertEquals(List.of("0,1", "1,2", "2,3", "3,4"), rows(
                "SELECT PLAYER_ID, SHOT_ORDER FROM SCORE_DATA WHERE BOOK_NO=0 AND NINE=1 AND HOLE_ORDER=1 ORDER BY PLAYER_ID"));
    }

    @Test
    public void opponentPanelMirrorsCheckBoxesBothWays() {
        startMain();
        scores(0, 4);
        ActivityDraviLin a = fromDrawer(R.id.drawer_game_style, ActivityDraviLin.class);
        RoundData rd = app.getRoundData();
        // Instead of a number, a total cell shows the on or off string when a pair cannot be
        // compared because a score is missing.
        String on = a.getString(R.string.on), off = a.getString(R.string.off);

        // Ticking 3vs0 on the match panel must also tick 0vs3 and mark each player as the other's
        // opponent, in style 1 only.
        click(a, R.id.linMatch, R.id.chk3vs0);
        assertTrue(((CheckBox) in(a, R.id.linMatch, R.id.chk0vs3)).isChecked());
        assertTrue(rd.getPlayerData(0).getOpponents(1).isOpponent(3));
        assertTrue(rd.getPlayerData(3).getOpponents(1).isOpponent(0));
        assertFalse(rd.getPlayerData(0).getOpponents(0).isOpponent(3));   // other styles untouched
        assertEquals(on, text(a, R.id.linMatch, R.id.txtTotal0));   // opponent without a score
        assertEquals(on, text(a, R.id.linMatch, R.id.txtTotal3));   // no own score

        // Unticking the mirrored box clears both sides again, and index 0's total goes back to the
        // off text.
        click(a, R.id.linMatch, R.id.chk0vs3);
        assertFalse(((CheckBox) in(a, R.id.linMatch, R.id.chk3vs0)).isChecked());
        assertFalse(rd.getPlayerData(0).getOpponents(1).isOpponent(3));
        assertFalse(rd.getPlayerData(3).getOpponents(1).isOpponent(0));
        assertEquals(off, text(a, R.id.linMatch, R.id.txtTotal0));
    }

    @Test
    public void peoriaOnAKnownCardGivesTheNetScoreOnTheCard() {
        startMain();
        setPars(app.getRoundData());
        int[] s = new int[18];
        for (int h = 0; h < 18; h++) s[h] = PARS[h % 9] + 2;   // gross 108, every blind hole par + 2
        scores(0, s);
        ActivityHdcpSystem a = fromDrawer(R.id.drawer_handicap, ActivityHdcpSystem.class);
        // The system spinner has six entries; position 1 is Peoria, so getHandycapSystem() returns
        // 1.
        assertEquals(6, ((Spinner) a.findViewById(R.id.spnHdcpSys)).getAdapter().getCount());

        select(a, R.id.linHdcpSys, R.id.spnHdcpSys, 1);   // Peoria
        assertEquals(1, app.getRoundData().getHandycapSystem().getHandycapSystem());
        // The screen is only finished, with no pause of the main screen, and the main card still
        // shows the new net score after the idle.
        a.finish();
        idle();

        // blind sum 2 * (5 + 6 + 7) = 36: (36 * 3 - 72) * 0.8 = 28.8; net 108 - 28.8
        assertEquals("28.8", card(R.id.system_hdcp));
        // Net 79.2 is split over two cells: the whole part in total and ".2" in total_unit.
        assertEquals("79", card(R.id.total));
        assertEquals(".2", card(R.id.total_unit));
    }

    @Test
    public void handicapSettingsScreenReachesBook0() {
        startMain();
        RoundData rd = app.getRoundData();
        setPars(rd);
        ActivityHdcpSystem a = fromDrawer(R.id.drawer_handicap, ActivityHdcpSystem.class);

        select(a, R.id.linHdcpSys, R.id.spnHdcpSys, 2);   // Double Peoria: 1 + 4 + 1 blind holes a nine
        click(a, R.id.linHdcpSys, R.id.btnMaxHdcp);
        answer("20");
        click(a, R.id.linHdcpSys, R.id.chkNegativHdcp);
        click(a, R.id.linHdcpSys, R.id.rdo3OverCutHdcp);
        for (int h = 0; h < 2; h++)
            for (int i = 0; i < 9; i++) rd.getCCData().getHoleData(h, i).setBlindHole(0);
        // Blind holes are cleared by hand first, so the count of 12 afterwards comes from Reset
        // choosing Double Peoria's 6 blind holes per nine.
        click(a, R.id.linHdcpSys, R.id.btnReset);

        assertEquals("20", text(a, R.id.linHdcpSys, R.id.btnMaxHdcp));
        HandycapSystem hs = rd.getHandycapSystem();
        // Expected: system 2, maximum 20, cut 1 from the par + 3 radio, and negative-handicap flag
        // 1 from the check box.
        assertEquals(List.of(2, 20, 1, 1),
                List.of(hs.getHandycapSystem(), hs.getMaxHandycap(), hs.getHandycapCut(), hs.getNegativeHdcp()));
        assertEquals(12, blindCount(rd));

        closeAndCommit(a);
        assertEquals(List.of("2,20,1,1"), rows(
                "SELECT HANDYCAP_SYSTEM, MAX_HANDYCAP, HANDYCAP_CUT, NEGATIVE_HANDYCAP FROM SCORE_BOOK WHERE BOOK_NO=0"));
        // A blind hole is stored as a nonzero BLIND_HOLE on its HOLE_DATA row of book 0.
        assertEquals(List.of("12"), rows("SELECT count(*) FROM HOLE_DATA WHERE BOOK_NO=0 AND BLIND_HOLE<>0"));
    }

    // ---------------------------------------------------------------- handicap rules

    private static int blindCount(RoundData rd) {
        // Counts blind holes on both nines of the given RoundData, whatever its system.
        int n = 0;
        for (int h = 0; h < 2; h++)
            for (int i = 0; i < 9; i++) if (rd.getCCData().getHoleData(h, i).getBlindHole() != 0) n++;
        return n;
    }

    /**
     * The same count, limited to holes whose par in PARS equals par; this relies on setPars having
     * used PARS. Each nine has 2 par 3s, 5 par 4s and 2 par 5s, so a card holds at most 4, 10 and
     * 4.
     */
    private static int blindCount(RoundData rd, int par) {
        int n = 0;
        for (int h = 0; h < 2; h++)
            for (int i = 0; i < 9; i++)
                if (PARS[i] == par && rd.getCCData().getHoleData(h, i).getBlindHole() != 0) n++;
        return n;
    }

    /** Par-36 nines, blind holes 1-3 of each nine (par 3, 4, 5) at par + 3, the rest at par + 2. */
    private static RoundData knownCard(int system) {
        // Built directly on the test Application, with no Activity, so CalcHdcp can be checked on
        // its own.
        RoundData rd = new RoundData(RuntimeEnvironment.getApplication());
        setPars(rd);
        for (int h = 0; h < 2; h++)
            for (int i = 0; i < 9; i++) {
                // Holes 1 to 3 of each nine are par 3, 4 and 5; blind and scored par + 3, they
                // give 6 + 7 + 8 = 21 a nine, and with the other six at par + 2 each nine totals
                // 57.
                rd.getCCData().getHoleData(h, i).setBlindHole(i < 3 ? 1 : 0);
                rd.getPlayerData(0).getScoreData(h, i).setScore(PARS[i] + (i < 3 ? 3 : 2));
            }
        rd.getHandycapSystem().setHandycapSystem(system);
        return rd;   // gross 114, blind sum 2 * (6 + 7 + 8) = 42
    }

    private static double hdcp(RoundData rd) {
        // Handicap of player index 0 only, the one player knownCard scores.
        return new CalcHdcp(rd).getHdcp(0);
    }

    /**
     * The Peoria forms take 0.8 times (a multiple of the blind sum 42, less par 72): 3 times for
     * Peoria, 1.5 for Double Peoria and 2 for New New Peoria. For Callaway the 18 scores hold two
     * 8s and four 7s, so the worst four are 8, 8, 7, 7 and half of the fifth worst is 3.5, giving
     * 34.5. Over the blind holes only, the fifth worst is a 6, giving 34.
     */
    @Test
    public void eachSystemGivesItsHandicap() {
        assertEquals(0.0, hdcp(knownCard(0)), 1e-9);
        assertEquals((42 * 3 - 72) * 0.8, hdcp(knownCard(1)), 1e-9);     // Peoria 43.2
        assertEquals((42 * 1.5 - 72) * 0.8, hdcp(knownCard(2)), 1e-9);   // Double Peoria -7.2
        assertEquals((42 * 2 - 72) * 0.8, hdcp(knownCard(3)), 1e-9);     // New New Peoria 9.6
        // Callaway, gross 114: row 111-115 takes half the 5th worst hole and the 4 worst, +1
        assertEquals(0.5 * 7 + 7 + 7 + 8 + 8 + 1, hdcp(knownCard(4)), 1e-9);
        // New Callaway: the same over the blind holes only (6, 6, 7, 7, 8, 8)
        assertEquals(0.5 * 6 + 7 + 7 + 8 + 8 + 1, hdcp(knownCard(5)), 1e-9);
    }

    /**
     * Hole 3 of the front nine is a blind par 5 scored 8; at 12 the blind sum rises from 42 to 46.
     * Cut 1 counts it as 8 again (sum 42), and cut 2 counts it as 10 (sum 44).
     */
    @Test
    public void scoreCutCapsBlindScores() {
        RoundData rd = knownCard(1);
        rd.getPlayerData(0).getScoreData(0, 2).setScore(12);   // par 5 blind hole, was 8
        assertEquals((46 * 3 - 72) * 0.8, hdcp(rd), 1e-9);    // no cut
        rd.getHandycapSystem().setHandycapCut(1);              // par + 3 = 8
        assertEquals((42 * 3 - 72) * 0.8, hdcp(rd), 1e-9);
        rd.getHandycapSystem().setHandycapCut(2);              // double par = 10
        assertEquals((44 * 3 - 72) * 0.8, hdcp(rd), 1e-9);
    }

    /**
     * A maximum of 40 clips Peoria's 43.2, and the negative-handicap flag turns Double Peoria's
     * -7.2 into 0.
     */
    @Test
    public void maxAndNegativeBoundTheHandicap() {
        RoundData peoria = knownCard(1);
        peoria.getHandycapSystem().setMaxHandycap(40);
        assertEquals(40.0, hdcp(peoria), 1e-9);
        peoria.getHandycapSystem().setMaxHandycap(0);          // 0 = no cap
        assertEquals(43.2, hdcp(peoria), 1e-9);

        RoundData dbl = knownCard(2);
        assertEquals(-7.2, hdcp(dbl), 1e-9);
        dbl.getHandycapSystem().setNegativeHdcp(1);
        assertEquals(0.0, hdcp(dbl), 1e-9);
    }

    @Test
    public void blindHolesFollowTheSystem() {
        // Rows are systems 0 to 5, and columns count blind par 3s, par 4s and par 5s over 18 holes
        // after setBlindHole. Peoria and New Callaway get one of each per nine, and Double Peoria
        // gets 1 + 4 + 1 per nine. Because knownCard has already marked 6 holes, the all-zero rows
        // for systems 0 and 4 show that setBlindHole also clears marks.
        int[][] perPar = {{0, 0, 0}, {2, 2, 2}, {2, 8, 2}, {2, 5, 2}, {0, 0, 0}, {2, 2, 2}};
        for (int system = 0; system < 6; system++) {
            RoundData rd = knownCard(system);
            new CalcHdcp(rd).setBlindHole();
            assertEquals("system " + system, Arrays.toString(perPar[system]),
                    Arrays.toString(new int[]{blindCount(rd, 3), blindCount(rd, 4), blindCount(rd, 5)}));
        }
    }
}
