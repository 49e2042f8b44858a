/*
 * Robolectric tests that start ActivityMain and work its scorecard as a user would: taps on cells,
 * the numeric control panel, hardware keys, the hole, nine, tee, player, title and medal dialogs,
 * and the toolbar menu. Each test checks the card's views, found by id through StartTest.all, and
 * the rows of book 0 in Golttona.db, read through a fresh read-only connection for each query.
 * Cells are addressed by position, 36 per nine, and the tests' 0-based half and hole become
 * 1-based NINE and HOLE_ORDER in the table. Some tests show which writes reach the database at
 * once and which wait for the Activity's pause.
 */
package com.fenvelor.golttonaF;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.database.sqlite.SQLiteDatabase;
import android.speech.RecognizerIntent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.fenvelor.android.custom_view.OriginalPlayerDataView;
import com.fenvelor.android.custom_view.OutlineTextView;
import com.fenvelor.android.golttona.ActivityMain;
import com.fenvelor.android.golttona.ApplicationGolfine;
import com.fenvelor.android.golttona.FragmentMainMenu;
import com.fenvelor.android.golttona.HoleParamator;
import com.fenvelor.android.golttona.SpeechControl;
import com.fenvelor.android.golttona.engin.Golfine;
import com.fenvelor.android.golttona.engin.round_data.RoundData;
import com.fenvelor.android.golttona.main.FragmentMain;
import com.fenvelor.android.golttona.main.FragmentScorecard;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/** The main scorecard's jobs, each driven from ActivityMain's start. */
@RunWith(RobolectricTestRunner.class)
public class ScorecardTest {
    /**
     * Controller of the Activity under test, kept so a test can pause it.
     */
    private ActivityController<ActivityMain> ctl;
    /**
     * The Activity itself, set by start; the helpers look up views, the toolbar, key dispatch and
     * the database path through it.
     */
    private ActivityMain a;

    // ---------------------------------------------------------------- jobs

    @Test
    public void controlPanelEntersScorePuttAndMovesOn() {
        start();
        // The tap opens the control panel with the cursor on player index 0's score; each digit
        // then moves the cursor from score to putt to the next player's score.
        click(cell(0, 0, 0));
        btn(R.id.tenkey5_button);                  // P0 score
        btn(R.id.tenkey2_button);                  // P0 putt
        // add_ten followed by the 1 key enters 11.
        btn(R.id.add_ten_button);
        btn(R.id.tenkey1_button);                  // P1 score 11
        assertEquals("5", text(cell(0, 0, 0).findViewById(R.id.score_value)));
        assertEquals("2", str("SELECT PUT FROM SCORE_DATA WHERE BOOK_NO=0 AND PLAYER_ID=0 AND NINE=1 AND HOLE_ORDER=1"));
        assertEquals("11", score(1, 0, 0));
        btn(R.id.prev_button);                     // back to P1 score
        btn(R.id.dec_button);
        assertEquals("10", score(1, 0, 0));
        btn(R.id.clear_button);                    // clears P1 score, on to P1 putt
        assertNull(score(1, 0, 0));
        // After clear, the cursor is on P1's putt; with the nine switched, next lands on P2's
        // score on the back nine.
        btn(R.id.back9_button);
        btn(R.id.next_button);                     // P2 score on the back nine
        btn(R.id.tenkey7_button);
        assertEquals("7", score(2, 1, 0));
        // The detail screen is requested through an Intent carrying NineNo 1, the back nine where
        // the cursor now is.
        btn(R.id.detail_button);
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertTrue(detail.getComponent().getClassName().endsWith("ActivityScoreDetailMain"));
        assertEquals(1, detail.getIntExtra("NineNo", -1));
        // Closing puts the card back in screen mode 0 and hides the panel as INVISIBLE, not GONE.
        btn(R.id.close_button);
        assertEquals(0, card().getScreenMode());
        assertEquals(View.INVISIBLE, only(R.id.base_panel).getVisibility());
    }

