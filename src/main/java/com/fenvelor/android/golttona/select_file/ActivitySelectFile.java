/*
 * Hosts FragmentSelectFile, passing it the Mode, Directory and File extras on first creation, and
 * consumes the back key's release by sending message 8000 rather than passing it to the
 * superclass.
 */
package com.fenvelor.android.golttona.select_file;

import android.os.Bundle;
import android.view.KeyEvent;

import com.fenvelor.android.golttona.ActivityBase;
import com.fenvelor.golttonaF.R;

public final class ActivitySelectFile extends ActivityBase {

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_no_drawer);

        if(savedInstanceState == null) {
            final int mode = this.getIntent().getIntExtra("Mode", 0);
            // Directory and File stay null when their extras are absent; only Mode has a default,
            // 0.
            final String directory = this.getIntent().getStringExtra("Directory");
            final String file = this.getIntent().getStringExtra("File");
            getSupportFragmentManager().beginTransaction().replace(R.id.container,
                    FragmentSelectFile.Companion.newInstance(mode, directory, file)).commit();
        }

    }


    @Override
    public final boolean onKeyUp(final int keyCode, final KeyEvent event) {
        switch(keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Returning true marks the event handled, so super.onKeyUp never runs for the back
                // key.
                sendMessage(8000, null);
                return true;
            default:
                return super.onKeyUp(keyCode, event);
        } // end of switch(keyCode)

    }

} // end of class ActivitySelectFile
