/*
 * Hosts the fragment from FragmentAnalysisTerms.newInstance in the container and sends message 510
 * each time the activity finishes.
 */
package com.fenvelor.android.golttona.analysis.term;

import com.fenvelor.android.golttona.ActivityBase;
import com.fenvelor.golttonaF.R;

public final class ActivityAnalysisTerms extends ActivityBase {

    @Override
    public final void finish() {
        // Sent before the base class runs its finish logic.
        sendMessage(510, null);
        super.finish();
    }

    @Override
    public final void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_no_drawer);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, FragmentAnalysisTerms.Companion.newInstance()).commit();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(android.view.Menu menu) {
        return true;
    }
}
