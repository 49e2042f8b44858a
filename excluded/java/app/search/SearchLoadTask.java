/*
 * Loads the stored scores for the two chosen courses and copies them into the play data from
 * getPlayHolder. s records the selected course and tee indexes from the dialog's spinners and
 * cross-fades the wait and main layouts. n uses those indexes to look up entries in courseData and
 * reads two score lists from ScoreDatabase. It then fills the club fields, course names, values,
 * tee names and per-hole scores, and saves the play store. r closes the dialog, posts events 5900
 * and 9910, calls finish on K() and logs a download event.
 */
package app.search;

import android.content.Context;
import android.view.View;
import android.widget.Spinner;

import androidx.fragment.app.g_2;

import com.fenvelor.golttonaF.R;
import com.google.android.gms.internal.ads.a6_2;
import com.google.android.gms.internal.ads.bh;

import java.util.ArrayList;
import java.util.Objects;

import golf.score.HoleScore;
import golf.score.Scorecard;
import database.ScoreDatabase;
import scores.ScoreEntry;
import app.util.CompatHelper;

public final class      SearchLoadTask
        extends g_2
{
    public final CourseSearchDialog fragment;

    /**
     * These indexes are set only by s; they stay 0 until s runs, so n would read the first entries
     * if it ran earlier.
     */
    public int selectedTitleA, selectedTitleB;
    public int selectedDetailA, selectedDetailB;

    public SearchLoadTask(final CourseSearchDialog courseSearchDialog)
    {
        super(8);
        fragment = courseSearchDialog;
    }

    @Override
    public void t(final Object initialInfo)
    {
    }

    @Override
    public void n()
    {
        Context context = fragment.h().getBaseContext();
        String shotCode = fragment.clubCode;
        Objects.requireNonNull(fragment.courseData);
        // The same selected course index picks the title in a, the name in b and the value in c
        // for each side, so these arrays must run parallel. e and f_2 are indexed by course first,
        // then tee.
        String[] titlesForA = (String[]) fragment.courseData.a;
        String titleA = titlesForA[selectedTitleA];
        Objects.requireNonNull(fragment.courseData);
        String[] titlesForB = (String[]) fragment.courseData.a;
        String titleB = titlesForB[selectedTitleB];
        Objects.requireNonNull(fragment.courseData);
        String[][] detailsForA = (String[][]) fragment.courseData.e;
        String detailA = detailsForA[selectedTitleA][selectedDetailA];
        Objects.requireNonNull(fragment.courseData);
        String[][] detailsForB = (String[][]) fragment.courseData.e;
        String detailB = detailsForB[selectedTitleB][selectedDetailB];

        final ScoreDatabase database = new ScoreDatabase(1);
        database.open(context);

        // scoreLists holds course A's scores at index 0 and B's at 1, matching the side numbers 0
        // and 1 passed to g, k and l below.
        final ArrayList scoreLists = new ArrayList();
        ArrayList scoresA = database.loadScores(shotCode, titleA, detailA);
        scoreLists.add(scoresA);
        scoreLists.add(database.loadScores(shotCode, titleB, detailB));
        database.close();

        int initialIndex = CourseSearchDialog.INITIAL_INDEX;

        a6_2 application = fragment.getApp().getPlayHolder().playData;
        application.v = fragment.clubName;
        application.w = fragment.address;
        application.x = fragment.zipCode;
        application.y = fragment.phoneNumber;
        Objects.requireNonNull(fragment.courseData);
        String[] namesForA = (String[]) fragment.courseData.b;
        application.k(CourseSearchDialog.cleanText(fragment, namesForA[selectedTitleA]), 0);
        Objects.requireNonNull(fragment.courseData);
        String[] namesForB = (String[]) fragment.courseData.b;
        application.k(CourseSearchDialog.cleanText(fragment, namesForB[selectedTitleB]), 1);
        Objects.requireNonNull(fragment.courseData);
        int[] valuesForA = (int[]) fragment.courseData.c;
        application.l(0, valuesForA[selectedTitleA]);
        Objects.requireNonNull(fragment.courseData);
        int[] valuesForB = (int[]) fragment.courseData.c;
        application.l(1, valuesForB[selectedTitleB]);
        Objects.requireNonNull(fragment.courseData);
        String[][] teeNamesForA = (String[][]) fragment.courseData.f_2;
        String teeNameA
                = CourseSearchDialog.cleanText(fragment, teeNamesForA[selectedTitleA][selectedDetailA]);
        ((Scorecard) ((ArrayList) application.z)
                .get(0)).playerName = teeNameA;
        Objects.requireNonNull(fragment.courseData);
        String[][] teeNamesForB = (String[][]) fragment.courseData.f_2;
        String teeNameB
                = CourseSearchDialog.cleanText(fragment, teeNamesForB[selectedTitleB][selectedDetailB]);
        ((Scorecard) ((ArrayList) application.z)
                .get(1)).playerName = teeNameB;

        //ホールごとのスコアを反映(最低9ホール分)
        int size = scoreLists.size();
        // Runs once per score list, i.e. for sides 0 and 1; i is also the side passed to g.
        for (int i = 0; i < size; ++i) {
            Object o1 = scoreLists.get(i);
            ArrayList list1 = (ArrayList) o1;
            int m = list1.size();
            // Each side writes at least nine holes. A list of 5 entries gives holeCount 9: holes 0
            // to 4 are copied, and strokes, putts and par are zeroed for holes 5 to 8. An 18-entry
            // list writes 18 holes. The loop for a side stops early once g throws
            // IndexOutOfBoundsException for a hole index.
            int holeCount = m < 9 ? 9 : m;
            for (int holeIndex = 0; holeIndex < holeCount; ++holeIndex) {
                HoleScore hole;
                try {
                    hole = application.g(i, holeIndex);
                } catch (IndexOutOfBoundsException ignore) {
                    break;
                }
                Objects.requireNonNull(hole);

                ScoreEntry scoreEntry1;
                try {
                    Object o2 = list1.get(holeIndex);
                    scoreEntry1 = (ScoreEntry) o2;
                }
                catch (IndexOutOfBoundsException ignore) {
                    hole.strokes = 0;
                    hole.putts = 0;
                    hole.par = 0;

                    continue;
                }

                hole.strokes = scoreEntry1.strokes;
                hole.putts = scoreEntry1.putts;
                hole.par = scoreEntry1.par;
            }
        }

        // Saving comes after every hole is written, so the saved data includes the loaded scores.
        fragment.getApp().getPlayStore().save();
        fragment.blankText = "";
    }

    @Override
    public void r()
    {
        fragment.Q(false, false);
        // Event 5900 carries blankText, which n set to an empty string.
        fragment.postEvent(5900, fragment.blankText);

        fragment.K();
        fragment.K().finish();

        fragment.postEvent(9910, null);

        // The logged name joins "DownloadCC_" with the club code, e.g. code 123 gives
        // "DownloadCC_123".
        CompatHelper.logCommonEvent(fragment.h(), ("DownloadCC_" + fragment.clubCode), "", null);
    }

    @Override
    public void s() {
        CourseSearchDialog dialog = fragment;
        View dialogView = dialog.dialogView;
        View waitLayout = dialogView.findViewById(R.id.linWait);

        dialogView = fragment.dialogView;
        View mainLayout = dialogView.findViewById(R.id.linMain);

        CompatHelper.crossFadeTranslate(waitLayout, mainLayout);

        // Spinner 0 in each list maps to side A and spinner 1 to side B; these are read here so n
        // can use them.
        selectedTitleA = ((Spinner) fragment.courseSpinners.get(0)).getSelectedItemPosition();
        selectedTitleB = ((Spinner) fragment.courseSpinners.get(1)).getSelectedItemPosition();
        selectedDetailA = ((Spinner) fragment.teeSpinners.get(0)).getSelectedItemPosition();
        selectedDetailB = ((Spinner) fragment.teeSpinners.get(1)).getSelectedItemPosition();
    }

    @Override
    public void f()
    {
    }
}