    @Test
    public void tapOnScoreCellSelectsItAndOpensPanel() {
        start();
        btn(R.id.close_button);
        assertEquals(View.INVISIBLE, only(R.id.base_panel).getVisibility());
        // cell(2, 1, 3) is index 36 + 18 + 3 = 57; the tap selects player 2, nine 1, hole 3 on the
        // score slot and shows the panel again.
        click(cell(2, 1, 3));
        FragmentScorecard c = card();
        assertEquals(2, c.getPlayerId());
        assertEquals(1, c.getNineIndex());
        assertEquals(3, c.getHoleIndex());
        assertTrue(c.getScoreFlag());
        assertEquals(View.VISIBLE, only(R.id.base_panel).getVisibility());
        btn(R.id.tenkey4_button);
        assertEquals("4", score(2, 1, 3));
    }

    @Test
    public void hardwareKeysEnterScoresAndMoveCursor() {
        start();
        btn(R.id.close_button);
        key(KeyEvent.KEYCODE_6);                   // panel closed: ignored
        assertNull(score(0, 0, 0));
        // Enter shows the panel, after which digit keys type into the cursor slot just as the
        // tenkey buttons do.
        key(KeyEvent.KEYCODE_ENTER);
        key(KeyEvent.KEYCODE_6);
        key(KeyEvent.KEYCODE_NUMPAD_2);            // putt
        assertEquals("6", score(0, 0, 0));
        assertEquals("2", str("SELECT PUT FROM SCORE_DATA WHERE BOOK_NO=0 AND PLAYER_ID=0 AND NINE=1 AND HOLE_ORDER=1"));
        // TAB and Shift+TAB step forward and back through the same score and putt slots; PLUS and
        // MINUS change the slot under the cursor, turning P1's 9 into 8 here.
        key(KeyEvent.KEYCODE_TAB);                 // P1 putt
        shiftTab();                                // P1 score
        key(KeyEvent.KEYCODE_9);
        key(KeyEvent.KEYCODE_PLUS);                // P1 putt: none -> 0
        shiftTab();
        key(KeyEvent.KEYCODE_MINUS);
        assertEquals("8", score(1, 0, 0));
        // PAGE_DOWN and PAGE_UP switch the nine while the cursor stays on the same player, as the
        // 3 landing on P1's back-nine hole shows.
        key(KeyEvent.KEYCODE_PAGE_DOWN);
        assertEquals(1, card().getNineIndex());
        key(KeyEvent.KEYCODE_3);
        assertEquals("3", score(1, 1, 0));
        shiftTab();
        // DEL clears the slot, leaving no SCORE row value for that hole.
        key(KeyEvent.KEYCODE_DEL);
        assertNull(score(1, 1, 0));
        key(KeyEvent.KEYCODE_PAGE_UP);
        assertEquals(0, card().getNineIndex());

        // The drawer menu fragment is looked up by the tag that holds its class name.
        FragmentMainMenu menu = (FragmentMainMenu) a.getSupportFragmentManager().findFragmentByTag(FragmentMainMenu.class.getName());
        // MENU and BACK are sent as key releases only; slide then lets the drawer finish moving
        // before isOpen is read.
        keyUp(KeyEvent.KEYCODE_MENU);
        slide();
        assertTrue(menu.isOpen());
        keyUp(KeyEvent.KEYCODE_BACK);
        slide();
        assertFalse(menu.isOpen());
    }

    @Test
    public void holeDialogOkChangesHolesAndCancelKeepsThem() {
        start();
        // The first hole_par_root is hole 1 of the front nine; its dialog edits par, yard and
        // handicap and can step to other holes.
        click(all(R.id.hole_par_root).get(0));
        Dialog d = dialog();
        ((Spinner) d.findViewById(R.id.spnPar)).setSelection(3);          // par 5
        ((EditText) d.findViewById(R.id.edtYard)).setText("420");
        ((Spinner) d.findViewById(R.id.spnHdcp)).setSelection(7);
        // Edits to several holes stay inside the dialog until OK applies hole 1 and hole 2
        // together.
        click(d.findViewById(R.id.btnForward));                            // hole 2
        ((EditText) d.findViewById(R.id.edtYard)).setText("150");
        click(d.findViewById(R.id.btnOk));
        RoundData r = app().getRoundData();
        assertEquals(5, r.getCCData().getHoleData(0, 0).getPar());
        assertEquals(7, r.getCCData().getHoleData(0, 0).getHDCP());
        assertEquals(150, r.getCCData().getHoleData(0, 1).getYrd());
        assertEquals("5", parText(0));
        assertEquals("420", text(all(R.id.holeYard).get(0)));

        click(all(R.id.hole_par_root).get(0));
        d = dialog();
        ((Spinner) d.findViewById(R.id.spnPar)).setSelection(1);
        // Cancel drops the par change, both in RoundData and on the card.
        click(d.findViewById(R.id.btnCan));
        assertEquals(5, app().getRoundData().getCCData().getHoleData(0, 0).getPar());
        assertEquals("5", parText(0));
    }

