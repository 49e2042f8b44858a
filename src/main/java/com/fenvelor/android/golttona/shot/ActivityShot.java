/*
 * Opens the shot screen: reads the player, nine, hole and shot numbers from the launching intent
 * and hands them to FragmentShotMain in the no-drawer layout, showing an options menu with nothing
 * inflated.
 */
package com.fenvelor.android.golttona.shot;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import com.fenvelor.android.golttona.ActivityBase;
import com.fenvelor.golttonaF.R;

public final class ActivityShot extends ActivityBase {

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_no_drawer);

        // A null intent gives 0 for all four values, the same as absent extras, so the fragment
        // always receives numbers.
        final Intent intent = this.getIntent();
        final int playerId;
        final int nineNo;
        final int holeNo;
        final int shotNo;
        if(intent != null) {
            playerId = intent.getIntExtra("PlayerId", 0);
            nineNo = intent.getIntExtra("NineNo", 0);
            holeNo = intent.getIntExtra("HoleNo", 0);
            shotNo = intent.getIntExtra("ShotNo", 0);
        } else {
            playerId = 0;
            nineNo = 0;
            holeNo = 0;
            shotNo = 0;
        }

        // The values are read on every creation but used only here, on first creation; a recreated
        // activity keeps its restored fragment.
        if(savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container,
                    FragmentShotMain.Companion.newInstance(playerId, nineNo, holeNo, shotNo)).commit();
        }

    }

    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        return true;
    }



} // end of class ActivityShot
