/*
 * Shows one player's total cell for one half of the scorecard, keyed by player and half indexes
 * that are kept across recreation in the saved-state bundle. Half 0 shows the net score split into
 * whole and fractional parts, plus the system handicap. Other halves show either the stroke total
 * or, when there is an opponent, the match status as Up, Down or Even, with putt and net totals
 * below. onPuttChanged computes and stores every text, and onScoreChanged then copies them onto
 * the views, so the two must be called in that order.
 */
package app.scorecard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.golf.GolfDataManager;
import com.fenvelor.android.custom_view.OutlineTextView;
import com.fenvelor.golttonaF.R;
import common.DecimalFormats;
import golf.score.MilaTia;
import golf.score.Scorecard2;

public final class HalfScorePlayerTotalFragment extends GolfFragment {

    public final String KEY_PREFIX = "HSAPlayerRowTotal";
    public final String KEY_PLAYER_INDEX = "_player";
    public final String KEY_HALF_INDEX = "_half";

    public int mPlayerIndex;
    public int mHalfIndex;
    public OutlineTextView mTotal;
    public OutlineTextView mTotalUnit;
    public View mTotalSubInfo;
    public OutlineTextView mTotalPut;
    public OutlineTextView mTotalScore;
    public OutlineTextView mSystemHdcp;
    public String mTotalText;
    public String mUnitText;
    public float mUnitTextSize;
    public String mPutText;
    public String mScoreText;
    public String mSysHdcpText;

    public HalfScorePlayerTotalFragment() {
        autoRegister = false;
    }

    @Override
    public void onCreate(@Nullable Bundle saved) {
        // super.onCreate receives the full bundle, which is cleared only after the indexes are
        // read; missing keys give 0.
        super.onCreate(saved);
        if (saved != null) {
            mPlayerIndex = saved.getInt(KEY_PREFIX + KEY_PLAYER_INDEX, 0);
            mHalfIndex = saved.getInt(KEY_PREFIX + KEY_HALF_INDEX, 0);
            saved.clear();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putInt(KEY_PREFIX + KEY_PLAYER_INDEX, mPlayerIndex);
        outState.putInt(KEY_PREFIX + KEY_HALF_INDEX, mHalfIndex);
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup container
            , @Nullable Bundle saved) {

        return inflater.inflate(R.layout.fragment_scorecard_half_score_player_total, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view) {
        mTotal = view.findViewById(R.id.total);
        mTotalUnit = view.findViewById(R.id.total_unit);
        mTotalSubInfo = view.findViewById(R.id.total_sub_info);
        mTotalPut = view.findViewById(R.id.total_put);
        mTotalScore = view.findViewById(R.id.total_score);
        mSystemHdcp = view.findViewById(R.id.system_hdcp);
    }

    @Override
    public void onScoreChanged() {
        mTotal.setText(mTotalText);
        mTotalUnit.setText(mUnitText);
        mTotalUnit.setTextSize(mUnitTextSize);

        // The sub-information row is shown or hidden by the putt text alone, and the score text is
        // written only when the putt text is non-empty.
        if (mPutText.length() == 0) {
            mTotalSubInfo.setVisibility(View.GONE);
        } else {
            mTotalSubInfo.setVisibility(View.VISIBLE);
            mTotalPut.setText(mPutText);
            mTotalScore.setText(mScoreText);
        }
        mSystemHdcp.setVisibility((mSysHdcpText.length() == 0) ? View.GONE : View.VISIBLE);
        mSystemHdcp.setText(mSysHdcpText);
    }

    @Override
    public void onPuttChanged() {
        if (mHalfIndex == 0) {
            String netScore = getGolfine().getScorecard().getNetScoreString(mPlayerIndex);
            // Split on a literal dot, keeping a trailing empty part
            String[] splitText = DecimalFormats.normalize(netScore).split("\\.", -1);
            mTotalText = splitText[0];
            mUnitText = (splitText.length > 1) ? "." + splitText[1] : "";
            mUnitTextSize = getResources().getDimension(R.dimen.gross_unit_text_size);
        } else {
            GolfDataManager dm = getGolfine().getDataManager();

            // A negative rank means there is no opponent: the stroke total from getTotal(0) is
            // shown, blank when it is "0", and mUnitTextSize keeps whatever value it had.
            if (((Scorecard2) dm.scorecard).getPlayer(mPlayerIndex).rank < 0) {
                mUnitText = "";
                String total = DecimalFormats.normalize(
                        String.valueOf(getGolfine().getScorecard().getPlayer(mPlayerIndex).getTotal(0)));
                mTotalText = (total.equals("0")) ? "" : total;
            } else {
                int statusResult = getGolfine().getScorecard().getMatchStatus(mPlayerIndex, 0);
                boolean touch = getGolfine().getScorecard().getPlayer(mPlayerIndex).touch();
                // Status 2 reads "2" "Up" and -3 reads "3" "Down". Status 0 shows "Even" in the
                // larger size unless touch() is true, in which case both texts are blank.
                mTotalText = (statusResult == 0) ? "" : (statusResult < 0) ? String.valueOf(statusResult * -1) : String.valueOf(statusResult);
                mUnitText = (statusResult == 0) ? ((touch) ? "" : "Even") : (statusResult < 0) ? "Down" : "Up";
                mUnitTextSize = (mUnitText.equals("Even")) ? getResources().getDimension(R.dimen.gross_unit_text_large_size) : getResources().getDimension(R.dimen.gross_unit_text_size);
            }
        }
        // Only half 0 carries the system handicap and blank putt and score texts, which hides the
        // sub-information row; other halves take the player's putt and net totals.
        mSysHdcpText = (mHalfIndex == 0) ? DecimalFormats.normalize(getGolfine().getScorecard().getSystemHdcpValue(mPlayerIndex)) : "";
        if (mHalfIndex == 0) {
            mPutText = "";
            mScoreText = "";
        } else {
            MilaTia pl = getGolfine().getScorecard().getPlayer(mPlayerIndex);
            mPutText = pl.getTotalPutString();
            mScoreText = pl.getTotalNetScoreString(getGolfine().getScorecard().course);
        }
    }
}
