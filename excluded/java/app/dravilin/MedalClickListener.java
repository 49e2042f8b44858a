/*
 * Handles clicks on the Olympic fragment. Action 0 calls DecimalFormats.navigate(5, owner). Any
 * other action finds the clicked view in owner.medalViews and, when it is found and
 * CompatHelper.shouldShowOnce(owner) allows, opens a MedalPointDialog for that medal's index.
 */
package app.dravilin;

import android.os.Bundle;
import android.view.View;

import app.util.CompatHelper;
import common.DecimalFormats;
import lang.Checks;

public final class MedalClickListener implements View.OnClickListener {
    public final int action;
    public final OlympicFragment owner;

    public MedalClickListener(OlympicFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                DecimalFormats.navigate(5, owner);
                break;
            default:
                break;
        }
        switch (action) {
            case 0:
                break;
            default:
                Checks.checkNotNull(v);
                // A view that is not in the list gives -1 and opens nothing.
                int i = owner.medalViews.indexOf(v);

                if (i >= 0) {
                    if (CompatHelper.shouldShowOnce(owner)) {
                        MedalPointDialog dialog = new MedalPointDialog();
                        Bundle args = new Bundle();
                        // This index selects both the dialog's medal title and the placePoints
                        // entry it edits.
                        args.putInt("MedalPointIndex", i);
                        dialog.setArguments(args);
                        dialog.show(owner.getChildFragmentManager(), "");
                    }
                }
                break;
        }
    }
}
