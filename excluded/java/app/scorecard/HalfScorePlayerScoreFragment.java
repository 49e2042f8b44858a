/*
 * Shows one player's score cell for a single hole of a single half on the scorecard. The cell is
 * identified by player, half and hole indexes, which are kept across recreation in the saved-state
 * bundle. The work is split in two passes: onPuttChanged reads the data manager and scorecard and
 * caches texts, colors, flags and the dormy drawable in fields, and onScoreChanged only copies
 * those fields onto the views bound in onViewCreated. onPuttChanged must therefore run before
 * onScoreChanged, whose String fields stay null until then.
 */
package app.scorecard;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.golf.GolfDataManager;
import app.shot.ClickHandler;
import app.work.core.ViewInflater;
import com.fenvelor.android.custom_view.BasicShapeView;
import com.fenvelor.android.custom_view.OutlineTextView;
import com.fenvelor.android.golttona.ApplicationGolfine;
import com.fenvelor.golttonaF.R;
import com.google.android.gms.internal.ads.a6_2;
import golf.score.MilaTia;
import golf.score.Scorecard2;

public final class HalfScorePlayerScoreFragment extends GolfFragment {

    public final String KEY_PREFIX = "Sc";
    public final String KEY_PLAYER_INDEX = "_pl";
    public final String KEY_HALF_INDEX = "_ha";
    public final String KEY_HOLE_INDEX = "_ho";
    /**
     * RES_DEFAULT and RES_WIN share the value 1, so a player with no opponent and a won hole pass
     * the same number to setNumOfPolygon.
     */
    public final int RES_DEFAULT = 1;
    public final int RES_WIN = 1;
    public final int RES_LOSS = -1;
    public final int RES_TIE = -2;

    public int mPlayerIndex;
    public int mHalfIndex;
    public int mHoleIndex;
    public View mMatchDormy;
    public OutlineTextView mScoreValue;
    public OutlineTextView mPutValue;
    public OutlineTextView mNetScoreValue;
    public BasicShapeView mWinOrLoss;
    public View mSubInformation;
    public View mWinOrLossBack;
    public View mHaveHacp;
    public View mMedal;
    public View mScoreRootView;
    public int mScoreTextColor = Color.BLACK;
    public boolean mIsWinning;
    public boolean mHasHacp;
    public boolean mShowMedal;
    public int mPlayerRanking = -1;
    public int mResultCode = RES_DEFAULT;
    public String mPutCountText;
    public String mScoreValueText;
    public String mNetScoreText;
    public int mScoreOutlineColor;
    public int mDormyVisibility = View.GONE;
    public int mDormyResource;

    public HalfScorePlayerScoreFragment() {
        autoRegister = false;
    }

