package app.scorecard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.shot.ClickHandler;
import com.fenvelor.golttonaF.R;
import compat.ColorCompat;

public final class HalfYardHoleFragment extends GolfFragment {
  public int halfYardIndex;
  public int holeIndex;

  public int yardColor;

  public String yardValue;

  public final String stateKey = "FHYRowYard";
  public final String halfSuffix = "_half";
  public final String holeIndexSuffix = "_holeIndex";

  public TextView yard;

  /**
   * Initializes a new fragment instance.
   */
  public HalfYardHoleFragment() {
    super();

    autoRegister = false;
  }

  /**
   * Saves the state of the hole yard fragment.
   *
   * <p>This method saves the half-yard index and hole index to the instance state.
   *
   * @param outState Bundle in which to place your saved state.
   */
  @Override
  public void onSaveInstanceState(Bundle outState) {
    final String stateKey = this.stateKey;

    // Recreation uses the no-arg constructor, so the indices survive only through these keys,
    // "FHYRowYard_half" and "FHYRowYard_holeIndex".
    outState.putInt(stateKey + halfSuffix, halfYardIndex);
    outState.putInt(stateKey + holeIndexSuffix, holeIndex);
  }

  /**
   * Shows the current yard value.
   */
  @Override
  public void onScoreChanged() {
    yard.setText(yardValue);
  }

  /**
   * Reads the yard value of this hole; zero or less is shown as empty text.
   */
  @Override
  public void onPuttChanged() {
    int score = scoreHost().round().card.g(halfYardIndex, holeIndex).putts;

    yardValue = (score <= 0) ? "" : String.valueOf(score);
  }

  /**
   * Gets the color for the yard text.
   *
   * <p>The color alternates between two shades depending on the sum of the half-yard index and the
   * hole index.
   *
   * @return The resolved color.
   */
  public int getYardColor() {
    // Odd and even sums alternate the shade. Half 1, hole 2 sums to 3 and uses the sub color. Half
    // 0, hole 0 uses the main color.
    return ((halfYardIndex + holeIndex) % 2 == 0)
        ? ColorCompat.getColor(L(),
                R.color.yard_text_color)
        : ColorCompat.getColor(L(),
                R.color.yard_text_sub_color);
  }

  /**
   * Restores the state of the hole yard fragment.
   *
   * <p>This method restores the half-yard index and hole index from the instance state, if
   * available.
   *
   * @param restoringState Bundle containing the saved state.
   */
  private void restoreState(Bundle restoringState) {
    if (restoringState != null) {
      final String key = stateKey;
      halfYardIndex = restoringState.getInt(key + halfSuffix, 0);
      holeIndex = restoringState.getInt(key + holeIndexSuffix, 0);
      // The color is recomputed because the parity depends on the indices just restored.
      yardColor = getYardColor();

      restoringState.clear();
    }
  }

  @Override
  public void onCreate(Bundle restoringState) {
    super.onCreate(restoringState);

    // This must be set before onCreateView applies it. On recreation it is first computed from the
    // default indices and then replaced in restoreState.
    yardColor = getYardColor();

    restoreState(restoringState);
  }

  @Override
  public View onCreateView(
          LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view =
        inflater.inflate(R.layout.fragment_scorecard_half_yard_hole, container, false);

    yard = view.findViewById(R.id.holeYard);
    yard.setTextColor(yardColor);

    // Set up the root view's click listener
    view
        .findViewById(R.id.hole_yard_root)
        .setOnClickListener(
                new ClickHandler(this, 14)
        );

    return view;
  }
}
