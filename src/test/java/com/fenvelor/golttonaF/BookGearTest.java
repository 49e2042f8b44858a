/*
 * Robolectric tests that drive the score book, gear list and round-condition screens by clicking
 * their views, then check the outcome by querying the app's Golttona.db file directly. Each test
 * starts from StartTest.resetStatics, usually calls StartTest.start to bring up the main screen,
 * then builds the screen under test with open. Every click helper idles the main looper
 * afterwards, so list reloads and dialogs have run before assertions. Book number 0 holds the
 * round in progress, and saved cards get numbers from 1.
 */
package com.fenvelor.golttonaF;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvelor.android.custom_view.OutlineTextView;
import com.fenvelor.android.golttona.ActivityMain;
import com.fenvelor.android.golttona.ApplicationGolfine;
import com.fenvelor.android.golttona.analysis.ActivityAnalysis;
import com.fenvelor.android.golttona.condition.ActivityCondition;
import com.fenvelor.android.golttona.engin.Golfine;
import com.fenvelor.android.golttona.gears.ActivityGears;
import com.fenvelor.android.golttona.milatia.ActivityBook;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** Score book, gears and round conditions, driven through their screens. */
@RunWith(RobolectricTestRunner.class)
public class BookGearTest {

    // ---------------------------------------------------------------- helpers

    @Before
    public void resetStatics() throws Exception {
        StartTest.resetStatics();
    }

    /**
     * setup() takes the activity through create, start and resume. The idle afterwards runs work
     * those steps posted, such as filling a list, before the caller looks at views.
     */
    private static <T extends Activity> T open(Class<T> c) {
        T a = Robolectric.buildActivity(c).setup().get();
        idle();
        return a;
    }

    /**
     * Runs every task already due on the main looper. Each UI action in these helpers is followed
     * by it so that assertions see the result of posted work.
     */
    private static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /**
     * The engine is held by the application object, so tests can change round data directly
     * without going through a screen.
     */
    private static Golfine golfine(Activity a) {
        return ((ApplicationGolfine) a.getApplication()).getGolfine();
    }

    /**
     * Opens the database file by path with a separate connection. rows and exec close it
     * themselves; any other caller must close it.
     */
    private static SQLiteDatabase db(Activity a) {
        return SQLiteDatabase.openDatabase(a.getDatabasePath("Golttona.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
    }

    /** All rows of a query, each row's columns joined with '|'. */
    private static List<String> rows(Activity a, String sql, Object... args) {
        // rawQuery only takes String bind arguments, so each argument is converted; for example
        // bookNo 1 becomes "1".
        String[] s = new String[args.length];
        for (int i = 0; i < args.length; i++) s[i] = String.valueOf(args[i]);
        List<String> out = new ArrayList<>();
        SQLiteDatabase d = db(a);
        try (Cursor c = d.rawQuery(sql, s)) {
            while (c.moveToNext()) {
                StringBuilder b = new StringBuilder();
                // A SQL NULL comes back from getString as null and StringBuilder appends it as the
                // text "null". A row 1, North, 3 becomes "1|North|3".
                for (int i = 0; i < c.getColumnCount(); i++) b.append(i == 0 ? "" : "|").append(c.getString(i));
                out.add(b.toString());
            }
        } finally {
            // Closed in finally so that a failing query or assertion does not leave the connection
            // open.
            d.close();
        }
        return out;
    }

    private static int count(Activity a, String sql, Object... args) {
        // Only the first column of the first row is read, so this is for single-value queries such
        // as COUNT(*) or MAX. MAX over an empty table yields "null" and throws
        // NumberFormatException. No rows at all throws IndexOutOfBoundsException.
        return Integer.parseInt(rows(a, sql, args).get(0));
    }

    private static void exec(Activity a, String sql, Object... args) {
        SQLiteDatabase d = db(a);
        d.execSQL(sql, args);
        d.close();
    }

    /** SCORE_BOOK, HOLE_DATA and SCORE_DATA row counts of one book. */
    private static String bookRows(Activity a, int bookNo) {
        // Comparing two such strings checks that a copied card has as many rows in each table as
        // its source. "0/0/0" means the book is gone from all three tables.
        return count(a, "SELECT COUNT(*) FROM SCORE_BOOK WHERE BOOK_NO=?", bookNo) + "/"
                + count(a, "SELECT COUNT(*) FROM HOLE_DATA WHERE BOOK_NO=?", bookNo) + "/"
                + count(a, "SELECT COUNT(*) FROM SCORE_DATA WHERE BOOK_NO=?", bookNo);
    }

    private static RecyclerView list(Activity a, int id) {
        return a.findViewById(id);
    }

    private static View row(RecyclerView rv, int pos) {
        // A RecyclerView binds no rows until it is measured and laid out. Forcing an exact 1080 x
        // 20000 size makes it tall enough to bind every row, so the holder lookup below finds the
        // position. A null holder fails with the row index.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(pos);
        assertNotNull("row " + pos, h);
        return h.itemView;
    }

    private static void click(Activity a, int id) {
        // Searches the whole window, so ids inside fragments and included layouts are found too.
        click(a.getWindow().getDecorView(), id);
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        // Idles after the click so that database writes, list refreshes or dialogs started by the
        // handler are done.
        idle();
    }

    /** The fragment of the given class in the Activity (one level of children searched). */
    private static <T extends Fragment> T fragment(FragmentActivity a, Class<T> c) {
        // Only top-level fragments and their direct children are searched. The first match in
        // manager order wins, and anything nested deeper is not found.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (c.isInstance(f)) return c.cast(f);
            for (Fragment g : f.getChildFragmentManager().getFragments()) if (c.isInstance(g)) return c.cast(g);
        }
        throw new AssertionError("no " + c.getSimpleName());
    }

    /** The dialog a screen fragment opened in its child fragment manager. */
    private static Dialog dialogOf(FragmentActivity a, Class<? extends Fragment> host) {
        // Takes the first DialogFragment whose dialog has been created. If none is showing, the
        // test fails.
        for (Fragment f : fragment(a, host).getChildFragmentManager().getFragments())
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) return ((DialogFragment) f).getDialog();
        throw new AssertionError("no dialog");
    }

