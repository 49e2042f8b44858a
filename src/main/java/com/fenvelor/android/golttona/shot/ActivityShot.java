package com.fenvelor.android.golttona.shot;

import app.shot.ShotDetailFragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import androidx.fragment.app.a_2;
import androidx.fragment.app.j0_2;
import androidx.fragment.app.u_2;

import com.fenvelor.golttonaF.R;

import app.dialog2.SpeechActivity;

public final class ActivityShot extends SpeechActivity {

    public ActivityShot() {

    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        screenName = "ActivityShot";
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_no_drawer);

        // A null intent gives the same result as absent extras: all four values become 0.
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

        // The extras are read on every creation, but they are used only when no saved state
        // exists. On a restore they are ignored.
        if(savedInstanceState == null) {
            final j0_2 fragmentManager = this.m();
            final a_2 fragmentTransaction = new a_2(fragmentManager);
            final Bundle argument = new Bundle();
            final u_2 fragment = new ShotDetailFragment();
            {
                argument.putInt("PlayerId", playerId);
                argument.putInt("NineNo", nineNo);
                argument.putInt("HoleNo", holeNo);
                argument.putInt("ShotNo", shotNo);
            }
            fragment.P(argument);
            fragmentTransaction.e(R.id.container, fragment, null, 1);
            fragmentTransaction.d(false);
        }

    }

    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        // Returns true without adding items, so the menu stays empty.
        return true;
    }



} // end of class ActivityShot
