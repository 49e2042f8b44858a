/*
 * Shows a player's first and last name and handicap in a clickable header row. onPuttChanged reads
 * the player from the host's scorecard and stores the split name parts and a handicap string in
 * fields. onScoreChanged then applies those fields to the views, choosing gravity, visibility and
 * text sizes, so it needs onCreateView and a prior onPuttChanged call. playerIndex is saved under
 * stateKey and restored in onCreateView.
 */
package app.scorecard;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.GravityCompat;

import com.fenvelor.android.custom_view.OutlineTextView;
import com.fenvelor.golttonaF.R;

import format.DecimalFormats;
import app.shot.ClickHandler;
import golf.score.MilaTia;
import strings.StringTrimmer;

import java.util.Arrays;
import java.util.Locale;

public final class PlayerInfoFragment extends GolfFragment {
    public final String stateKey = "FHSAPRowInfo";
    public int playerIndex;
    public OutlineTextView firstNameView;
    public OutlineTextView lastNameView;
    public OutlineTextView handicapView;
    /**
     * nameCount holds the number of name parts. It decides whether the last-name view is shown.
     */
    public int nameCount;
    public String firstName;
    public String lastName;
    public String handicapText;

    public PlayerInfoFragment() {
        showsDialog = false;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        outState.putInt(stateKey, playerIndex);
    }

    @Override
    public final void onScoreChanged() {
        firstNameView.setText(firstName);

        lastNameView.setText(lastName);
        // With one part, firstName and lastName are the same string. So the last-name view is
        // hidden (8 is View.GONE) and the first name is centred (17 is Gravity.CENTER), avoiding a
        // duplicated name.
        if (nameCount > 1) {
            firstNameView.setGravity(GravityCompat.START);

            lastNameView.setGravity(GravityCompat.END);

            lastNameView.setVisibility(0);
        } else {
            firstNameView.setGravity(17);

            lastNameView.setGravity(GravityCompat.END);

            lastNameView.setVisibility(8);
        }

        handicapView.setText(handicapText);

        // An empty handicap hides its view and gives the names the larger sizes. A present
        // handicap switches both names to the small sizes to make room.
        if (handicapText.length() == 0) {
            firstNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.first_name_text_size));

            lastNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.second_name_text_size));

            handicapView.setVisibility(8);
        } else {
            firstNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.first_name_text_size_small));

            lastNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.second_name_text_size_small));

            handicapView.setVisibility(0);
        }

    }

    @Override
    public final void onPuttChanged() {
        String playerName = ((MilaTia) getScoreHost().getManager().scorecard).getPlayer(playerIndex).name;
        // ideographic spaces separate name parts like ordinary spaces
        String[] nameParts = (String[]) StringTrimmer.split(StringTrimmer.replace(playerName, "\u3000", " "), new String[] {" "}).toArray(new String[0]);
        // For example, "Ana Maria Lopez" gives nameCount 3, firstName "Ana" and lastName "Lopez",
        // and middle parts are dropped. If there are no parts, both names are empty.
        nameCount = nameParts.length;
        firstName = nameParts.length < 1 ? "" : nameParts[0];
        lastName = nameParts.length < 1 ? "" : nameParts[nameParts.length - 1];

        // The handicap index is formatted with two decimals in the default locale, e.g. 12.5
        // becomes "12.50" (or "12,50" under a comma locale), before DecimalFormats.formatDecimal.
        String handicap = DecimalFormats.formatDecimal(String.format(Locale.getDefault(), "%.02f", Arrays.copyOf(new Object[] {((MilaTia) getScoreHost().getManager().scorecard).getPlayer(playerIndex).handicapIndex}, 1)));
        // A result of "0" is shown as an empty string, which onScoreChanged uses to hide the
        // handicap view.
        handicapText = !"0".equals(handicap) ? handicap : "";
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_scorecard_half_score_player_info, container, false);

        View found = view.findViewById(R.id.first_name);
        firstNameView = ((OutlineTextView) found);

        found = view.findViewById(R.id.last_name);
        lastNameView = ((OutlineTextView) found);

        found = view.findViewById(R.id.player_hdcp);
        handicapView = ((OutlineTextView) found);

        // The whole row is the click target and reports to this fragment with code 12.
        view.findViewById(R.id.player_root_view).setOnClickListener((new ClickHandler(this, 12)));
        // The player index defaults to 0 when the key is absent. The bundle is cleared after
        // reading.
        if (savedInstanceState != null) {
            playerIndex = savedInstanceState.getInt(stateKey, 0);
            savedInstanceState.clear();
        }

        return view;
    }

}
