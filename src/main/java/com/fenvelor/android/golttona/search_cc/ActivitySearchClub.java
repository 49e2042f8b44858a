package com.fenvelor.android.golttona.search_cc;

import android.os.Bundle;
import android.view.Menu;

import androidx.fragment.app.a_2;
import androidx.fragment.app.j0_2;
import androidx.fragment.app.u_2;

import com.fenvelor.golttonaF.R;

import app.dialog2.SpeechActivity;

import app.search.SearchCcFragment;

public final class ActivitySearchClub extends SpeechActivity {

    public ActivitySearchClub() {
        screenName = "ActivitySearchClub";
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_no_drawer);

        // Built only on a fresh start. When saved state exists this block is skipped, so the
        // extras are read only then.
        if (savedInstanceState == null) {
            final int searchType = getIntent().getIntExtra("SearchType", 0);
            final String searchWord_Value = getIntent().getStringExtra("SearchWord");
            // A missing "SearchWord" extra becomes an empty string, so the "Value" argument is
            // never null. A missing "SearchType" falls back to 0.
            final String searchWord = (searchWord_Value == null)? "" : searchWord_Value ;

            final j0_2 fragmentManager = this.m();
            final a_2 fragmentTransaction = new a_2(fragmentManager);
            final u_2 fragment = new SearchCcFragment();
            final Bundle args = new Bundle();
            {
                args.putInt("Type", searchType);
                args.putString("Value", searchWord);
            }
            fragment.P(args);
            fragmentTransaction.g(R.id.container, fragment);
            fragmentTransaction.d(false);
        }
    }


    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        // Returns true without adding any items, so the menu stays empty.
        return true;
    }

} // end of class ActivitySearchClub