    private static void ok(FragmentActivity a, Class<? extends Fragment> host) {
        dialogOf(a, host).findViewById(R.id.btnOk).performClick();
        idle();
    }

    private static Class<? extends Fragment> bookFragment() {
        return com.fenvelor.android.golttona.milatia.FragmentBook.class;
    }

    private static Class<? extends Fragment> gearFragment() {
        return com.fenvelor.android.golttona.gears.FragmentGears.class;
    }

    /** The score book opened on a fresh start, with the current round saved as card 1. */
    private static ActivityBook bookWithOneCard() {
        // start prepares the main screen. Clicking fabAdd once copies the round in book 0 into
        // card 1.
        StartTest.start();
        ActivityBook b = open(ActivityBook.class);
        click(b, R.id.fabAdd);
        return b;
    }

    private static List<String> gears(Activity a) {
        // SQLite's || concatenates, so each entry reads SEQ_NO:CLUB_NAME, e.g. "3:Driver". Rows
        // flagged in DELETE_FRAG are left out, in the same order as the screen's list.
        return rows(a, "SELECT SEQ_NO||':'||CLUB_NAME FROM GOLF_GEAR WHERE DELETE_FRAG IS NULL ORDER BY LIST_ORDER");
    }

    /** Taps the club icon of a gear row, which toggles its selection. */
    private static void selectGear(RecyclerView rv, int pos) {
        View r = row(rv, pos);
        // Each row shows one of these five icons depending on club type. The first visible one is
        // tapped, and a row with none fails the test.
        for (int id : new int[]{R.id.imgWood, R.id.imgIron, R.id.imgPutter, R.id.imgUtility, R.id.imgOther})
            if (r.findViewById(id).getVisibility() == View.VISIBLE) { click(r, id); return; }
        throw new AssertionError("no icon");
    }

    // ---------------------------------------------------------------- score book

    @Test
    public void bookListsAllYearsOrOneYear() {
        // Card 1 is moved to 2019 after card 2 is saved, so the two cards fall in different years.
        // The screen is reopened so the year spinner is rebuilt from the database.
        ActivityBook b = bookWithOneCard();
        click(b, R.id.fabAdd);
        exec(b, "UPDATE SCORE_BOOK SET PLAY_YEAR=2019 WHERE BOOK_NO=1");
        b.finish();
        b = open(ActivityBook.class);
        RecyclerView rv = list(b, R.id.rvBook);
        assertEquals(2, rv.getAdapter().getItemCount());
        Spinner sp = b.findViewById(R.id.spnYear);
        assertEquals(3, sp.getCount()); // "all" + two years
        assertEquals("2019", sp.getItemAtPosition(1));
        sp.setSelection(1);
        idle();
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("2019", ((TextView) row(rv, 0).findViewById(R.id.txtYear)).getText().toString());
        sp.setSelection(0);
        idle();
        assertEquals(2, rv.getAdapter().getItemCount());

        // a card added while this year is chosen keeps the list on this year
        sp.setSelection(2);
        idle();
        // Position 2 is the year of card 2 and lists only that card. The new card 3 takes the same
        // year, so the filtered list grows from 1 to 2 while the spinner stays on position 2.
        click(b, R.id.fabAdd);
        assertEquals(2, sp.getSelectedItemPosition());
        assertEquals(2, rv.getAdapter().getItemCount());
    }

