/*
 * Handles the four buttons of the hole editor, chosen by the index given at construction. Index 0
 * saves the hole, posts event 9910 and closes; 1 reassigns the data manager's data from
 * loadCurrent and closes. Index 2 moves to the previous hole, and 3 (the default branch) moves to
 * the next, both wrapping across halves. Moving saves first, then loads the new hole's values into
 * the fragment fields and rebinds the same dialog view, so the dialog stays open.
 */
package app.dialog;

import android.view.View;

import app.golf.GolfDataManager;

import java.util.ArrayList;

public final class HoleNavigationListener implements View.OnClickListener {
    public final int index;
    public final EditHoleDialogFragment dialog;

    public HoleNavigationListener(EditHoleDialogFragment editHoleDialogFragment, int i) {
        this.index = i;
        this.dialog = editHoleDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                int i = EditHoleDialogFragment.REQUEST_CODE;
                EditHoleDialogFragment editHoleDialogFragment = this.dialog;
                editHoleDialogFragment.saveHole();
                editHoleDialogFragment.postEvent(9910, null);
                editHoleDialogFragment.close(false, false);
                break;
            case 1:
                int i2 = EditHoleDialogFragment.REQUEST_CODE;
                EditHoleDialogFragment editHoleDialogFragment2 = this.dialog;
                GolfDataManager dataManager = editHoleDialogFragment2.getApp().getDataManager();
                // Cancel reassigns dataManager.data from loadCurrent() before closing and makes no
                // saveHole call.
                dataManager.data = dataManager.loadCurrent();
                editHoleDialogFragment2.close(false, false);
                break;
            case 2:
                int i3 = EditHoleDialogFragment.REQUEST_CODE;
                EditHoleDialogFragment editHoleDialogFragment3 = this.dialog;
                editHoleDialogFragment3.saveHole();
                // Step back one hole, wrapping to the last hole of the previous half.
                int i4 = editHoleDialogFragment3.holeId - 1;
                editHoleDialogFragment3.holeId = i4;
                if (i4 < 0) {
                    int i5 = editHoleDialogFragment3.half - 1;
                    editHoleDialogFragment3.half = i5;
                    if (i5 < 0) {
                        // Stepping back past the first half wraps to the last one; with two
                        // halves, half 0 hole 0 goes to half 1.
                        editHoleDialogFragment3.half = ((ArrayList) editHoleDialogFragment3.getApp().getRoundState().scorecard.halves).size() - 1;
                    }
                    // holeId becomes the half's getStyleFactor minus one, its last hole; a factor
                    // of 9 gives hole 8.
                    editHoleDialogFragment3.holeId = editHoleDialogFragment3.getApp().getRoundState().scorecard.getStyleFactor(editHoleDialogFragment3.half) - 1;
                }
                // Load before bind, since bindViews reads the fields that loadHole fills.
                editHoleDialogFragment3.loadHole();
                View view2 = editHoleDialogFragment3.dialogView;
                editHoleDialogFragment3.bindViews(view2);
                break;
            default:
                int i6 = EditHoleDialogFragment.REQUEST_CODE;
                EditHoleDialogFragment editHoleDialogFragment4 = this.dialog;
                editHoleDialogFragment4.saveHole();
                // Step forward one hole, wrapping to the first hole of the next half.
                int i7 = editHoleDialogFragment4.holeId + 1;
                editHoleDialogFragment4.holeId = i7;
                // getStyleFactor(half) acts as the hole count of the half: with 9, moving from
                // hole 8 gives 9, which wraps to hole 0 of the next half, and past the last half
                // back to half 0.
                if (i7 >= editHoleDialogFragment4.getApp().getRoundState().scorecard.getStyleFactor(editHoleDialogFragment4.half)) {
                    editHoleDialogFragment4.holeId = 0;
                    int i8 = editHoleDialogFragment4.half + 1;
                    editHoleDialogFragment4.half = i8;
                    if (i8 >= ((ArrayList) editHoleDialogFragment4.getApp().getRoundState().scorecard.halves).size()) {
                        editHoleDialogFragment4.half = 0;
                    }
                }
                editHoleDialogFragment4.loadHole();
                View view3 = editHoleDialogFragment4.dialogView;
                editHoleDialogFragment4.bindViews(view3);
                break;
        }
    }
}
