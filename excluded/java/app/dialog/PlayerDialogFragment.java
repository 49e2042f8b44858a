/*
 * Edits one of four scorecard players: the name, the handicap, the partner, and whether score and
 * putts are enabled. When z is non-null, v loads name, handicap and partner from the scorecard for
 * the "PlayerId" value. R fills the view and reads the two enable flags from shared preferences
 * unless a saved bundle supplies them. It also lists the other three players plus a "nothing"
 * entry in the partner spinner. PlayerDialogClickListener saves on OK and reruns updateCheckBoxes
 * on each check-box click, while HandicapTextWatcher limits the handicap text.
 */
package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.fenvelor.golttonaF.R;

import app.shot.SelectionListener;
import c9.DecimalFormats;
import e.Activity2;
import golf.score.Scorecard;
import app.dialog2.BaseAppDialogFragment;
import app.appset.SpeechInputTag;

import java.util.Arrays;
import java.util.Locale;

public final class PlayerDialogFragment extends BaseAppDialogFragment {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Maps spinner positions 0 to 2 to the indexes of the other three players; position 3 is the
     * "nothing" entry.
     */
    public final int[] partnerIds = new int[3];
    public final HandicapTextWatcher handicapWatcher = new HandicapTextWatcher(this);
    public final SelectionListener partnerSpinnerListener = new SelectionListener(this, 4);
    public int playerId;
    public String playerName = "";
    public double handicap;
    public boolean enableScore = true;
    public boolean enablePutt = true;
    /**
     * Any value outside 0 to 3, such as the default -1, makes R select the spinner's last entry.
     */
    public int partnerId = -1;
    public View dialogView;


    /**
     * The key is the flag name with the player index appended, for example "EnablePutt2"; a
     * missing key reads as true.
     */
    public static boolean readFlag(SharedPreferences settings, String flagName, int playerId) {
        return settings.getBoolean(flagName + playerId, true);
    }

    /**
     * Only false is stored; true removes the key, so the default in readFlag supplies it.
     */
    public static void writeFlag(SharedPreferences.Editor editor, String flagName, int playerId, boolean value) {
        if (value)
            editor.remove(flagName + playerId);
        else
            editor.putBoolean(flagName + playerId, false);
    }

    @Override
    public final void D(Bundle outState) {
        super.D(outState);
        outState.putInt("PlayerId", this.playerId);
        outState.putInt("PartnerId", this.partnerId);
        outState.putString("Name", this.playerName);
        outState.putDouble("HDCP", this.handicap);
        outState.putBoolean("EnableScore", this.enableScore);
        outState.putBoolean("EnablePutt", this.enablePutt);
    }

    @Override
    public final Dialog R(Bundle savedInstanceState) {
        Activity2 activity = this.K();
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        Context context = this.K();
        SharedPreferences settings = context.getSharedPreferences("com.fenvelor.android.golttona.main.dialogs.DialogFragmentPlayer",0);
        enableScore = readFlag(settings, "EnableScore", playerId);
        enablePutt = readFlag(settings, "EnablePutt", playerId);
        // A non-null saved bundle overrides the preference values with the EnableScore and
        // EnablePutt booleans written by D, each defaulting to true.
        if (savedInstanceState != null) {
            enableScore = savedInstanceState.getBoolean("EnableScore", true);
            enablePutt = savedInstanceState.getBoolean("EnablePutt", true);
        }
        LayoutInflater inflater = this.K().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_edit_player, null);
        dialogView = view;
        View buttonOk = dialogView;
        buttonOk.findViewById(R.id.btnOk).setOnClickListener(new PlayerDialogClickListener(this, 0));
        View buttonCancel = dialogView;
        buttonCancel.findViewById(R.id.btnCan).setOnClickListener(new PlayerDialogClickListener(this, 1));
        View titleView = dialogView;
        ((TextView)titleView.findViewById(R.id.txtTitle)).setText(defaultPlayerName(playerId));
        View nameView = dialogView;
        EditText nameEditText = (EditText)nameView.findViewById(R.id.edtValue);
        nameEditText.setText(playerName);
        View speechView = dialogView;
        LinearLayout speechLayout = (LinearLayout)speechView.findViewById(R.id.linSpeech);
        Activity2 speechActivity = K();
        nameEditText.setTag(new SpeechInputTag(speechActivity, speechLayout, nameEditText));
        View handicapView = dialogView;
        EditText handicapEditText = (EditText)handicapView.findViewById(R.id.edtHdcp);
        // A handicap of zero or less shows an empty field. Otherwise the value is formatted with
        // one decimal in the default locale before normalize, so 12.34 becomes "12.3".
        String handicapText = this.handicap <= 0.0 ? "" : DecimalFormats.normalize(String.format(Locale.getDefault(), "%.01f", Arrays.copyOf(new Object[]{this.handicap}, 1)));
        handicapEditText.setText(handicapText);
        // The watcher is attached after the text is set, so the prefilled value is never checked
        // or reverted.
        handicapEditText.addTextChangedListener(this.handicapWatcher);
        View enableScoreView = dialogView;
        CheckBox enableScoreCheckbox = (CheckBox)enableScoreView.findViewById(R.id.chkEnableScore);
        enableScoreCheckbox.setChecked(enableScore);
        enableScoreCheckbox.setOnClickListener(new PlayerDialogClickListener(this, 2));
        View enablePuttView = dialogView;
        CheckBox enablePuttCheckbox = (CheckBox)enablePuttView.findViewById(R.id.chkEnablePutt);
        enablePuttCheckbox.setChecked(enablePutt);
        enablePuttCheckbox.setOnClickListener(new PlayerDialogClickListener(this, 3));
        View spinnerView = dialogView;
        Spinner partnerSpinner = (Spinner)spinnerView.findViewById(R.id.spnPartner);
        partnerSpinner.setOnItemSelectedListener(partnerSpinnerListener);

