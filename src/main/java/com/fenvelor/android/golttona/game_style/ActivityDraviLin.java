/*
 * Hosts the fragment from FragmentDraviLinMain.newInstance in the container and sends message 9910
 * each time the activity finishes.
 */
package com.fenvelor.android.golttona.game_style;

import com.fenvelor.android.golttona.ActivityBase;
import com.fenvelor.golttonaF.R;

public final class ActivityDraviLin extends ActivityBase {

    @Override
    public final void finish() {
        // Uses the same value and null argument as ActivityHdcpSystem.
        sendMessage(9910, null);
        super.finish();
    }

    @Override
    public final void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_no_drawer);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, FragmentDraviLinMain.Companion.newInstance()).commit();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(android.view.Menu menu) {
        return true;
    }
}
