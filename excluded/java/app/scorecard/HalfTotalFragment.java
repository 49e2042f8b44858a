/*
 * Shows one player's total for a half or the whole round, plus optional putt and net lines, in an
 * outlined-text row. The work is split in two steps: onPuttChanged reads the host's scorecard and
 * stores display strings and a unit text size in fields, and onScoreChanged copies those fields
 * into the views. onScoreChanged therefore needs the views bound by onCreateView and the strings
 * filled by a prior onPuttChanged call. playerIndex and halfIndex pick the row and half, and they
 * survive recreation through the saved-state bundle.
 */
package app.scorecard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvelor.android.custom_view.OutlineTextView;
import com.fenvelor.golttonaF.R;
import com.google.android.gms.internal.ads.a6_2;

import score.HalfScore;
import golf.score.MilaTia;
import golf.score.ScoreRow;

import java.util.ArrayList;

public final class HalfTotalFragment extends GolfFragment {
    /**
     * Each suffix is appended to this prefix to form a bundle key, e.g.
     * "FHSAPRowHalfTotal_player". The save and restore code must build the same keys.
     */
    public final String stateKey = "FHSAPRowHalfTotal";
    public final String playerKeySuffix = "_player";
    public final String halfKeySuffix = "_half";
    public int playerIndex;
    public int halfIndex;
    public OutlineTextView totalView;
    public OutlineTextView totalUnitView;
    public OutlineTextView totalPutView;
    public OutlineTextView totalScoreView;
    public View subInformationView;
    /**
     * These strings are written only by onPuttChanged. They must not be null when onScoreChanged
     * runs, because it calls length() on totalPutText and totalNetText.
     */
    public String totalText;
    public String totalUnitText;
    public String totalPutText;
    public String totalNetText;
    public float totalUnitTextSize;

    public HalfTotalFragment() {
        showsDialog = false;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        outState.putInt(stateKey + playerKeySuffix, playerIndex);
        outState.putInt(stateKey + halfKeySuffix, halfIndex);
    }

    @Override
    public final void onScoreChanged() {
        totalView.setText(totalText);
        totalUnitView.setText(totalUnitText);
        totalUnitView.setTextSize(totalUnitTextSize);
        // The sub-information row is hidden (8 is View.GONE) only when both the put and net texts
        // are empty. For example, a put text of "32" with an empty net text keeps it visible (0 is
        // View.VISIBLE).
        boolean containsScore = false;
        boolean containsNet = false;
        if (totalPutText.length() == 0) {
            totalPutView.setVisibility(8);
            containsScore = true;
        } else {
            totalPutView.setVisibility(0);
            totalPutView.setText(totalPutText);
        }

        if (totalNetText.length() == 0) {
            totalScoreView.setVisibility(8);
            containsNet = true;
        } else {
            totalScoreView.setVisibility(0);
            totalScoreView.setText(totalNetText);
        }
        if (containsNet && containsScore) {
            subInformationView.setVisibility(8);
        } else {
            subInformationView.setVisibility(0);
        }
    }

    @Override
    public final void onPuttChanged() {
        // A negative holeCount selects a plain summed total with no unit. Any other value selects
        // the summed match scores, shown as a magnitude plus an Even, Up or Down unit.
        if (((MilaTia) getScoreHost().getManager().scorecard).getPlayer(playerIndex).holeCount < 0) {
            totalUnitText = "";
            int totalScoreNum = getScoreHost().getScorecard().getPlayer(playerIndex).sumBefore(halfIndex + 1);
            totalText = totalScoreNum == 0 ? "" : String.valueOf(totalScoreNum);
        } else {
            int totalMatchScoreNum = getScoreHost().getScorecard().sumMatchScores(playerIndex, halfIndex + 1);
            boolean isCleared = getScoreHost().getScorecard().getPlayer(playerIndex).isCleared();
            // For a sum of -3 the result is "3" with unit "Down", and 2 gives "2" with "Up". A sum
            // of 0 gives an empty number with "Even", or an empty unit if the player isCleared.
            totalUnitText = totalMatchScoreNum == 0 ? isCleared ? "" : "Even" : totalMatchScoreNum < 0 ? "Down" : "Up";
            totalText = totalMatchScoreNum == 0 ? "" : totalMatchScoreNum < 0 ? String.valueOf(totalMatchScoreNum * -1) : String.valueOf(totalMatchScoreNum);
            // Only the "Even" unit gets the larger dimension, because it stands alone without a
            // number beside it.
            totalUnitTextSize = totalUnitText.equals("Even") ? getResources().getDimension(R.dimen.gross_unit_text_large_size) : getResources().getDimension(R.dimen.gross_unit_text_size);
        }

        // 0 selects the whole round, 1 and 2 the first and the second half
        ScoreRow putRow = getScoreHost().getScorecard().getPlayer(playerIndex);
        // halfIndex is offset by one, so halfIndex -1 gives the whole round and 0 gives
        // halves.get(0). Any value outside 0..2 leaves the putt text empty.
        int putHalf = halfIndex + 1;
        ArrayList halves = putRow.halfScores;
        String putString;
        if (putHalf == 0) {
            putString = putRow.getAllPutString();
        } else if (putHalf == 1) {
            putString = ((HalfScore) halves.get(0)).getPutString();
        } else if (putHalf == 2) {
            putString = ((HalfScore) halves.get(1)).getPutString();
        } else {
            putString = "";
        }
        totalPutText = putString;

        ScoreRow netRow = getScoreHost().getScorecard().getPlayer(playerIndex);
        a6_2 rules = getScoreHost().getScorecard().rules;
        // The net text uses the same half mapping as the putt text and passes along the scorecard
        // rules. An unmatched half keeps the empty default.
        int netHalf = halfIndex + 1;
        String netString = "";
        if (netHalf == 0) {
            netString = netRow.getNetScoreString(rules);
        } else if (netHalf == 1) {
            netString = netRow.getHalfNetScoreString(0, rules);
        } else if (netHalf == 2) {
            netString = netRow.getHalfNetScoreString(1, rules);
        }
        totalNetText = netString;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_scorecard_half_score_player_half_total, container, false);
        Bundle savedData;
        // Restored indices default to 0 when a key is absent. The bundle is cleared after reading.
        if ((savedData = savedInstanceState) != null) {
            playerIndex = savedData.getInt(stateKey + playerKeySuffix, 0);
            halfIndex = savedData.getInt(stateKey + halfKeySuffix, 0);
            savedData.clear();
        }

        View found = view.findViewById(R.id.total);
        totalView = (OutlineTextView) found;
        found = view.findViewById(R.id.total_unit);
        totalUnitView = (OutlineTextView) found;
        found = view.findViewById(R.id.total_put);
        totalPutView = (OutlineTextView) found;
        found = view.findViewById(R.id.total_score);
        totalScoreView = (OutlineTextView) found;
        found = view.findViewById(R.id.sub_information);
        subInformationView = found;
        return view;
    }

}
