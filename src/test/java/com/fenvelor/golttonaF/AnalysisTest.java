/*
 * Robolectric tests that walk the analysis screens from the main drawer, using two scorecards
 * saved through the app's own Golfine save path. startWithCards sets the course pars, saves both
 * cards and records the two player names. Later helpers then chain screens in a fixed order:
 * summary opens the analysis list, and detailOfA goes from that list into player A's detail. The
 * next helper starts whichever Activity the current one just requested, with that Activity's
 * intent. Each assertion is a figure worked out by hand from the cards described in the class
 * comment.
 */
package com.fenvelor.golttonaF;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvelor.android.golttona.ActivityMain;
import com.fenvelor.android.golttona.ApplicationGolfine;
import com.fenvelor.android.golttona.DialogFragmentMultiSelectList;
import com.fenvelor.android.golttona.analysis.ActivityAnalysis;
import com.fenvelor.android.golttona.analysis.detail.ActivityAnalysisDetail;
import com.fenvelor.android.golttona.analysis.ranking.ActivityAnalysisRanking;
import com.fenvelor.android.golttona.analysis.term.ActivityAnalysisTerms;
import com.fenvelor.android.golttona.engin.Golfine;
import com.fenvelor.android.graph.circle.CircleGraphView;
import com.fenvelor.android.graph.line.LineGraphView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;