    @Test
    public void nineAndTeeDialogsOkChangeCourseAndCancelKeepsIt() {
        start();
        // The parent of the first par_half_total opens the dialog for that nine's course name and
        // starting hole.
        click(parHalfTotal(0));
        Dialog d = dialog();
        ((EditText) d.findViewById(R.id.edtCourseName)).setText("West");
        ((RadioButton) d.findViewById(R.id.rdoStartNo10)).setChecked(true);
        click(d.findViewById(R.id.btnOk));
        assertEquals("West", app().getGolfine().getCourseName(0));
        assertEquals(10, app().getRoundData().getCCData().getStartHole(0));
        assertEquals("West", text(all(R.id.courseName).get(0)));
        // Starting at 10 relabels the first hole cell.
        assertEquals("10", text(all(R.id.holeNo).get(0)));

        click(parHalfTotal(0));
        d = dialog();
        ((EditText) d.findViewById(R.id.edtCourseName)).setText("East");
        click(d.findViewById(R.id.btnCan));
        assertEquals("West", app().getGolfine().getCourseName(0));

        // par_title opens the tee dialog for both nines; the back nine's tee name appears in the
        // second yard_title.
        click(all(R.id.par_title).get(0));
        d = dialog();
        ((EditText) d.findViewById(R.id.edtF9TeeName)).setText("Blue");
        ((EditText) d.findViewById(R.id.edtB9TeeName)).setText("Red");
        click(d.findViewById(R.id.btnOk));
        assertEquals("Blue", app().getRoundData().getCCData().getUseTeeName(0));
        assertEquals("Red", text(all(R.id.yard_title).get(1)));

        click(all(R.id.par_title).get(0));
        d = dialog();
        ((EditText) d.findViewById(R.id.edtF9TeeName)).setText("White");
        click(d.findViewById(R.id.btnCan));
        assertEquals("Blue", app().getRoundData().getCCData().getUseTeeName(0));
    }

    @Test
    public void playerDialogOkRenamesPlayerAndCancelKeepsName() {
        start();
        // The second player row is player index 1.
        click(all(R.id.player_root_view).get(1));
        Dialog d = dialog();
        ((EditText) d.findViewById(R.id.edtValue)).setText("Taro Yamada");
        ((EditText) d.findViewById(R.id.edtHdcp)).setText("12.5");
        click(d.findViewById(R.id.btnOk));
        assertEquals("Taro Yamada", str("SELECT PLAYER_NAME FROM PLAYER_DATA WHERE BOOK_NO=0 AND PLAYER_ID=1"));
        assertEquals(12.5, app().getGolfine().getPlayerHdcp(1), 0.001);
        // The name is shown split at the space into first_name and last_name.
        assertEquals("Taro", firstName(1));
        assertEquals("Yamada", text(all(R.id.last_name).get(1)));

        click(all(R.id.player_root_view).get(1));
        d = dialog();
        ((EditText) d.findViewById(R.id.edtValue)).setText("Jiro");
        click(d.findViewById(R.id.btnCan));
        assertEquals("Taro Yamada", app().getGolfine().getPlayerName(1));
        assertEquals("Taro", firstName(1));
    }

