package com.fenvelor.android.golttona.game_style;

import com.fenvelor.golttonaF.R;

public final class ActivityDraviLin extends app.dialog2.SpeechActivity {

    @Override
    public final void finish() {
        // Sent on every call to finish(), before the base class closes the activity;
        // ActivityHdcpSystem sends the same value.
        sendEvent(9910, null);
        super.finish();
    }

    @Override
    public final void onCreate(android.os.Bundle savedInstanceState) {
        screenName = "ActivityDraviLin";
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_no_drawer);
        // Only on first creation, since a restored fragment manager re-adds the fragment itself.
        if (savedInstanceState == null) {
            final androidx.fragment.app.FragmentManager fm = getSupportFragmentManager();
            final androidx.fragment.app.FragmentTransaction ft = fm.beginTransaction();
            final app.dravilin.DraviLinFragment newFragment = new app.dravilin.DraviLinFragment();
            ft.add(R.id.container, newFragment, null);
            ft.commit();
        }
    }

    /**
     * Returns true without calling super or adding items.
     */
    @Override
    public final boolean onCreateOptionsMenu(android.view.Menu menu) {
        return true;
    }
}
