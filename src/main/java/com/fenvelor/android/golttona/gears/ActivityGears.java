package com.fenvelor.android.golttona.gears;

import com.fenvelor.android.golttona.ActivityBase;
import com.fenvelor.golttonaF.R;

public final class ActivityGears extends ActivityBase {

    @Override
    public final void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_no_drawer);
        // Only on a fresh start; after a restore the fragment manager re-adds FragmentGears, and
        // adding it here too would show it twice.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, new FragmentGears()).commit();
        }
    }
}