    @Test
    public void titleDialogWithPlayDateOkChangesToolbarAndCancelKeepsIt() {
        start();
        // menu_edit opens the title dialog; its play-date button opens a second dialog on top,
        // which dialog() returns until it closes.
        menu(R.id.menu_edit);
        Dialog t = dialog();
        ((EditText) t.findViewById(R.id.edtClubName)).setText("Green Hills");
        ((EditText) t.findViewById(R.id.edtCompe)).setText("Spring Cup");
        ((EditText) t.findViewById(R.id.edtMemo)).setText("windy");
        click(t.findViewById(R.id.btnPlayDate));
        Dialog pd = dialog();
        ((DatePicker) pd.findViewById(R.id.datValue)).updateDate(2024, Calendar.MAY, 18);
        // The date dialog's OK must come first; the title dialog's OK then applies club,
        // competition, memo and the chosen date.
        click(pd.findViewById(R.id.btnOk));
        click(t.findViewById(R.id.btnOk));
        Golfine g = app().getGolfine();
        assertEquals("Green Hills", g.getCCName());
        assertEquals("Spring Cup", g.getCompeName());
        Calendar c = g.getPlayDateCalendar();
        assertEquals(2024, c.get(Calendar.YEAR));
        assertEquals(Calendar.MAY, c.get(Calendar.MONTH));
        assertEquals(18, c.get(Calendar.DAY_OF_MONTH));
        assertEquals("Green Hills", text(only(R.id.txtCCName)));
        assertEquals("Spring Cup", text(only(R.id.txtCompetition)));
        assertEquals("windy", text(only(R.id.txtMemo)));
        // Only the year is checked in the shown date, so its format is free.
        assertTrue(text(only(R.id.txtPlayDate)).contains("2024"));

        menu(R.id.menu_edit);
        t = dialog();
        ((EditText) t.findViewById(R.id.edtClubName)).setText("Other");
        click(t.findViewById(R.id.btnCan));
        assertEquals("Green Hills", g.getCCName());
        assertEquals("Green Hills", text(only(R.id.txtCCName)));
    }

    @Test
    public void medalDialogOkSetsMedalAndCancelKeepsIt() {
        start();
        // Posting message 5880 with HoleParamator(1, 0, 2) opens the medal dialog for that hole;
        // getMedal and getOtherPointValue read back with the same three arguments.
        ApplicationGolfine.sendMessage(5880, new HoleParamator(1, 0, 2));
        idle();
        Dialog d = dialog();
        ((Spinner) d.findViewById(R.id.spnMedal)).setSelection(2);        // medal index 1
        ((EditText) d.findViewById(R.id.edtOtherPoint)).setText("-3");
        click(d.findViewById(R.id.btnOk));
        Golfine g = app().getGolfine();
        assertEquals(1, g.getMedal(1, 0, 2));
        assertEquals(-3, g.getOtherPointValue(1, 0, 2));

        ApplicationGolfine.sendMessage(5880, new HoleParamator(1, 0, 2));
        idle();
        d = dialog();
        ((Spinner) d.findViewById(R.id.spnMedal)).setSelection(0);
        click(d.findViewById(R.id.btnCan));
        assertEquals(1, g.getMedal(1, 0, 2));
    }

    @Test
    public void toolbarClearsScoresAndScorecard() {
        start();
        renamePlayer(0, "Hanako");
        click(cell(0, 0, 0));
        btn(R.id.tenkey5_button);
        assertEquals("5", score(0, 0, 0));
        // Clearing scores deletes every SCORE_DATA row of book 0 and hides the score text, but
        // player names stay.
        menu(R.id.menu_clear_score);
        assertEquals("0", str("SELECT count(*) FROM SCORE_DATA WHERE BOOK_NO=0"));
        assertEquals(View.INVISIBLE, cell(0, 0, 0).findViewById(R.id.score_value).getVisibility());
        assertEquals("Hanako", firstName(0));
        // Clearing the whole card also resets names to the default string, whose first word
        // becomes the first name.
        menu(R.id.menu_clear_scorecard);
        String def = a.getString(R.string.init_Player_name_1);
        assertEquals(def, app().getGolfine().getPlayerName(0));
        assertEquals(def, str("SELECT PLAYER_NAME FROM PLAYER_DATA WHERE BOOK_NO=0 AND PLAYER_ID=0"));
        assertEquals(def.split(" ")[0], firstName(0));
    }

