/*
 * Top settings screen. v places a toolbar titled action_settings, a SettingListFragment under
 * linSettingList and an AdFragment under linAdmob in one transaction. w inflates
 * fragment_setting_main.
 */
package settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.a_2;
import androidx.fragment.app.j0_2;

import com.fenvelor.golttonaF.R;

import ads.AdFragment;
import app.dialog2.BaseAppFragment;
import app.dialog2.ToolbarFragment;
import fragments.FragmentTransactions;

public class MainSettingFragment extends BaseAppFragment {

    @Override
    public final void D(Bundle savedInstanceState) {
    }

    @Override
    public final void v(Bundle savedInstanceState) {

        // Call Base Function
        super.v(savedInstanceState);

        // The children are added only when savedInstanceState is null; a non-null bundle skips the
        // whole transaction.
        if (savedInstanceState == null) {

            // Fragment manager
            j0_2 manager = i();
            a_2 transaction = FragmentTransactions.begin(manager, manager);

            // Append Toolbar
            String title = n(R.string.action_settings);
            ToolbarFragment toolbar = new ToolbarFragment();
            Bundle args = new Bundle();
            args.putString("Title", title);
            args.putString("SubTitle", "");
            // The Title and SubTitle bundle is handed to the toolbar through P before the toolbar
            // goes into the transaction.
            toolbar.P(args);
            transaction.e(R.id.my_awesome_toolbar, toolbar, null, 1);

            // Append Main
            transaction.e(R.id.linSettingList, new SettingListFragment(), null, 1);

            // Append Admob
            transaction.e(R.id.linAdmob, new AdFragment(), null, 1);

            // Commit Fragment Appending
            transaction.d(false);

        }
    }

    @Override
    public final View w(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false, so the layout lives only in the returned view.
        View rootView = inflater.inflate(R.layout.fragment_setting_main, container, false);

        return rootView;

    }
}
