package com.fenvelor.android.golttona.hdcpsystem;

import com.fenvelor.golttonaF.R;

public final class ActivityHdcpSystem extends app.dialog2.SpeechActivity {

    @Override
    public final void finish() {
        // Same event value as ActivityDraviLin, sent before the base class closes the activity.
        sendEvent(9910, null);
        super.finish();
    }

    @Override
    public final void onCreate(android.os.Bundle savedInstanceState) {
        screenName = "ActivityHdcpSystem";
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_no_drawer);
        if (savedInstanceState == null) {
            final androidx.fragment.app.FragmentManager fm = getSupportFragmentManager();
            final androidx.fragment.app.FragmentTransaction ft = fm.beginTransaction();
            final androidx.fragment.app.Fragment newFragment = new handicap.HdcpSystemFragment();
            // The bundle is empty but attached, so the fragment's getArguments() returns non-null.
            final android.os.Bundle args = new android.os.Bundle();
            newFragment.setArguments(args);
            ft.add(R.id.container, newFragment, null);
            ft.commit();
        }
    }
}