    @Override
    public void onCreate(@Nullable Bundle saved) {
        // The indexes are read and the bundle is cleared before super.onCreate, so the superclass
        // receives an empty bundle.
        if (saved != null) {
            mPlayerIndex = saved.getInt(KEY_PREFIX + KEY_PLAYER_INDEX);
            mHalfIndex = saved.getInt(KEY_PREFIX + KEY_HALF_INDEX);
            mHoleIndex = saved.getInt(KEY_PREFIX + KEY_HOLE_INDEX);
            saved.clear();
        }
        super.onCreate(saved);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putInt(KEY_PREFIX + KEY_PLAYER_INDEX, mPlayerIndex);
        outState.putInt(KEY_PREFIX + KEY_HALF_INDEX, mHalfIndex);
        outState.putInt(KEY_PREFIX + KEY_HOLE_INDEX, mHoleIndex);
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup container
            , @Nullable Bundle saved) {

        return inflater.inflate(R.layout.fragment_scorecard_half_score_player_score, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view) {
        mMatchDormy = view.findViewById(R.id.match_dormy);
        mScoreValue = view.findViewById(R.id.score_value);
        mSubInformation = view.findViewById(R.id.sub_information);
        mPutValue = view.findViewById(R.id.put_value);
        mWinOrLoss = view.findViewById(R.id.win_or_loss);
        mNetScoreValue = view.findViewById(R.id.net_score);
        mWinOrLossBack = view.findViewById(R.id.win_or_loss_back);
        mHaveHacp = view.findViewById(R.id.have_hacp);
        mMedal = view.findViewById(R.id.medal);
        mScoreRootView = view.findViewById(R.id.score_root_view);
        mScoreRootView.setOnClickListener(new ClickHandler(this, 13));

        // The key combines the three indexes with true for the score view and false for the putt
        // view, so each cell adds two entries. The indexes must already be set when the view is
        // created.
        getGolfine().holeViews.put(
                ApplicationGolfine.holeViewKey(mPlayerIndex, mHalfIndex, mHoleIndex, true), mScoreValue);
        getGolfine().holeViews.put(
                ApplicationGolfine.holeViewKey(mPlayerIndex, mHalfIndex, mHoleIndex, false), mPutValue);
    }

    @Override
    public void onScoreChanged() {
        mMatchDormy.setVisibility(mDormyVisibility);
        mMatchDormy.setBackgroundResource(mDormyResource);

        // An empty score keeps its layout space, because it is made INVISIBLE rather than GONE,
        // and its colors are left unchanged.
        if (mScoreValueText.length() == 0) {
            mScoreValue.setVisibility(View.INVISIBLE);
        } else {
            mScoreValue.setVisibility(View.VISIBLE);
            mScoreValue.setOutlineColor(mScoreOutlineColor);
            mScoreValue.setTextColor(mScoreTextColor);
            mScoreValue.setText(mScoreValueText);
        }

        mPutValue.setText(mPutCountText);
        mSubInformation.setVisibility(View.VISIBLE);
        // Hidden only when both the putt and net texts are empty; the net text counts even when
        // the net view is made GONE below.
        if (mPutCountText.length() == 0 && mNetScoreText.length() == 0)
            mSubInformation.setVisibility(View.INVISIBLE);

        mWinOrLoss.setVisibility(View.INVISIBLE);
        // A negative ranking means there is no opponent, so the net score is shown. Otherwise the
        // result background shows, and the marker shape shows only while mIsWinning holds.
        if (mPlayerRanking < 0) {
            mNetScoreValue.setText(mNetScoreText);
            mNetScoreValue.setVisibility(View.VISIBLE);
            mWinOrLossBack.setVisibility(View.GONE);
        } else {
            mNetScoreValue.setVisibility(View.GONE);
            mWinOrLossBack.setVisibility(View.VISIBLE);
            mWinOrLoss.setVisibility(mIsWinning ? View.VISIBLE : View.INVISIBLE);
            mWinOrLoss.setNumOfPolygon(mResultCode);
        }
        mHaveHacp.setVisibility((mHasHacp) ? View.VISIBLE : View.GONE);
        mMedal.setVisibility((mShowMedal) ? View.VISIBLE : View.GONE);

        int[] location = new int[2];
        mScoreRootView.getLocationOnScreen(location);
    }

    @Override
    public void onPuttChanged() {

        // Get score count
        int count = getGolfine().getDataManager().getScore(mPlayerIndex, mHalfIndex, mHoleIndex);
        // Colors are recomputed only for a positive score; a zero or negative score keeps the
        // previous colors. With par 4, a score of 4 or less gets the par color and outline, 5 to 7
        // the plain score color with no outline, 8 to 11 the double-par color, and 12 or more the
        // triple-par color.
        if (count > 0) {
            int par = getGolfine().getDataManager().getHoleValue(mHalfIndex, mHoleIndex);
            if (count < 3 * par && count <= par)
                mScoreOutlineColor = ContextCompat.getColor(requireContext(), R.color.par_text_outline_color);
            else
                mScoreOutlineColor = 0;
            mScoreTextColor = ContextCompat.getColor(requireContext()
                    , (count >= par * 3) ? R.color.tpar_score_text_color
                    : (count >= par * 2) ? R.color.doublepar_score_text_color
                    : (count <= par) ? R.color.par_text_color : R.color.score_text_color);
        }

        GolfDataManager dm = getGolfine().getDataManager();
        int count1 = ((Scorecard2) dm.scorecard).getPlayer(mPlayerIndex).getHole(mHalfIndex, mHoleIndex).putts;
        // A negative putt count shows as blank; zero shows as "0".
        mPutCountText = (count1 < 0) ? "" : String.valueOf(count1);
        count1 = getGolfine().getDataManager().getScore(mPlayerIndex, mHalfIndex, mHoleIndex);
        mScoreValueText = (count1 <= 0) ? "" : String.valueOf(count1);
        int par = getGolfine().getDataManager().getHoleValue(mHalfIndex, mHoleIndex);
        int diff = count1 - par;
        // The net text is blank when par or score is not positive. With par 4, a score of 6 gives
        // formatSigned("+", 2), 3 gives "-1" and 4 gives "0".
        mNetScoreText = (par <= 0 || count1 <= 0) ? ""
                : (diff > 0) ? ViewInflater.formatSigned("+", diff) : String.valueOf(diff);

        dm = getGolfine().getDataManager();
        Scorecard2 card = (Scorecard2) dm.scorecard;
        // The player's rank is passed along with the indexes to decide whether the handicap mark
        // shows on this hole.
        mHasHacp = card.receivesStroke(mPlayerIndex, ((MilaTia) card.players.get(mPlayerIndex)).rank
                , mHalfIndex, mHoleIndex);

        // Visible while the running hole results have not gone past the current match status
        Scorecard2 sc = getGolfine().getScorecard();
        // Walks every hole from the start up to and including this one, summing compareHole
        // results against the opponent index stored in rank and skipping results below -1. If the
        // running sum, taken in the direction of the match status, ever goes beyond that status,
        // the cell counts as passed; otherwise mIsWinning is set. Example: with status 2, sums of
        // 1, 2, 1 never exceed 2, so the player is winning; with status -1, a sum reaching -2
        // counts as passed.
        int matchStatus = sc.getMatchStatus(mPlayerIndex, 0);
        int sign = (matchStatus < 0) ? -1 : 1;
        MilaTia player = (MilaTia) sc.players.get(mPlayerIndex);
        int opponent = player.rank;
        boolean passed = true;
        search:
        {
            // Without an opponent, passed stays true, so mIsWinning is false.
            if (opponent >= 0) {
                int sum = 0;
                for (int half = 0; half <= mHalfIndex; half++) {
                    // Earlier halves are walked in full using the player's hole count; the current
                    // half stops at this hole.
                    int holes = (half < mHalfIndex) ? player.getHoleCount(half) : mHoleIndex + 1;
                    for (int hole = 0; hole < holes; hole++) {
                        int cmp = sc.compareHole(mPlayerIndex, opponent, half, hole);
                        if (cmp >= -1) {
                            sum += cmp;
                            if (sum * sign > matchStatus * sign) {
                                passed = true;
                                break search;
                            }
                        }
                    }
                }
                passed = false;
            }
        }
        mIsWinning = !passed;

        // Result of this hole against the opponent
        mPlayerRanking = getGolfine().getScorecard().getPlayer(mPlayerIndex).rank;
        if (mPlayerRanking < 0)
            mResultCode = RES_DEFAULT;
        else {
            int cmpScore = getGolfine().getScorecard().compareHole(mPlayerIndex
                    , mPlayerRanking, mHalfIndex, mHoleIndex);
            mResultCode = (cmpScore < 0) ? RES_LOSS
                    : cmpScore > 0 ? RES_WIN : RES_TIE;
        }

        //Hole In One or Eagle
        boolean isAdvancePlayer = ((Scorecard2) getGolfine().getDataManager().scorecard)
                .getPlayer(mPlayerIndex).advanceResult;
        int scoreHoleInOne, scoreEagle;
        scoreHoleInOne = ((Scorecard2) getGolfine().getDataManager().scorecard)
                .getPlayer(mPlayerIndex).getHole(mHalfIndex, mHoleIndex).holeInOne;
        scoreEagle = ((Scorecard2) getGolfine().getDataManager().scorecard)
                .getPlayer(mPlayerIndex).getHole(mHalfIndex, mHoleIndex).eagle;
        // The medal needs the player's advanceResult flag and either a holeInOne value of zero or
        // more or a positive eagle value.
        mShowMedal = isAdvancePlayer && (scoreHoleInOne >= 0 || scoreEagle > 0);

        //Score Dormy visible.
        sc = getGolfine().getScorecard();
        a6_2 course = sc.course;
        matchStatus = sc.getMatchStatus(mPlayerIndex, 0);
        int matchDormy = 0;
        // An even status never shows the dormy mark.
        if (matchStatus != 0) {
            // dormyHole is course.e() minus the size of the status, and holeNumber is this hole's
            // index plus course.f() for each earlier half. If course.e() is 18 and course.f(0) is
            // 9, status -3 gives dormyHole 15, so hole index 6 of half 1 (holeNumber 15) shows the
            // loss drawable.
            int dormyHole = course.e() - ((matchStatus < 0) ? matchStatus * (-1) : matchStatus);
            int holeNumber = mHoleIndex;
            for (int index = 0; index < mHalfIndex; index++)
                holeNumber += course.f(index);
            if (holeNumber >= dormyHole)
                matchDormy = (matchStatus > 0) ? 1 : -1;
        }
        mDormyVisibility = (matchDormy == 0) ? View.GONE : View.VISIBLE;
        mDormyResource = (matchDormy < 0)
                ? R.drawable.match_dormy_loss
                : (matchDormy > 0) ? R.drawable.match_dormy_win
                : 0;
    }
}