    @Test
    public void addSavesRoundAsLowestFreeCardNumber() {
        // Card 1 must match book 0 in row counts for all three tables and score by score.
        ActivityBook b = bookWithOneCard();
        assertEquals(bookRows(b, 0), bookRows(b, 1));
        assertEquals(rows(b, "SELECT PLAYER_ID,NINE,HOLE_ORDER,SCORE FROM SCORE_DATA WHERE BOOK_NO=0 ORDER BY 1,2,3"),
                rows(b, "SELECT PLAYER_ID,NINE,HOLE_ORDER,SCORE FROM SCORE_DATA WHERE BOOK_NO=1 ORDER BY 1,2,3"));
        assertEquals(1, list(b, R.id.rvBook).getAdapter().getItemCount());
    }

    @Test
    public void cardSavedTwiceTakesNextFreeNumberThenFillsGap() {
        // Three adds give cards 1, 2 and 3. Deleting card 2 by SQL leaves a gap, and the next add
        // fills it with 2 rather than taking 4.
        ActivityBook b = bookWithOneCard();
        click(b, R.id.fabAdd);
        click(b, R.id.fabAdd);
        assertEquals(List.of("1", "2", "3"), rows(b, "SELECT BOOK_NO FROM SCORE_BOOK WHERE BOOK_NO<>0 ORDER BY 1"));
        exec(b, "DELETE FROM SCORE_BOOK WHERE BOOK_NO=2");
        b.finish();
        b = open(ActivityBook.class);
        click(b, R.id.fabAdd);
        assertEquals(List.of("1", "2", "3"), rows(b, "SELECT BOOK_NO FROM SCORE_BOOK WHERE BOOK_NO<>0 ORDER BY 1"));
    }

    @Test
    public void updateOverwritesCardAndRedrawsFirstRow() {
        // The round in book 0 is changed after card 1 was saved. The update button on row 0,
        // confirmed by OK, then copies it over card 1.
        ActivityBook b = bookWithOneCard();
        Golfine g = golfine(b);
        g.getRoundData().getCCData().setCCName("Updated Club");
        g.setScore(0, 0, 0, 7);
        RecyclerView rv = list(b, R.id.rvBook);
        click(row(rv, 0), R.id.btnUpdateBook);
        ok(b, bookFragment());
        assertEquals(List.of("Updated Club"), rows(b, "SELECT CLUB_NAME FROM SCORE_BOOK WHERE BOOK_NO=1"));
        // setScore's zero indices are stored as PLAYER_ID 0 but NINE 1 and HOLE_ORDER 1 in
        // SCORE_DATA.
        assertEquals(List.of("7"), rows(b, "SELECT SCORE FROM SCORE_DATA WHERE BOOK_NO=1 AND PLAYER_ID=0 AND NINE=1 AND HOLE_ORDER=1"));
        assertEquals(bookRows(b, 0), bookRows(b, 1));
        assertEquals("Updated Club", ((TextView) row(rv, 0).findViewById(R.id.txtSubTitle)).getText().toString());
    }

    @Test
    public void deleteRemovesSelectedCards() {
        // Row 0 is card 1 here. Deleting it must remove all its rows while card 2 keeps the same
        // counts as book 0.
        ActivityBook b = bookWithOneCard();
        click(b, R.id.fabAdd);
        RecyclerView rv = list(b, R.id.rvBook);
        click(row(rv, 0), R.id.chkSel);
        click(b, R.id.fabDelete);
        ok(b, bookFragment());
        assertEquals("0/0/0", bookRows(b, 1));
        assertEquals(bookRows(b, 0), bookRows(b, 2));
        assertEquals(1, rv.getAdapter().getItemCount());
    }

    @Test
    public void informationOpensAnalysisOfThatCard() {
        ActivityBook b = bookWithOneCard();
        click(b, R.id.fabAdd);
        // Row 1 is card 2, so the analysis screen must be started with BookNo 2.
        click(row(list(b, R.id.rvBook), 1), R.id.btnInformation);
        Intent i = shadowOf(b).getNextStartedActivity();
        assertEquals(ActivityAnalysis.class.getName(), i.getComponent().getClassName());
        assertEquals(2, i.getIntExtra("BookNo", -1));
    }

