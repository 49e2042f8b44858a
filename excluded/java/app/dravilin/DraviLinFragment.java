/*
 * Builds a screen out of child fragments. On first creation it adds a toolbar titled from a string
 * resource, one fragment per game style (stroke, match, Nassau, Stableford, Olympic, Las Vegas)
 * and an ad fragment, all in one transaction. They go into containers inside the layout that
 * onCreateView inflates.
 */
package app.dravilin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fenvelor.golttonaF.R;

import app.ads.AdFragment;
import app.dialog2.BaseAppFragment;
import app.dialog2.ToolbarFragment;
import app.fragment.FragmentTransactions;
import lang.Checks;

public final class DraviLinFragment extends BaseAppFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on first creation. After recreation the child fragment manager restores these
        // children itself, and adding them again would put a second fragment into each container.
        if (savedInstanceState == null) {
            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction ft = FragmentTransactions.begin(fm, fm);

            String title = getString(R.string.action_game_style);
            ToolbarFragment toolbar = new ToolbarFragment();
            Bundle args = new Bundle();
            args.putString("Title", title);
            args.putString("SubTitle", "");
            toolbar.setArguments(args);
            ft.add(R.id.my_awesome_toolbar, toolbar);

            ft.add(R.id.linStroke, new StrokeFragment());
            ft.add(R.id.linMatch, new DraviLinMatchFragment());
            ft.add(R.id.linNassau, new NassauFragment());
            ft.add(R.id.linStableford, new StablefordFragment());
            ft.add(R.id.linOlympic, new OlympicFragment());

            DraviLinLasVegasFragment fragLasVegas = new DraviLinLasVegasFragment();
            // The Las Vegas fragment gets an empty argument bundle, so its getArguments() returns
            // a bundle rather than null.
            Bundle bundle = new Bundle();
            fragLasVegas.setArguments(bundle);
            ft.add(R.id.linLasVegas, fragLasVegas);

            ft.add(R.id.linAdmob, new AdFragment());
            // commit schedules the transaction instead of running it at once. Every container id
            // used above must exist in the view returned by onCreateView.
            ft.commit();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        Checks.checkNotNullParameter(inflater, "inflater");
        // Passing false leaves attaching the returned view to container to the fragment manager.
        return inflater.inflate(R.layout.fragment_game_style_main, container, false);
    }
}
