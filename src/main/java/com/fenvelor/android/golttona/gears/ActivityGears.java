package com.fenvelor.android.golttona.gears;

import com.fenvelor.golttonaF.R;

public final class ActivityGears extends app.dialog2.SpeechActivity {

    @Override
    public final void onCreate(android.os.Bundle savedInstanceState) {
        screenName = "ActivityGears";
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_no_drawer);
        // Only on a fresh start; after a restore the fragment manager re-adds GearFragment, and
        // adding it here too would show it twice.
        if (savedInstanceState == null) {
            final androidx.fragment.app.FragmentManager fm = getSupportFragmentManager();
            final androidx.fragment.app.FragmentTransaction ft = fm.beginTransaction();
            final app.gear.GearFragment newFragment = new app.gear.GearFragment();
            ft.add(R.id.container, newFragment, null);
            ft.commit();
        }
    }
}
