package com.fenvelor.android.golttona.condition;

import com.fenvelor.golttonaF.R;

public final class ActivityCondition extends app.dialog2.SpeechActivity {

    @Override
    public final void onCreate(android.os.Bundle savedInstanceState) {
        screenName = "ActivityCondition";
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_drawer);
        // Skipped on restore, where the fragment manager re-creates the fragment itself; adding it
        // here too would give two copies.
        if (savedInstanceState == null) {
            final androidx.fragment.app.FragmentTransaction ft =
                    getSupportFragmentManager().beginTransaction();
            final androidx.fragment.app.Fragment newFragment = new condition.ConditionFragment();
            ft.add(R.id.container, newFragment, null);
            ft.commit();
        }
    }
}
