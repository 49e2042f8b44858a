package com.fenvelor.android.golttona.milatia;

import android.os.Bundle;
import android.view.Menu;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.book.MilaTiaFragment;
import app.dialog2.SpeechActivity;
import com.fenvelor.golttonaF.R;

/**
 * Activity that hosts the score book fragment.
 */
public final class ActivityBook extends SpeechActivity
{

    @Override
    public final void onCreate (final Bundle savedInstanceState)
    {
        // Set before super.onCreate, so the name is in place when the base class's onCreate runs.
        screenName = "ActivityBook";
        super.onCreate (savedInstanceState);
        setContentView (R.layout.activity_no_drawer);
        // Added only on a fresh start; after recreation the fragment manager restores the
        // fragment, and adding it again would stack a second one.
        if (savedInstanceState == null)
        {

            final FragmentManager fragmentManager = getSupportFragmentManager ();
            final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction ();
            fragmentTransaction.add (R.id.container, new MilaTiaFragment ());
            // Commit the transaction.
            fragmentTransaction.commit ();

        }
    }

    @Override
    public final boolean onCreateOptionsMenu (final Menu menu)
    {
        return true;
    }
}