        // partnerId is reloaded from the scorecard here, replacing the value v read.
        partnerId = ((Scorecard)this.getApp().getGolfData().scorecard).getPlayer(playerId).partnerId;
        Context listContext = this.L();
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(listContext, android.R.layout.simple_spinner_dropdown_item);

        // Requires playerId to be 0 to 3, so that skipping it leaves exactly three players for the
        // three slots of partnerIds. For example, playerId 1 gives names for players 0, 2 and 3
        // and partnerIds {0, 2, 3}; any other playerId would add four.
        for (int n = 0, idIndex  = 0; n < 4; n++) {
            if (n == playerId) continue;

            String name = "";
            if (n >= 0 && n < 4) {
                name = ((Scorecard)this.getApp().getGolfData().scorecard).getPlayer(n).name;
                if (name.length() == 0)
                    name = defaultPlayerName(n);
            }
            arrayAdapter.add(name);
            partnerIds[idIndex++] = n;
        }

        arrayAdapter.add(this.n(R.string.msg_nothing));
        partnerSpinner.setAdapter((SpinnerAdapter)arrayAdapter);

        // Select the current partner, or the last entry when there is none.
        int n;
        if (partnerId >= 0 && partnerId < 4) {
            // If partnerId is not among partnerIds, for instance when it equals playerId, n stays
            // -1.
            n = -1;
            for (int i = 0; i < partnerIds.length; i++) {
                if (partnerId == partnerIds[i]) {
                    n = i;
                    break;
                }
            }
        } else {
            // For example, with partnerId -1 the adapter holds four entries, so position 3 is
            // selected.
            n = partnerSpinner.getAdapter().getCount() - 1;
        }
        partnerSpinner.setSelection(n);
        // Runs once while building, so the lock on a lone checked box is in place before any
        // click.
        this.updateCheckBoxes();
        View mView2 = dialogView;
        dialogBuilder.setView(mView2);
        AlertDialog dialog = dialogBuilder.create();
        return (Dialog)dialog;
    }

    /**
     * Indexes 0 to 3 map to the strings init_Player_name_1 to init_Player_name_4; any other index
     * gives an empty string.
     */
    public final String defaultPlayerName(int n) {
        if (n != 0) {
            if (n != 1) {
                if (n != 2) {
                    if (n != 3) {
                        return "";
                    }
                    String name = this.n(R.string.init_Player_name_4);
                    return name;
                }
                String name = this.n(R.string.init_Player_name_3);
                return name;
            }
            String name = this.n(R.string.init_Player_name_2);
            return name;
        }
        String name = this.n(R.string.init_Player_name_1);
        return name;
    }


    public final void updateCheckBoxes() {

        // Choose if score, putts or both are enabled.
        View view = dialogView;
        CheckBox chkScore = (CheckBox) view.findViewById(R.id.chkEnableScore);
        View view2 = dialogView;
        CheckBox chkPutt = (CheckBox) view2.findViewById(R.id.chkEnablePutt);
        Activity2 activity = K();
        SharedPreferences settings = activity.getSharedPreferences("com.fenvelor.android.golttona.main.dialogs.DialogFragmentPlayer",0);

        int nCount = 0;
        // Counts the enabled flags of the other three players as last saved in preferences, not
        // this dialog's unsaved choices; if players 1 to 3 all have both flags false, nCount is 0.
        for (int n = 0; n < 4; n++) {
            if (n == playerId) continue;
            if (readFlag(settings, "EnableScore", n))
                nCount++;
            if (readFlag(settings, "EnablePutt", n))
                nCount++;
        }
        // When only one of this player's boxes is checked, that box is disabled so it cannot be
        // cleared, and the unchecked one stays clickable.
        if (nCount == 0) {
            // We need to have something enabled.
            if ((chkPutt.isChecked()) && (!chkScore.isChecked())) {
                chkScore.setEnabled(true);
                chkPutt.setEnabled(false);
            }
            else if ((chkScore.isChecked()) && (!chkPutt.isChecked())) {
                chkScore.setEnabled(false);
                chkPutt.setEnabled(true);
            }
            else {
                // With both boxes checked, either may still be cleared, because the click reruns
                // this method and then locks the remaining one; with both unchecked, both stay
                // enabled.
                chkScore.setEnabled(true);
                chkPutt.setEnabled(true);
            }
        }
        else {
            chkScore.setEnabled(true);
            chkPutt.setEnabled(true);
        }
    }

    @Override
    public final void v(Bundle savedInstanceState) {
        this.screenName = "DialogFragmentPlayer";
        super.v(savedInstanceState);
        BaseBundle bundle = this.z;
        if (bundle != null) {
            // getInt without a default returns 0 when "PlayerId" is missing, which selects the
            // first player.
            this.playerId = bundle.getInt("PlayerId");
            this.partnerId = ((Scorecard)this.getApp().getGolfData().scorecard).getPlayer(playerId).partnerId;
            String name = ((Scorecard)this.getApp().getGolfData().scorecard).getPlayer(playerId).name;
            this.playerName = name;
            this.handicap = ((Scorecard)this.getApp().getGolfData().scorecard).getPlayer(playerId).handicap;
        }
    }
}
