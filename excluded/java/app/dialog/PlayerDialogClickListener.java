/*
 * Handles the player dialog's buttons and check boxes by action. Action 0 saves the edited player,
 * action 1 only calls Q(false, false), and action 2 or any other value reruns the owner's
 * updateCheckBoxes; the putt box uses action 3. Saving copies name, handicap and partner into the
 * scorecard player. It then either calls saveRound when there are no rounds yet or updates the
 * player's name and handicap in the database. Finally it stores the two check-box flags in the
 * dialog's preferences and posts event 9910.
 */
package app.dialog;

import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import app.golf.GolfDataManager;
import com.fenvelor.android.golttona.ApplicationGolfine;
import com.fenvelor.golttonaF.R;
import app.scorecard.db.GolfDatabase;
import golf.score.Scorecard;
import x8.StringTrimmer;

public final class PlayerDialogClickListener
        implements View.OnClickListener {
    public final int action;
    public final PlayerDialogFragment owner;

    public PlayerDialogClickListener(PlayerDialogFragment owner, final int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0: {
                View view = owner.dialogView;
                this.owner.playerName = StringTrimmer.trim(((EditText)view.findViewById(R.id.edtValue)).getText().toString()).toString();
                view = owner.dialogView;
                String handicapText = StringTrimmer.trim(((EditText)view.findViewById(R.id.edtHdcp)).getText().toString()).toString();
                int n = handicapText.length();
                double d = 0.0;
                // Parsing runs only when the text holds something besides dots: "." stays at 0.0,
                // while "12.5" gives 12.5. Unparsable text also leaves 0.0.
                if (n != 0 && StringTrimmer.replace(handicapText, ".", "").length() != 0) {
                    try {
                        d = Double.parseDouble(handicapText);
                    } catch (NumberFormatException numberFormatException) {}
                }
                this.owner.handicap = d;
                GolfDataManager golfData = this.owner.getApp().getGolfData();
                int objectPlayerId = this.owner.playerId;
                String name = this.owner.playerName;
                d = this.owner.handicap;
                int objectPartnerId = this.owner.partnerId;

                int round_count = golfData.countRounds();
                ((Scorecard)golfData.scorecard).getPlayer(objectPlayerId).setName(name);
                ((Scorecard)golfData.scorecard).getPlayer(objectPlayerId).handicap = d;
                ((Scorecard)golfData.scorecard).getPlayer(objectPlayerId).partnerId = objectPartnerId;
                // With a round count of zero, saveRound is called instead of the database update
                // below.
                if (round_count == 0) {
                    golfData.saveRound();
                } else {
                    GolfDatabase database = new GolfDatabase();
                    try {
                        database.open((ApplicationGolfine)golfData.context, null);
                        database.beginTransaction();
                        database.updatePlayer(objectPlayerId, name, d);
                        database.commitTransaction();
                    } catch (SQLiteException e) {
                        // On an SQLite error, the transaction is ended directly on db when that
                        // field is set, and close still runs from the finally block.
                        SQLiteDatabase db = database.db;
                        if (db != null) {
                            db.endTransaction();
                        }
                    } finally {
                        database.close();
                    }
                }

                // Take care of preferences.
                SharedPreferences.Editor editor = this.owner.K().getSharedPreferences("com.fenvelor.android.golttona.main.dialogs.DialogFragmentPlayer", 0).edit();
                view = owner.dialogView;
                boolean enable_score = ((CheckBox)view.findViewById(R.id.chkEnableScore)).isChecked();
                // writeFlag stores only false values and removes the key for true, so a missing
                // key reads back as enabled.
                PlayerDialogFragment.writeFlag(editor, "EnableScore", owner.playerId, enable_score);

                view = owner.dialogView;
                boolean enable_putt = ((CheckBox)view.findViewById(R.id.chkEnablePutt)).isChecked();
                PlayerDialogFragment.writeFlag(editor, "EnablePutt", owner.playerId, enable_putt);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so updateCheckBoxes in this process sees the new flags immediately.
                editor.apply();
                this.owner.postEvent(9910, (Object)null);
                this.owner.Q(false, false);
                break;
            }
            case 1: {
                this.owner.Q(false, false);
                break;
            }
            case 2: {
                this.owner.updateCheckBoxes();
                break;
            }
            default: {
                this.owner.updateCheckBoxes();
                break;
            }
        }
    }
}
