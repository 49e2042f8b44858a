package settings;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvelor.golttonaF.R;

import app.dialog2.BaseAppFragment;

/**
 * Shows the localized version label followed by this app's versionName.
 */
public class AppVersionFragment extends BaseAppFragment {

	// View Resources
	public View rootView = null;

	@Override
	public final void D(Bundle savedInstanceState) {
	}

	@Override
	public final View w(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.fragment_setting_app_version, container, false);

		try {
			// Looks up this app's own package; flag 0 asks for no extra package details.
			PackageInfo pInfo = K().getPackageManager().getPackageInfo(K().getPackageName(), 0);
			String version_label = n(R.string.version) + " " + pInfo.versionName;
			((TextView)rootView.findViewById(R.id.linAppVersion)).setText(version_label);
		} catch (PackageManager.NameNotFoundException e) {
			// On failure the view keeps its layout text and is still returned.
			e.printStackTrace();
		}

		return rootView;

	}
}
