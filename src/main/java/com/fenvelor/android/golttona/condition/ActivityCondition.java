/*
 * Shows a new FragmentCondition in the container of the no-drawer layout and takes no intent
 * extras.
 */
package com.fenvelor.android.golttona.condition;

import com.fenvelor.android.golttona.ActivityBase;
import com.fenvelor.golttonaF.R;

public final class ActivityCondition extends ActivityBase {

    @Override
    public final void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_drawer);
        // On restore the fragment manager re-adds the previous FragmentCondition.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, new FragmentCondition()).commit();
        }
    }
}
