/*
 * Opens a PointDialog for the Nassau nine that belongs to this listener's button, when
 * CompatHelper.shouldShowOnce(owner) allows it.
 */
package app.dravilin;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import app.util.CompatHelper;

public final class PointButtonClickListener implements View.OnClickListener {
    public final NassauFragment owner;
    public final Button button;

    public PointButtonClickListener(NassauFragment owner, Button txtNine) {
        this.owner = owner;
        this.button = txtNine;
    }

    @Override
    public void onClick(View v) {
        int nineIndex = PointDialog.ZERO;
        // The index is the position of the button held since construction in owner.pointButtons,
        // not of the clicked view v. It reaches the dialog as the "Nine" argument.
        nineIndex = owner.pointButtons.indexOf(button);

        if (CompatHelper.shouldShowOnce(owner)) {
            PointDialog dialog = new PointDialog();
            Bundle args = new Bundle();
            args.putInt("Nine", nineIndex);
            dialog.setArguments(args);
            dialog.show(owner.getChildFragmentManager(), "");
        }
    }
}
