/*
 * Builds the condition screen from three child fragments placed in one transaction inside v: a
 * ToolbarFragment given a title and an empty subtitle through a Bundle, a DialogHost under
 * linConditionMain and an AdFragment under linAdmob. w inflates the fragment_condition layout.
 */
package condition;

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

public final class ConditionFragment extends BaseAppFragment {

    @Override
    public final void v(Bundle savedInstanceState) {

        super.v(savedInstanceState);

        // The children are set up only when savedInstanceState is null. With a non-null bundle, v
        // does nothing beyond the super call.
        if (savedInstanceState == null) {

            // Fragment manager
            j0_2 manager = i();
            a_2 transaction = FragmentTransactions.begin(manager, manager);

            // Append ToolBar Fragment
            String title = n(R.string.action_condition);
            ToolbarFragment toolbar = new ToolbarFragment();
            Bundle args = new Bundle();
            // Title and SubTitle are the Bundle keys the toolbar receives through P.
            args.putString("Title", title);
            args.putString("SubTitle", "");
            toolbar.P(args);
            transaction.e(R.id.my_awesome_toolbar, toolbar, null, 1);

            // Append condition content
            transaction.e(R.id.linConditionMain, new DialogHost(), null, 1);

            // Append AdmobFragment
            transaction.e(R.id.linAdmob, new AdFragment(), null, 1);

            // Commit Fragment Appending
            transaction.d(false);

        }
    }

    @Override
    public final View w(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the inflated view is returned without being added to
        // container.
        return inflater.inflate(R.layout.fragment_condition, container, false);
    }
}
