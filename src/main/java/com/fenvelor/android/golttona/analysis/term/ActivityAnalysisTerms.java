package com.fenvelor.android.golttona.analysis.term;

import com.fenvelor.golttonaF.R;

public final class ActivityAnalysisTerms extends app.dialog2.SpeechActivity {

    @Override
    public final void finish() {
        // Sent on every call to finish(), before the base class closes the activity.
        sendEvent(510, null);
        super.finish();
    }

    @Override
    public final void onCreate(android.os.Bundle savedInstanceState) {
        screenName = "ActivityAnalysisTerms";
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_no_drawer);
        if (savedInstanceState == null) {
            final androidx.fragment.app.FragmentManager fm = getSupportFragmentManager();
            final androidx.fragment.app.FragmentTransaction ft = fm.beginTransaction();
            final term.AnalysisFragment newFragment = new term.AnalysisFragment();
            ft.add(R.id.container, newFragment, null);
            ft.commit();
        }
    }

    /**
     * Returns true without calling super or adding items, so base-class menu items are not added
     * here.
     */
    @Override
    public final boolean onCreateOptionsMenu(android.view.Menu menu) {
        return true;
    }
}
