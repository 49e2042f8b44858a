/*
 * Handles the buttons of the round title dialog by index. Index 0 copies the club name,
 * competition and memo into the round state and the play date into the stored scorecard, then
 * closes and posts event 2900. Index 1 closes without saving, and any other index opens a
 * DateDialogFragment with an empty argument bundle. Each edit goes through the
 * EditTitleDialogFragment passed in, whose fields are updated from the text views before being
 * copied out.
 */
package app.dialog;

import android.os.Bundle;
import android.view.View;

import com.fenvelor.golttonaF.R;
import app.golf.GolfDataManager;
import golf.score.Scorecard2;

import java.util.Calendar;

public final class RoundDialogClickListener implements View.OnClickListener {
    public final int index;
    public final EditTitleDialogFragment dialog;

    public RoundDialogClickListener(EditTitleDialogFragment editTitleDialogFragment, int i) {
        this.index = i;
        this.dialog = editTitleDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                int i = EditTitleDialogFragment.defaultValue;
                EditTitleDialogFragment editTitleDialogFragment = this.dialog;
                editTitleDialogFragment.clubName = editTitleDialogFragment.getTextFromView(R.id.edtClubName);
                editTitleDialogFragment.compe = editTitleDialogFragment.getTextFromView(R.id.edtCompe);
                editTitleDialogFragment.memo = editTitleDialogFragment.getTextFromView(R.id.edtMemo);
                // The club name is stored untrimmed, while the competition and memo are trimmed.
                editTitleDialogFragment.getApp().getRoundState().scorecard.clubName = editTitleDialogFragment.clubName;
                editTitleDialogFragment.getApp().getRoundState().comment = editTitleDialogFragment.compe.trim();
                editTitleDialogFragment.getApp().getRoundState().summary = editTitleDialogFragment.memo.trim();
                Calendar calendarInstance = Calendar.getInstance();
                calendarInstance.setTimeInMillis(editTitleDialogFragment.playDate);
                GolfDataManager dataManager = editTitleDialogFragment.getApp().getDataManager();
                // Calendar fields 1 and 5 are YEAR and DAY_OF_MONTH.
                int iGet = calendarInstance.get(1);
                // Calendar MONTH is zero-based, so 1 is added: a date in March gives get(2) = 2
                // and stores month 3.
                int iGet2 = calendarInstance.get(2) + 1;
                int iGet3 = calendarInstance.get(5);
                // Only in-range date parts are stored.
                Scorecard2 scorecard2 = (Scorecard2) dataManager.data;
                // dataManager.data is cast to Scorecard2 for each part, so it must hold a
                // Scorecard2 or a ClassCastException is thrown.
                if (iGet >= 1) {
                    scorecard2.year = iGet;
                }
                Scorecard2 scorecard22 = (Scorecard2) dataManager.data;
                if (1 <= iGet2 && iGet2 < 13) {
                    scorecard22.month = iGet2;
                }
                Scorecard2 scorecard23 = (Scorecard2) dataManager.data;
                if (1 <= iGet3 && iGet3 < 32) {
                    scorecard23.day = iGet3;
                }
                editTitleDialogFragment.close(false, false);
                editTitleDialogFragment.postEvent(2900, null);
                break;
            case 1:
                int i2 = EditTitleDialogFragment.defaultValue;
                this.dialog.close(false, false);
                break;
            default:
                int i3 = EditTitleDialogFragment.defaultValue;
                EditTitleDialogFragment editTitleDialogFragment2 = this.dialog;
                // Open the date picker only once the fragment is far enough in its lifecycle.
                if (editTitleDialogFragment2.state >= 7) {
                    DateDialogFragment dateDialogFragment = new DateDialogFragment();
                    Bundle bundle = new Bundle();
                    dateDialogFragment.setArguments(bundle);
                    // The date dialog is shown with an empty tag through this fragment's
                    // FragmentManager, and the title dialog is not closed.
                    dateDialogFragment.show(editTitleDialogFragment2.getFragmentManager(), "");
                    break;
                } else {
                    return;
                }
        }
    }
}