    @Test
    public void loadCardRedrawsMainScorecard() {
        ActivityMain main = StartTest.start();
        ActivityBook b = open(ActivityBook.class);
        click(b, R.id.fabAdd);
        // The name is changed only in saved card 1, so finding it in book 0 afterwards proves the
        // load copied card 1 over the round.
        exec(b, "UPDATE PLAYER_DATA SET PLAYER_NAME='Zed Quill' WHERE BOOK_NO=1 AND PLAYER_ID=0");
        click(row(list(b, R.id.rvBook), 0), R.id.btnToScorecard);
        assertTrue(b.isFinishing());
        assertEquals(List.of("Zed Quill"), rows(b, "SELECT PLAYER_NAME FROM PLAYER_DATA WHERE BOOK_NO=0 AND PLAYER_ID=0"));
        List<OutlineTextView> names = StartTest.all(main.getWindow().getDecorView(), R.id.first_name);
        // The main card's first-name view shows only the part before the space, so "Zed Quill"
        // shows as "Zed".
        assertEquals("Zed", names.get(0).getText().toString());
    }

    // ---------------------------------------------------------------- gears

    @Test
    public void gearsListMoveUpDownInDbOrder() {
        // Row 1 is selected and moved. For gears A, B, C: Up gives B, A, C, and two Downs then
        // give A, B, C and A, C, B, which matches the expected down list. At least three gears are
        // needed for this.
        StartTest.start();
        ActivityGears a = open(ActivityGears.class);
        List<String> before = gears(a);
        RecyclerView rv = list(a, R.id.rvGear);
        assertEquals(before.size(), rv.getAdapter().getItemCount());
        assertTrue(before.size() > 2);
        selectGear(rv, 1);
        assertEquals(View.VISIBLE, a.findViewById(R.id.fabDelete).getVisibility());
        click(a, R.id.btnUpGears);
        List<String> up = new ArrayList<>(before);
        up.add(0, up.remove(1));
        assertEquals(up, gears(a));
        click(a, R.id.btnDownGears);
        click(a, R.id.btnDownGears);
        List<String> down = new ArrayList<>(before);
        down.add(2, down.remove(1));
        assertEquals(down, gears(a));
    }

    @Test
    public void deleteGearFlagsRowThenCleanupRemovesIt() {
        // Deleting only sets DELETE_FRAG to 1 and hides the row from gears(). The row leaves the
        // table once the main screen finishes.
        ActivityMain main = StartTest.start();
        ActivityGears a = open(ActivityGears.class);
        List<String> before = gears(a);
        RecyclerView rv = list(a, R.id.rvGear);
        selectGear(rv, 0);
        click(a, R.id.fabDelete);
        ok(a, gearFragment());
        String seq = before.get(0).split(":")[0];
        assertEquals(List.of("1"), rows(a, "SELECT DELETE_FRAG FROM GOLF_GEAR WHERE SEQ_NO=?", seq));
        assertEquals(before.subList(1, before.size()), gears(a));
        main.finish(); // the app's exit cleans up flagged gear
        assertEquals(0, count(a, "SELECT COUNT(*) FROM GOLF_GEAR WHERE SEQ_NO=?", seq));
    }

    @Test
    public void deletedGearStillUsedByShotKeepsShotList() {
        // Scoring 4 on the first hole gives player 0 shot rows in SCORE_DETAIL. Shot 1 is then
        // pointed at the first gear before that gear is deleted.
        ActivityMain main = StartTest.start();
        Golfine g = golfine(main);
        g.setScore(0, 0, 0, 4);
        ActivityGears a = open(ActivityGears.class);
        String[] first = gears(a).get(0).split(":");
        exec(a, "UPDATE SCORE_DETAIL SET SHOT_CLUB_NO=? WHERE BOOK_NO=0 AND PLAYER_ID=0 AND SHOT_NO=1", first[0]);
        selectGear(list(a, R.id.rvGear), 0);
        click(a, R.id.fabDelete);
        ok(a, gearFragment());
        main.finish();
        g.setScore(0, 0, 0, 5); // rebuilds the hole's shot rows from SCORE_DETAIL joined with GOLF_GEAR
        // Raising the score to 5 leaves five shot rows, and shot 1 still names the deleted gear.
        assertEquals(5, count(a, "SELECT COUNT(*) FROM SCORE_DETAIL WHERE BOOK_NO=0 AND PLAYER_ID=0"));
        assertEquals(List.of(first[0]), rows(a, "SELECT SHOT_CLUB_NO FROM SCORE_DETAIL WHERE BOOK_NO=0 AND PLAYER_ID=0 AND SHOT_NO=1"));
        // The gear row survives cleanup, still flagged, because a shot refers to it, yet it is
        // kept out of the in-use gear list.
        assertEquals(List.of("1"), rows(a, "SELECT DELETE_FRAG FROM GOLF_GEAR WHERE SEQ_NO=?", first[0]));
        assertTrue(g.getInuseGolfGearList().stream().noneMatch(x -> String.valueOf(x.getSeqNo()).equals(first[0])));
    }

