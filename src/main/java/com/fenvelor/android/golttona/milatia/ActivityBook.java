/*
 * Shows the score book: the activity uses the layout without a drawer and places a FragmentBook
 * into its container.
 */
package com.fenvelor.android.golttona.milatia;

import android.os.Bundle;
import android.view.Menu;

import com.fenvelor.android.golttona.ActivityBase;
import com.fenvelor.golttonaF.R;

/**
 * Activity that hosts the score book fragment.
 */
public final class ActivityBook extends ActivityBase
{

    @Override
    public final void onCreate (final Bundle savedInstanceState)
    {
        super.onCreate (savedInstanceState);
        setContentView (R.layout.activity_no_drawer);
        // After recreation the fragment manager restores the earlier fragment, so a new one is
        // added only on the first creation.
        if (savedInstanceState == null)
        {
            getSupportFragmentManager ().beginTransaction ()
                    .replace (R.id.container, new FragmentBook ()).commit ();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu (final Menu menu)
    {
        return true;
    }
}