/**
 * Analysis from two saved cards (pars 4,4,3,5,4,4,3,5,4 on both nines = 72):
 * card 1 (2023-05-10): A one over on every hole with 2 putts, B one under with 1 putt;
 * card 2 (2099-01-01): A and B par on every hole with 2 putts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AnalysisTest {
    /**
     * Front-nine pars, summing to 36. backPars starts as this same array, so by default the course
     * is 72.
     */
    private static final int[] PARS = {4, 4, 3, 5, 4, 4, 3, 5, 4};
    /** Back-nine pars of both cards. */
    private int[] backPars = PARS;
    /**
     * Filled by startWithCards from the Golfine player slots 0 and 1. The expected strings build
     * on them rather than on fixed names.
     */
    private String nameA, nameB;

    /**
     * JUnit runs this before every test method, so each test starts from StartTest's reset state.
     */
    @Before
    public void resetStatics() throws Exception {
        StartTest.resetStatics();
    }

    // ---------------------------------------------------------------- helpers

    /** The main screen with the two cards saved through the card's own save path. */
    private ActivityMain startWithCards() {
        ActivityMain a = StartTest.start();
        Golfine g = ((ApplicationGolfine) a.getApplication()).getGolfine();
        // Sets the course par on both nines before any card is saved, so the saved cards and the
        // analysis see the same pars that par() returns.
        for (int n = 0; n < 2; n++)
            for (int h = 0; h < 9; h++) g.getRoundData().getCCData().getHoleData(n, h).setPar(par(n, h));
        // Card 1: A scores par+1 on all 18 holes with 2 putts (90 strokes, 36 putts), and B scores
        // par-1 with 1 putt (54 strokes, 18 putts).
        saveCard(g, 2023, 5, 10, 1, 2, -1, 1);
        // Card 2, dated in the far future: both players score par with 2 putts (72 strokes, 36
        // putts).
        saveCard(g, 2099, 1, 1, 0, 2, 0, 2);
        nameA = g.getPlayerName(0);
        nameB = g.getPlayerName(1);
        return a;
    }

    private int par(int nine, int h) {
        return (nine == 0 ? PARS : backPars)[h];
    }

    private void saveCard(Golfine g, int y, int m, int d, int overA, int puttA, int overB, int puttB) {
        for (int n = 0; n < 2; n++)
            for (int h = 0; h < 9; h++) {
                // Scores are written per player, nine and hole before the date is stored and the
                // card is saved. The same Golfine round is overwritten for the second card.
                g.setScore(0, n, h, par(n, h) + overA);
                g.setPutt(0, n, h, puttA);
                g.setScore(1, n, h, par(n, h) + overB);
                g.setPutt(1, n, h, puttB);
            }
        g.saveTitleInformation(y, m, d);
        g.saveToMilatia();
    }

    /** Starts the Activity that {@code from} has just asked for, with its intent. */
    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        // Takes the intent the source Activity just fired and checks that it targets the expected
        // class before building it.
        Intent it = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), it.getComponent().getClassName());
        // setup() drives the Activity through create, start and resume. Idling the main looper
        // then runs any work it posted.
        ActivityController<T> c = Robolectric.buildActivity(cls, it).setup();
        ShadowLooper.idleMainLooper();
        return c.get();
    }

    /**
     * Depth-first search through each fragment and its child fragments. It returns the first
     * instance of cls, or null if none is found.
     */
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
            T c = find(f.getChildFragmentManager(), cls);
            if (c != null) return c;
        }
        return null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Drawer → analysis summary, once its list is loaded. */
    private ActivityAnalysis summary(ActivityMain a) throws InterruptedException {
        a.findViewById(R.id.drawer_analysis).performClick();
        ShadowLooper.idleMainLooper();
        ActivityAnalysis s = next(a, ActivityAnalysis.class);
        // The list counts as loaded once the progress view stops being visible.
        StartTest.waitFor(() -> s.findViewById(R.id.prgWait).getVisibility() != View.VISIBLE);
        return s;
    }

    /** Row i of a list, scrolled into view. */
    private static View row(RecyclerView rv, int i) throws InterruptedException {
        // RecyclerView only binds rows near the screen, so each row is scrolled to and waited for
        // before it is read.
        rv.scrollToPosition(i);
        StartTest.waitFor(() -> rv.findViewHolderForAdapterPosition(i) != null);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Summary rows as "name|rounds|average|putts". */
    private static String rows(Activity s) throws InterruptedException {
        RecyclerView rv = s.findViewById(R.id.rvPlayer);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View r = row(rv, i);
            sb.append(text(r, R.id.chkName)).append('|').append(text(r, R.id.txtRound)).append('|')
                    .append(text(r, R.id.txtAverage)).append('|').append(text(r, R.id.txtAveragePut)).append('\n');
        }
        return sb.toString();
    }

    /** Summary → A's row → the detail screen with its figures delivered. */
    private ActivityAnalysisDetail detailOfA(ActivityMain a) throws InterruptedException {
        ActivityAnalysis s = summary(a);
        // Row 0 is A, because the summary lists A first (see
        // summaryShowsRoundsAndAveragesPerPlayer).
        row(s.findViewById(R.id.rvPlayer), 0).findViewById(R.id.linMainClick).performClick();
        ShadowLooper.idleMainLooper();
        ActivityAnalysisDetail d = next(s, ActivityAnalysisDetail.class);
        View average = d.findViewById(R.id.linAverage);
        // Waits until the detail's main total is visible, meaning its figures have been delivered.
        StartTest.waitFor(() -> average.findViewById(R.id.txtTotalMain).getVisibility() == View.VISIBLE);
        return d;
    }

    /** The bar graph of one detail section (container id) for total / a par (linTotal, linPar3 …). */
    private static View bars(Activity d, int section, int par) {
        return d.findViewById(section).findViewById(par);
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void summaryShowsRoundsAndAveragesPerPlayer() throws Exception {
        ActivityMain a = startWithCards();
        ActivityAnalysis s = summary(a);
        // A averages (90+72)/2 = 81.0 with 36 putts per round. B averages (54+72)/2 = 63.0 with
        // (18+36)/2 = 27.0 putts.
        assertEquals(nameA + "|2 rounds / 36 holes|Average 81.0|Putts 36.0\n"
                + nameB + "|2 rounds / 36 holes|Average 63.0|Putts 27.0\n", rows(s));
    }

    @Test
    public void termsFilterByPlayerAndDateRefreshTheSummary() throws Exception {
        ActivityMain a = startWithCards();
        ActivityAnalysis s = summary(a);
        Toolbar tb = s.findViewById(R.id.my_awesome_toolbar);
        // The edit menu item opens the terms screen for this summary.
        tb.getMenu().performIdentifierAction(R.id.menu_edit, 0);
        ActivityAnalysisTerms t = next(s, ActivityAnalysisTerms.class);

        // players: only B, through the multi-select dialog
        t.findViewById(R.id.btnPlayerName).performClick();
        ShadowLooper.idleMainLooper();
        Dialog dlg = find(t.getSupportFragmentManager(), DialogFragmentMultiSelectList.class).requireDialog();
        RecyclerView list = dlg.findViewById(R.id.rvValue);
        // Waits until both players' checkboxes exist in the dialog before ticking only B.
        StartTest.waitFor(() -> StartTest.all(list, R.id.chkSel).size() >= 2);
        for (CheckBox c : StartTest.<CheckBox>all(list, R.id.chkSel))
            if (c.getText().toString().equals(nameB)) c.setChecked(true);
        dlg.findViewById(R.id.btnOk).performClick();
        ShadowLooper.idleMainLooper();
        // from today on: only the 2099 card
        ((CheckBox) t.findViewById(R.id.chkFromDate)).setChecked(true);
        assertEquals(nameB + "\n\n", text(t.findViewById(R.id.txtPlayerName), R.id.txtPlayerName));

        // Finishing the terms screen returns to the summary, which reloads. Only B's par round is
        // left: 72 strokes and 36 putts over 18 holes.
        t.finish();
        StartTest.waitFor(() -> s.findViewById(R.id.prgWait).getVisibility() != View.VISIBLE);
        assertEquals(nameB + "|1 rounds / 18 holes|Average 72.0|Putts 36.0\n", rows(s));
    }

    @Test
    public void playerDialogDropsASavedPlayerWithNoCards() throws Exception {
        ActivityMain a = startWithCards();
        // Stores a saved player list, tab-separated, that names a player with no cards ahead of A.
        a.getSharedPreferences("Golttona", 0).edit().putString("PlayerName", "Gone\t" + nameA).commit();
        ActivityAnalysis s = summary(a);
        ((Toolbar) s.findViewById(R.id.my_awesome_toolbar)).getMenu().performIdentifierAction(R.id.menu_edit, 0);
        ActivityAnalysisTerms t = next(s, ActivityAnalysisTerms.class);
        t.findViewById(R.id.btnPlayerName).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView list = find(t.getSupportFragmentManager(), DialogFragmentMultiSelectList.class)
                .requireDialog().findViewById(R.id.rvValue);
        StartTest.waitFor(() -> StartTest.all(list, R.id.chkSel).size() >= 2);
        // The assertion message is the checkbox text. Each listed box must be checked exactly when
        // it is A.
        for (CheckBox c : StartTest.<CheckBox>all(list, R.id.chkSel))
            assertEquals(c.getText().toString(), c.getText().toString().equals(nameA), c.isChecked());
    }

    @Test
    public void detailFiguresMatchTheCards() throws Exception {
        ActivityAnalysisDetail d = detailOfA(startWithCards());
        // average strokes per par type (A: 90 and 72) with putts below
        assertEquals("81.000", text(bars(d, R.id.linAverage, R.id.linTotal), R.id.txtTotalMain));
        // A's par 3s: 4 strokes on card 1 and 3 on card 2, so (4+3)/2 = 3.5. Par 4 and par 5
        // follow the same way: 4.5 and 5.5.
        assertEquals("3.500", text(bars(d, R.id.linAverage, R.id.linPar3), R.id.txtTotalMain));
        assertEquals("4.500", text(bars(d, R.id.linAverage, R.id.linPar4), R.id.txtTotalMain));
        assertEquals("5.500", text(bars(d, R.id.linAverage, R.id.linPar5), R.id.txtTotalMain));
        assertEquals("36.000" + d.getString(R.string.put),
                text(bars(d, R.id.linAverage, R.id.linTotal), R.id.txtTotalSub));
        // par on: none on card 1, all on card 2
        assertEquals("50.000%", text(bars(d, R.id.linParOnRate, R.id.linTotal), R.id.txtTotalMain));
        // putts per hole
        assertEquals("2.000", text(bars(d, R.id.linPutAverage, R.id.linPar5), R.id.txtTotalMain));
    }

    @Test
    public void scoreDetailLeavesANineWithoutTheParTypeBlank() throws Exception {
        // Makes every back-nine hole a par 4. JUnit builds a new test instance per test, so this
        // does not carry into other tests.
        backPars = new int[] {4, 4, 4, 4, 4, 4, 4, 4, 4};
        ActivityAnalysisDetail d = detailOfA(startWithCards());
        View par3 = bars(d, R.id.linScore, R.id.linPar3);
        // A's par 3s, all on the front nine: one over on card 1, level on card 2
        assertEquals("+0.500", text(par3, R.id.txtF9Main));
        // With no par 3 on the back nine, that nine's main and negative-side texts stay empty and
        // the negative graph is hidden.
        assertEquals("", text(par3, R.id.txtB9Main));
        assertEquals("", text(par3, R.id.txtB9MainN));
        assertEquals(View.GONE, par3.findViewById(R.id.linNegativeGraph).getVisibility());
    }

    @Test
    public void rankingOrdersRoundsByGross() throws Exception {
        ActivityAnalysisDetail d = detailOfA(startWithCards());
        d.findViewById(R.id.btnTitleGross).performClick();
        ShadowLooper.idleMainLooper();
        ActivityAnalysisRanking r = next(d, ActivityAnalysisRanking.class);
        RecyclerView rv = r.findViewById(R.id.rvRanking);
        StartTest.waitFor(() -> rv.getAdapter().getItemCount() == 2);
        // Gross ranking lists the lower total first: card 2's 72, then card 1's 90.
        assertEquals("72", text(row(rv, 0), R.id.txtValue));
        assertEquals("90", text(row(rv, 1), R.id.txtValue));
    }

    @Test
    public void detailGraphsDraw() throws Exception {
        ActivityAnalysisDetail d = detailOfA(startWithCards());
        // the score-name circle graph against the same view without data
        Bitmap drawn = render(d.findViewById(R.id.linAverage).findViewById(R.id.cgTotal));
        // The baseline is the same graph type built fresh with no data, rendered at the same size.
        Bitmap empty = render(new CircleGraphView(d, null));
        int differ = 0;
        // Samples every second pixel, 200 × 120 = 24,000 points. More than 500 must differ from
        // the empty graph.
        for (int x = 0; x < 400; x += 2)
            for (int y = 0; y < 240; y += 2) if (drawn.getPixel(x, y) != empty.getPixel(x, y)) differ++;
        assertTrue("circle graph drew " + differ + " sample pixels", differ > 500);
    }

    @Test
    public void scoreLineGraphPutsTheFirstRoundOnItsPlayDate() throws Exception {
        LineGraphView v = detailOfA(startWithCards()).findViewById(R.id.linLineGraph).findViewById(R.id.lgAnalysis);
        StartTest.waitFor(() -> v.getLineGraph() != null && v.getLineGraph().sizeX() > 0);
        Calendar first = Calendar.getInstance();
        // The line graph's smallest x value is read as epoch milliseconds.
        first.setTimeInMillis((long) v.getLineGraph().getMinX());
        // Calendar.MONTH counts from zero, so May is 4 and needs the +1.
        assertEquals("2023-5-10", first.get(Calendar.YEAR) + "-" + (first.get(Calendar.MONTH) + 1) + "-"
                + first.get(Calendar.DAY_OF_MONTH));
    }

    private static Bitmap render(View v) {
        // Measures and lays out at exactly 400 × 240, so the view draws at that size even though
        // it is not attached to a window.
        v.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(240, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 400, 240);
        Bitmap b = Bitmap.createBitmap(400, 240, Bitmap.Config.ARGB_8888);
        // A white background gives both renders the same backdrop, so only the drawn content can
        // differ.
        b.eraseColor(Color.WHITE);
        v.draw(new Canvas(b));
        return b;
    }
}
