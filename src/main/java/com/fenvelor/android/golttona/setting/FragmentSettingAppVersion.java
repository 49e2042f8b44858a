/*
 * Settings fragment that shows the version label followed by the app's version name, which it
 * reads from the package manager when the view is created.
 */
package com.fenvelor.android.golttona.setting;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvelor.android.golttona.FragmentBase;
import com.fenvelor.golttonaF.R;

public class FragmentSettingAppVersion extends FragmentBase {

	// View Resources
	public View rootView = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.fragment_setting_app_version, container, false);

		try {
			// If this lookup throws NameNotFoundException, the stack trace is printed and the text
			// view keeps its layout text; requireContext throws if the fragment is not attached.
			PackageInfo pInfo = requireContext().getPackageManager().getPackageInfo(requireContext().getPackageName(), 0);
			String version_label = getString(R.string.version) + " " + pInfo.versionName;
			((TextView)rootView.findViewById(R.id.linAppVersion)).setText(version_label);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return rootView;

	}
}