    @Test
    public void gearDialogAddsAtEndAndEditsRow() {
        StartTest.start();
        ActivityGears a = open(ActivityGears.class);
        List<String> before = gears(a);
        int maxSeq = count(a, "SELECT MAX(SEQ_NO) FROM GOLF_GEAR");
        int maxOrder = count(a, "SELECT MAX(LIST_ORDER) FROM GOLF_GEAR");
        RecyclerView rv = list(a, R.id.rvGear);

        click(a, R.id.fab);
        Dialog d = dialogOf(a, gearFragment());
        assertEquals(4, ((Spinner) d.findViewById(R.id.spnGearType)).getSelectedItemPosition()); // default 90 "Other"
        ((EditText) d.findViewById(R.id.edtGearName)).setText("Chipper");
        ((Spinner) d.findViewById(R.id.spnGearType)).setSelection(2);
        ((EditText) d.findViewById(R.id.edtDistanceTo)).setText("60");
        ok(a, gearFragment());
        // Spinner position 2 is stored as CLUB_TYPE 20.
        assertEquals(List.of((maxSeq + 1) + "|20|Chipper|60|" + (maxOrder + 1)),
                rows(a, "SELECT SEQ_NO,CLUB_TYPE,CLUB_NAME,DISTANCE_TO,LIST_ORDER FROM GOLF_GEAR WHERE CLUB_NAME='Chipper'"));
        assertEquals(before.size() + 1, rv.getAdapter().getItemCount());

        click(row(rv, 0), R.id.imgEdit);
        d = dialogOf(a, gearFragment());
        String seq = before.get(0).split(":")[0];
        // Splitting at the first colon only keeps any colon inside the club name. The edit dialog
        // must open filled with the row's current name.
        assertEquals(before.get(0).split(":", 2)[1], ((EditText) d.findViewById(R.id.edtGearName)).getText().toString());
        ((EditText) d.findViewById(R.id.edtGearName)).setText("Old Driver");
        ok(a, gearFragment());
        assertEquals(List.of("Old Driver"), rows(a, "SELECT CLUB_NAME FROM GOLF_GEAR WHERE SEQ_NO=?", seq));
        assertEquals("Old Driver", ((TextView) row(rv, 0).findViewById(R.id.txtTitle)).getText().toString());
    }

    // ---------------------------------------------------------------- round conditions

    @Test
    public void conditionSlidersGoToBookZeroAtCommit() {
        // The main screen is built directly rather than through StartTest.start, and its
        // controller is kept so it can be paused later.
        ActivityController<ActivityMain> mc = Robolectric.buildActivity(ActivityMain.class).setup();
        idle();
        ActivityCondition c = open(ActivityCondition.class);
        int[] ids = {R.id.sekWather, R.id.sekWind, R.id.sekRain, R.id.sekSnow, R.id.sekTemp, R.id.sekHumidity};
        for (int i = 0; i < ids.length; i++) {
            SeekBar s = c.findViewById(ids[i]);
            // Slider i gets progress i + 1, so CONDITION_01 to CONDITION_06 should read 1 to 6.
            // setProgress does not fire onStopTrackingTouch, so the listener is called by hand.
            s.setProgress(i + 1);
            shadowOf(s).getOnSeekBarChangeListener().onStopTrackingTouch(s);
        }
        c.finish();
        // The database is checked only after the condition screen finishes and the main screen is
        // paused, which is when the values are expected to be in book 0.
        mc.pause();
        assertEquals(List.of("1|2|3|4|5|6"), rows(c,
                "SELECT CONDITION_01,CONDITION_02,CONDITION_03,CONDITION_04,CONDITION_05,CONDITION_06 FROM SCORE_BOOK WHERE BOOK_NO=0"));
    }
}
