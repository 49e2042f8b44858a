/*
 * Lists the settings sections by placing an AppVersionFragment under linAppVersion and a
 * DbSettingFragment under linSettingDB in one transaction built in v, only when savedInstanceState
 * is null. For a package other than maintenance_package, the transaction then gets d(false). w
 * inflates fragment_setting and keeps the view in rootView.
 */
package settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.a_2;
import androidx.fragment.app.j0_2;

import com.fenvelor.golttonaF.R;

import app.dialog2.BaseAppFragment;
import fragments.FragmentTransactions;

public class SettingListFragment extends BaseAppFragment {

    // View Resources
    public View rootView = null;

    @Override
    public final void D(Bundle savedInstanceState) {
    }

    @Override
    public final void v(Bundle savedInstanceState) {

        // Call Base Function
        super.v(savedInstanceState);

        if (savedInstanceState == null) {

            // Fragment manager
            j0_2 manager = i();
            a_2 transaction = FragmentTransactions.begin(manager, manager);

            // Append AppVersionFragment
            transaction.e(R.id.linAppVersion, new AppVersionFragment(), null, 1);

            // Append DbSettingFragment
            transaction.e(R.id.linSettingDB, new DbSettingFragment(), null, 1);

            // Execute only for maintenance version
            String package_name = L().getString(R.string.maintenance_package);
            boolean is_maintenance = L().getPackageName().equals(package_name);
            if (is_maintenance) {
                // No fragment is available for the secret settings
                transaction.e(R.id.linSettingSecret, null, null, 1);
                throw null;
            }

            // Commit transaction
            transaction.d(false);

        }
    }

    @Override
    public final View w(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false, so the view is returned rather than added to container.
        rootView = inflater.inflate(R.layout.fragment_setting, container, false);

        return rootView;
    }
}
