/*
 * Builds the club search screen: on first creation it passes the launching intent's SearchType and
 * SearchWord to FragmentSearchCC in the no-drawer layout, and later closes itself when message
 * 5900 arrives with an empty string.
 */
package com.fenvelor.android.golttona.search_cc;

import android.os.Bundle;
import android.view.Menu;

import com.fenvelor.android.golttona.ActivityBase;
import com.fenvelor.golttonaF.R;

public final class ActivitySearchClub extends ActivityBase {

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_no_drawer);

        // On recreation the fragment manager restores the existing fragment, so it is replaced
        // only on first creation.
        if (savedInstanceState == null) {
            final int searchType = getIntent().getIntExtra("SearchType", 0);
            final String searchWord_Value = getIntent().getStringExtra("SearchWord");
            // A missing SearchWord extra becomes an empty string, so the fragment never receives
            // null.
            final String searchWord = (searchWord_Value == null)? "" : searchWord_Value ;

            getSupportFragmentManager().beginTransaction().replace(R.id.container,
                    FragmentSearchCC.Companion.newInstance(searchType, searchWord)).commit();
        }
    }


    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        return true;
    }

    @Override
    public void recMessage(int iMessage, Object message) {
        // ダウンロード成功時(エラー文字列が空)はカードを再描画して閉じる
        if (iMessage == 5900 && "".equals(message)) {
            sendMessage(9910, null);
            finish();
        }
    }

} // end of class ActivitySearchClub
