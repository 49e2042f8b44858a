package com.fenvelor.android.golttona.select_file;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.a_2;
import androidx.fragment.app.j0_2;
import androidx.fragment.app.u_2;

import com.fenvelor.golttonaF.R;

import app.dialog2.SpeechActivity;

import app.filebrowser.SelectFileFragment;

public final class ActivitySelectFile extends SpeechActivity {

    public ActivitySelectFile() {

    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the base class already sees this name during its own
        // onCreate.
        screenName = "ActivitySelectFile";
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_no_drawer);

        if(savedInstanceState == null) {
            final j0_2 fragmentManager = this.m();
            final a_2 fragmentTransaction = new a_2(fragmentManager);

            final int mode = this.getIntent().getIntExtra("Mode", 0);
            // "Directory" and "File" may be null when absent. They are passed on unchanged, with
            // no empty-string fallback as on the search screen.
            final String directory = this.getIntent().getStringExtra("Directory");
            final String file = this.getIntent().getStringExtra("File");
            final Bundle argument = new Bundle();
            final u_2 fragment = new SelectFileFragment();
            {
                argument.putInt("Mode", mode);
                argument.putString("Directory", directory);
                argument.putString("File", file);
            }
            fragment.P(argument);
            fragmentTransaction.e(R.id.container, fragment, null, 1);
            fragmentTransaction.d(false);
        }

    }


    @Override
    public final boolean onKeyUp(final int keyCode, final KeyEvent event) {
        // Back is consumed on key-up: event 8000 is sent and true stops the default back handling.
        // Every other key goes to the base class.
        switch(keyCode) {
            case KeyEvent.KEYCODE_BACK:
                sendEvent(8000, null);
                return true;
            default:
                return super.onKeyUp(keyCode, event);
        } // end of switch(keyCode)

    }

} // end of class ActivitySelectFile