    @Test
    public void pauseCommitsRoundKeepingShotDetailAndFinishCleansGear() {
        start();
        click(cell(0, 0, 0));
        btn(R.id.tenkey5_button);
        // Entering a score already writes SCORE_DETAIL rows; their count is kept to check that the
        // pause leaves them as they are.
        String details = str("SELECT count(*) FROM SCORE_DETAIL WHERE BOOK_NO=0");
        assertTrue(Integer.parseInt(details) > 0);
        click(parHalfTotal(1));
        Dialog d = dialog();
        ((EditText) d.findViewById(R.id.edtCourseName)).setText("South");
        click(d.findViewById(R.id.btnOk));
        // The new course name is not in HALF_DATA yet; it appears there after ctl.pause().
        assertNull(str("SELECT COURSE_NAME FROM HALF_DATA WHERE BOOK_NO=0 AND NINE=1 AND COURSE_NAME='South'"));
        ctl.pause();
        assertEquals("South", str("SELECT COURSE_NAME FROM HALF_DATA WHERE BOOK_NO=0 AND NINE=1"));
        assertEquals("5", score(0, 0, 0));
        assertEquals(details, str("SELECT count(*) FROM SCORE_DETAIL WHERE BOOK_NO=0"));

        // A GOLF_GEAR row with DELETE_FRAG 1 is written directly to the file; finishing the
        // Activity is expected to remove it.
        SQLiteDatabase w = SQLiteDatabase.openDatabase(dbPath(), null, SQLiteDatabase.OPEN_READWRITE);
        w.execSQL("INSERT INTO GOLF_GEAR (SEQ_NO, CLUB_TYPE, CLUB_NAME, IN_USE, LIST_ORDER, DELETE_FRAG) VALUES (990, 1, 'old', 0, 990, 1)");
        w.close();
        a.finish();
        assertEquals("0", str("SELECT count(*) FROM GOLF_GEAR WHERE SEQ_NO=990"));
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void tabletShowsPlayerDataAndKeepsPanelOpen() {
        start();
        // The sw600dp qualifier selects the tablet resources: the player data view is shown, and
        // the panel has no close button and stays open.
        assertTrue(a.getResources().getBoolean(R.bool.tablet));
        ViewGroup pv = (ViewGroup) only(R.id.pvDataView);
        assertTrue(pv.getChildAt(0) instanceof OriginalPlayerDataView);
        assertEquals(View.GONE, only(R.id.close_button).getVisibility());
        assertEquals(View.VISIBLE, only(R.id.base_panel).getVisibility());
        // With the panel already open, a digit key enters a score without Enter first.
        key(KeyEvent.KEYCODE_4);
        assertEquals("4", score(0, 0, 0));

        // a tap on a back-nine cell keeps both nines on the card
        click(cell(0, 1, 0));
        // 72 is two nines of 36 cells, so neither nine is dropped after the tap.
        assertEquals(72, all(R.id.score_root_view).size());
    }

    @Test
    public void speechInputFillsDialogField() throws Exception {
        // The field is private and static, so reflection sets it back to 0 and the check runs
        // again for this test.
        Field f = SpeechControl.class.getDeclaredField("isInstalled");
        f.setAccessible(true);
        f.setInt(null, 0);                              // the check result is cached per process
        // A recognizer Activity that answers ACTION_RECOGNIZE_SPEECH is registered with the shadow
        // package manager before start, so the app can find speech input.
        ComponentName rec = new ComponentName("org.example.voice", "org.example.voice.Recognize");
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(rec);
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager())
                .addIntentFilterForActivity(rec, new IntentFilter(RecognizerIntent.ACTION_RECOGNIZE_SPEECH));
        start();
        click(parHalfTotal(0));
        Dialog d = dialog();
        View mic = d.findViewById(R.id.btnSpeech);
        // The mic's parent may become visible later, so the loop polls up to 1500 times at 10 ms
        // each, about 15 seconds, idling the looper every round.
        for (int i = 0; i < 1500 && ((View) mic.getParent()).getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals(View.VISIBLE, ((View) mic.getParent()).getVisibility());
        click(mic);
        // The mic starts the recognizer for a result; receiveResult hands back two candidates, and
        // the first one fills the course name.
        Intent req = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, req.getAction());
        ArrayList<String> said = new ArrayList<>();
        said.add("Sakura");
        said.add("Sakuro");
        shadowOf(a).receiveResult(req, Activity.RESULT_OK, new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, said));
        idle();
        assertEquals("Sakura", ((EditText) d.findViewById(R.id.edtCourseName)).getText().toString());
        click(d.findViewById(R.id.btnOk));
        assertEquals("Sakura", app().getGolfine().getCourseName(0));
    }

    // ---------------------------------------------------------------- rules

    @Test
    public void cursorSkipsPuttOfPlayerWithPuttDisabled() {
        start();
        click(all(R.id.player_root_view).get(0));
        Dialog d = dialog();
        // Putt entry starts enabled, so one click unchecks it.
        CheckBox putt = d.findViewById(R.id.chkEnablePutt);
        click(putt);
        assertFalse(putt.isChecked());
        click(d.findViewById(R.id.btnOk));
        click(cell(0, 0, 0));
        btn(R.id.tenkey5_button);                  // P0 score, then straight to P1 score
        btn(R.id.tenkey4_button);
        assertEquals("5", score(0, 0, 0));
        assertEquals("4", score(1, 0, 0));
        // With putt disabled, the PUT column holds -1 for that hole.
        assertEquals("-1", str("SELECT PUT FROM SCORE_DATA WHERE BOOK_NO=0 AND PLAYER_ID=0 AND NINE=1 AND HOLE_ORDER=1"));
        btn(R.id.prev_button);                     // P1 score
        btn(R.id.prev_button);                     // back past P0 putt to P0 score
        assertEquals(0, card().getPlayerId());
        assertTrue(card().getScoreFlag());
    }

    @Test
    public void swapOfNinesMovesScoresShotDetailAndCourses() {
        start();
        click(parHalfTotal(0));
        Dialog d = dialog();
        ((EditText) d.findViewById(R.id.edtCourseName)).setText("East");
        click(d.findViewById(R.id.btnOk));
        click(cell(0, 0, 0));
        btn(R.id.tenkey5_button);
        String details = str("SELECT count(*) FROM SCORE_DETAIL WHERE BOOK_NO=0 AND NINE=1");
        // Swapping scores moves the score and its SCORE_DETAIL rows from NINE 1 to NINE 2, and the
        // card shows it on the back nine.
        menu(R.id.menu_turn_over_socre);
        assertNull(score(0, 0, 0));
        assertEquals("5", score(0, 1, 0));
        assertEquals("0", str("SELECT count(*) FROM SCORE_DETAIL WHERE BOOK_NO=0 AND NINE=1"));
        assertEquals(details, str("SELECT count(*) FROM SCORE_DETAIL WHERE BOOK_NO=0 AND NINE=2"));
        assertEquals("5", text(cell(0, 1, 0).findViewById(R.id.score_value)));
        // After the course swap, the test expects East both in the HALF_DATA row for NINE 1 and in
        // the second courseName cell.
        menu(R.id.menu_turn_over_cc);
        assertEquals("East", str("SELECT COURSE_NAME FROM HALF_DATA WHERE BOOK_NO=0 AND NINE=1"));
        assertEquals("East", text(all(R.id.courseName).get(1)));
    }

    // ---------------------------------------------------------------- helpers

    @Before
    public void resetStatics() throws Exception {
        // Resets static state through StartTest before every test, so one test's round data does
        // not reach the next.
        StartTest.resetStatics();
    }

    private void start() {
        // setup() runs create, start and resume; the idle then lets posted work finish before the
        // test touches any view.
        ctl = Robolectric.buildActivity(ActivityMain.class).setup();
        idle();
        a = ctl.get();
    }

    private static void idle() {
        // Runs only the work queued now and does not move the clock.
        ShadowLooper.idleMainLooper();
    }

    private ApplicationGolfine app() {
        return (ApplicationGolfine) a.getApplication();
    }

    private FragmentScorecard card() {
        // The scorecard fragment lives inside FragmentMain, which is found by the tag holding its
        // class name.
        return ((FragmentMain) a.getSupportFragmentManager().findFragmentByTag(FragmentMain.class.getName())).getScorecardFragment();
    }

    private <T extends View> java.util.List<T> all(int id) {
        return StartTest.all(a.getWindow().getDecorView(), id);
    }

    private View only(int id) {
        return all(id).get(0);
    }

    /** Score cell: pages hold 4 player rows of 9 holes each. */
    private View cell(int player, int half, int hole) {
        // For example, cell(1, 0, 4) is index 13 and cell(0, 1, 0) is index 36.
        return all(R.id.score_root_view).get(half * 36 + player * 9 + hole);
    }

    private View parHalfTotal(int half) {
        // Returns the parent of the half's par total, the view the tests click to open the nine
        // dialog.
        return (View) all(R.id.par_half_total).get(half).getParent();
    }

    private String parText(int hole) {
        return text(all(R.id.hole_par_root).get(hole).findViewById(R.id.hole_par));
    }

    /** Text of a plain TextView or of the card's OutlineTextView. */
    private static String text(View v) {
        return v instanceof OutlineTextView ? ((OutlineTextView) v).getText() : ((TextView) v).getText().toString();
    }

    private String firstName(int player) {
        return text(all(R.id.first_name).get(player));
    }

    private static void click(View v) {
        // performClick returns true only when a click listener ran, so a tap on a view with no
        // listener fails the test here.
        assertTrue(v.performClick());
        idle();
    }

    private void btn(int id) {
        click(only(id));
    }

    private static Dialog dialog() {
        // The most recent dialog shown, which may already be closed.
        return ShadowDialog.getLatestDialog();
    }

    private void menu(int id) {
        Toolbar tb = a.findViewById(R.id.my_awesome_toolbar);
        // performIdentifierAction returns false when nothing handles the id, which fails the test.
        assertTrue(tb.getMenu().performIdentifierAction(id, 0));
        idle();
    }

    private void renamePlayer(int player, String name) {
        click(all(R.id.player_root_view).get(player));
        Dialog d = dialog();
        ((EditText) d.findViewById(R.id.edtValue)).setText(name);
        click(d.findViewById(R.id.btnOk));
    }

    /** A key pressed and released through the window, as a hardware keyboard delivers it. */
    private void key(int code) {
        // The window callback is the Activity, so its own key handling sees the event before any
        // view does.
        a.getWindow().getCallback().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        keyUp(code);
    }

    private void keyUp(int code) {
        a.getWindow().getCallback().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        idle();
    }

    private void shiftTab() {
        // Shift goes down before the Tab press and comes up after it, so Shift is held for the
        // whole Tab.
        a.getWindow().getCallback().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SHIFT_LEFT));
        key(KeyEvent.KEYCODE_TAB);
        keyUp(KeyEvent.KEYCODE_SHIFT_LEFT);
    }

    /** Lets the drawer's slide run: its scroller advances only when the window draws. */
    private void slide() {
        // Drawing five times to a small off-screen bitmap, 300 ms apart, covers about 1.5 seconds
        // of the slide.
        Canvas c = new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
            a.getWindow().getDecorView().draw(c);
        }
    }

    private String dbPath() {
        return a.getDatabasePath("Golttona.db").getPath();
    }

    private String score(int player, int half, int hole) {
        // NINE and HOLE_ORDER are 1-based in the table, so score(2, 1, 0) asks for NINE 2 and
        // HOLE_ORDER 1.
        return str("SELECT SCORE FROM SCORE_DATA WHERE BOOK_NO=0 AND PLAYER_ID=" + player
                + " AND NINE=" + (half + 1) + " AND HOLE_ORDER=" + (hole + 1));
    }

    /** First column of the first row, or null when there is no row. */
    private String str(String sql) {
        SQLiteDatabase d = SQLiteDatabase.openDatabase(dbPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor c = d.rawQuery(sql, null)) {
            // getString returns numbers as text, so count(*) is compared as "0"; the connection
            // closes in finally even if the query throws.
            return c.moveToFirst() ? c.getString(0) : null;
        } finally {
            d.close();
        }
    }
}
