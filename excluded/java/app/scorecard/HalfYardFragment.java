package app.scorecard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.f0_2;

import callback.ResultCallbacks;
import com.fenvelor.android.custom_view.OutlineTextView;
import com.fenvelor.golttonaF.R;
import com.google.android.gms.internal.ads.w3_2;

import fragments.FragmentTransactions;
import golf.score.HoleScore;
import golf.score.Scorecard;
import text.StringTrimmer;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Shows one half's yard row: the tee name, the putt total of this half's first nine holes, and
 * either the handicap system label (first half) or the total over all halves.
 */
public final class HalfYardFragment extends GolfFragment {
  public String teeNameString;
  public String totalHalfYardString;
  public String totalYardString;

  public int teeIndex;
  public final String stateKey = "FHYardRow";

  public OutlineTextView yardHoleTotal;
  public OutlineTextView yardTotal;

  public final androidx.fragment.app.n_2 teePickerLauncher =
      J(new f0_2(2), new ResultCallbacks(18));

  public TextView yardTitle;

  /**
   * Initializes a new fragment instance.
   */
  public HalfYardFragment() {
    super();

    autoRegister = false;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // Only teeIndex is saved. onCreateView reads it back under the same key, or uses 0 if the key
    // is absent.
    outState.putInt(stateKey, teeIndex);
  }

  /**
   * Shows the tee name, the half total and the overall total.
   */
  @Override
  public void onScoreChanged() {
    yardTitle.setText(teeNameString);
    yardHoleTotal.setText(totalHalfYardString);
    yardTotal.setText(totalYardString);
  }

  /**
   * Computes the texts shown by {@link #onScoreChanged()}.
   *
   * <p>This method calculates:
   *
   * <ul>
   *   <li>The tee name
   *   <li>The total of the first nine holes of this half
   *   <li>The total over all halves, or the handicap system label on the first half
   * </ul>
   */
  @Override
  public void onPuttChanged() {
    // Update tee name
    String teeName = StringTrimmer.trim(
        ((Scorecard) ((ArrayList) scoreHost().round().card.z).get(teeIndex))
            .getUseTeeName()).toString();
    if (teeName.isEmpty())
      teeName = getString(R.string.hole_yard);
    this.teeNameString = teeName;

    Scorecard scoreData = (Scorecard) ((ArrayList) scoreHost().round().card.z).get(teeIndex);

    String totalYard = " ";
    int totalHole = 0;

    // Requires at least nine holes in the card, and only holes 0 to 8 count. For example, 2 putts
    // on each hole gives 18.
    for (int i = 0; i < 9; i += 1) {
      totalHole += ((HoleScore) scoreData.holes.get(i)).putts;
    }

    String totalHoleText;
    // A zero total shows as a single space instead of "0". Other totals use locale grouping, so
    // 1234 shows as "1,234" in English.
    if (totalHole != 0) {
      totalHoleText = String.format(Locale.getDefault(), "%,d", totalHole);
    } else {
      totalHoleText = totalYard;
    }

    totalHalfYardString = totalHoleText;

    totalHole = 0;

    // The first half shows the handicap system label in place of the overall total.
    if (teeIndex == 0) {
      w3_2 hdcpSystem = scoreHost().round().hdcpSystem;
      String[] labels = (String[]) hdcpSystem.y;
      int index = hdcpSystem.u;
      // Out-of-range indexes fall back to the first label
      totalHoleText = (index < 0 || index >= labels.length) ? labels[0] : labels[index];
    } else {
      totalHole = 0;
      // Sums the first nine holes of every half. Halves of 17 and 19 give 36.
      for (Object entry : (ArrayList) scoreHost().round().card.z) {
        Scorecard score = (Scorecard) entry;
        int halfTotal = 0;
        for (int i = 0; i < 9; i += 1) {
          halfTotal += ((HoleScore) score.holes.get(i)).putts;
        }
        totalHole += halfTotal;
      }

      if (totalHole != 0) {
        totalHoleText = String.format(Locale.getDefault(), "%,d", totalHole);
      } else {
        totalHoleText = totalYard;
      }
    }

    totalYardString = totalHoleText;
  }

  /**
   * Called when the fragment is created.
   *
   * <p>On first creation, adds one HalfYardHoleFragment per hole of the current half.
   *
   * @param savedInstanceState The saved instance's state.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Children are added only on first creation. After recreation the fragment manager restores
    // them itself, so adding them again would duplicate them. teeIndex must already be set here,
    // because insertHoleFragment reads it.
    if (savedInstanceState == null) insertHoleFragment();
  }

  /**
   * Adds a HalfYardHoleFragment for each hole of the current half.
   */
  private void insertHoleFragment() {
    FragmentManager fragmentManager = i();
    androidx.fragment.app.a_2 transaction =
        FragmentTransactions
            .begin(fragmentManager, fragmentManager);

    // Adds one child per hole of this half, each given its half index and hole index.
    int holeCount = scoreHost().round().card.f(teeIndex);

    for (int i = 0; i < holeCount; i += 1) {
      HalfYardHoleFragment newHalfYardHole = new HalfYardHoleFragment();
      newHalfYardHole.halfYardIndex = teeIndex;
      newHalfYardHole.holeIndex = i;
      transaction.e(R.id.hole_yard,
              newHalfYardHole, null, 1);
    }

    transaction.d(false);
  }

  @Override
  public View onCreateView(
          LayoutInflater inflater, ViewGroup container,
          Bundle savedInstanceState) {
    View view = inflater.inflate(
        R.layout.fragment_scorecard_half_yard, container, false);

    final String stateKey = this.stateKey;
    if (savedInstanceState != null) {
      teeIndex = savedInstanceState.getInt(stateKey, 0);
      savedInstanceState.clear();
    }
    // Initialize views
    yardTitle = view.findViewById(R.id.yard_title);
    yardTitle.setSelected(true);
    yardHoleTotal = view.findViewById(R.id.yard_half_total);
    yardTotal = view.findViewById(R.id.yard_total);

    view.findViewById(R.id.use_tee_name)
        .setOnClickListener(
            new ScorecardClickListener(this, 0));
    view.findViewById(R.id.hole_half_total)
        .setOnClickListener(
            new ScorecardClickListener(this, 1));

    view.findViewById(R.id.hdcp_system_title)
        .setOnClickListener(
                new ScorecardClickListener(this, 2));

    return view;
  }
}
