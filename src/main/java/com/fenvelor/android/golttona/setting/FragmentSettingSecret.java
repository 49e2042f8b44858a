/*
 * Builds a hidden settings screen that shows device, version and database diagnostics, lets the
 * user toggle two stored preferences, and runs maintenance or test-data actions on the engine held
 * by the ApplicationGolfine instance. The factory stores a flag in the arguments, and onCreate
 * reads it back. onCreateView wires the click handlers, fills the text views from preferences and
 * package info, then calls setDatabaseInfomation, which shows table statistics only when that flag
 * is set. The big-data button runs a CopulaSync subclass that locks orientation, swaps in a wait
 * panel, reports progress and restores the screen.
 */
package com.fenvelor.android.golttona.setting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenvelor.android.golttona.ApplicationGolfine;
import com.fenvelor.android.golttona.CopulaSync;
import com.fenvelor.android.golttona.FragmentBase;
import com.fenvelor.android.golttona.engin.database.sql.GolttonaDB;
import com.fenvelor.android.golttona.engin.round_data.ProgressValues;
import com.fenvelor.android.utils.Animations;
import com.fenvelor.android.utils.ScreenUtil;
import com.fenvelor.golttonaF.R;

import java.util.ArrayList;
import java.util.Locale;

@SuppressLint("StaticFieldLeak")
public class FragmentSettingSecret extends FragmentBase {

	/**
	 * Inflated root view set in onCreateView; the handlers and task callbacks find their widgets
	 * through it, so they need the view to exist already.
	 */
	private View mView = null;
	/**
	 * The running big-data task, or null; postExecute clears it and onDestroy cancels it when it
	 * is non-null.
	 */
	private CreateBigTestData testTask = null;
	private CreateTestData testData = null;
	private static final String IS_SECURET = "isSecuret";
	/**
	 * When false, setDatabaseInfomation returns at once and the database text keeps its inflated
	 * content.
	 */
	private boolean mIsSecuret = false;

	public FragmentSettingSecret() {
	}

	/**
	 * The flag travels in the arguments, so it survives the framework recreating the fragment
	 * through the empty constructor.
	 */
	public static FragmentSettingSecret newInstance(boolean IsSecuret) {
		
		FragmentSettingSecret fragment = new FragmentSettingSecret();
		Bundle args = new Bundle();
		args.putBoolean(IS_SECURET, IsSecuret);
		fragment.setArguments(args);
		
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Arguments are null when the plain constructor was used directly; mIsSecuret then stays
		// false.
		if (getArguments() != null) {
			mIsSecuret = getArguments().getBoolean(IS_SECURET);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		
		mView = inflater.inflate(R.layout.fragment_setting_secret, container, false);
		
		mView.findViewById(R.id.chkHome).setOnClickListener(this::homeClick);
		mView.findViewById(R.id.chkDebug).setOnClickListener(this::debugClick);
		
		mView.findViewById(R.id.btnMakeDataJp).setOnClickListener(this::makeDataJpClick);
		mView.findViewById(R.id.btnMakeDataUs).setOnClickListener(this::makeDataUsClick);
		mView.findViewById(R.id.btnBigData).setOnClickListener(this::bigDataClick);
		mView.findViewById(R.id.btnInitGolfGear).setOnClickListener(this::initGolfGearClick);

		mView.findViewById(R.id.btnClearScoreDetail).setOnClickListener(this::clearScoreDetailClick);
		mView.findViewById(R.id.btnClean).setOnClickListener(this::cleanClick);
		mView.findViewById(R.id.btnVacuum).setOnClickListener(this::vacuumClick);
		
		// The wait panel starts hidden, and the big-data task animates it in over linMain.
		mView.findViewById(R.id.linWait).setVisibility(View.INVISIBLE);
		
		((TextView) mView.findViewById(R.id.txtDp)).setText("smallestScreenWidthDp : " + getResources().getConfiguration().smallestScreenWidthDp);
		// With no activity there are no preferences, so both check boxes fall back to unchecked.
		SharedPreferences pref = null;
		if (getActivity() != null)
			pref = getActivity().getSharedPreferences("Golttona", Context.MODE_PRIVATE);
		
		boolean debug = false;
		if (pref != null) {
			debug = pref.getBoolean("Debug", false);
		}
		CheckBox chkDebug = (CheckBox) mView.findViewById(R.id.chkDebug);
		chkDebug.setChecked(debug);
		
		String strHomeURL = "";
		if (pref != null) {
			strHomeURL = pref.getString("ConnectURL", ""); 
		}
		
		// Guards the length call below against a null stored string.
		if (strHomeURL == null)
			strHomeURL = "";
		CheckBox chkHome = (CheckBox) mView.findViewById(R.id.chkHome);
		// Checked means a value is stored under ConnectURL; homeClick writes or removes that same
		// key, so the box and the preference stay in step.
		chkHome.setChecked(strHomeURL.length() != 0);
		
		TextView tView = (TextView) mView.findViewById(R.id.txtInformation);
		// System resources give the whole display in pixels, for example "1080 x 2340", not the
		// fragment's own area.
		DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
		int width = displayMetrics.widthPixels;
		int height = displayMetrics.heightPixels;
		tView.setText(width + " x " + height);
		
		String strVersion = "VersionCode : " + getVersionCode();
		((TextView) mView.findViewById(R.id.txtVersionCode)).setText(strVersion);
		
		((TextView) mView.findViewById(R.id.txtSqliteVersion)).setText("SqliteVersion : " + getSqliteVersion());
		
		setDatabaseInfomation();
		
		return mView;
	}

	/**
	 * getLongVersionCode exists only from API 28, so older devices read the int versionCode field
	 * instead. Both helpers return -1 when there is no activity or the package lookup fails.
	 */
	private long getVersionCode() {
		long ret;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			ret = getVersionCodeO28();
		} else {
			ret = getVersionCodeU28();
		}
		return ret;
	}

	private String getSqliteVersion() {
		// Needs an attached activity, because its Application is cast to reach the engine.
		ApplicationGolfine app = (ApplicationGolfine) getActivity().getApplication();
		return app.getGolfine().getSqliteVersion();
	}

	private long getVersionCodeO28() {
		long code;
		if (getActivity() == null)
			return -1;
		//noinspection RedundantSuppression
		@SuppressLint("WrongConstant")
		PackageInfo info;
		PackageManager manager = getActivity().getPackageManager();
		try {
			info = manager.getPackageInfo(getActivity().getPackageName(), 0);
			code = info.getLongVersionCode();
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			code = -1;
		}
		return code;
	}

	private long getVersionCodeU28() {
		if (getActivity() == null)
			return -1;
		PackageInfo info;
		int code;
		PackageManager manager = getActivity().getPackageManager();
		try {
			info = manager.getPackageInfo(getActivity().getPackageName(), 0);
			code = info.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return -1;
		}
		// Widening to long gives both API paths the same return type.
		return (long)code;
	}

	/**
	 * Opens a new GolttonaDB on each call and closes it on both exits. The text is the size, the
	 * version and then one "name [rows]" line per table; for example, two tables with 5 and 0 rows
	 * add two lines ending "[5]" and "[0]".
	 */
	private void setDatabaseInfomation() {
		if (!mIsSecuret)
			return;
		TextView tView = (TextView) mView.findViewById(R.id.txtDatabaseInfomation);
		GolttonaDB	ins;

		ins = new GolttonaDB();
		ins.OpenDb(getContext());
		ArrayList<String> tables = ins.getTableList();
		if (tables == null) {
			ins.Close();
			return;
		}

		ins.getDbVersion();

		long len = ins.getDatabaseSize();
		String text = "Length : " + len;
		text = text + "\nVersion : " + ins.getDbVersion() + "\n\n";
		for (String table : tables) {
			int cnt = ins.getTableRowCount(table);
			text = text + table + " [" + cnt + "]" + "\n";
		}
		ins.Close();
		tView.setText(text);
	}

	@Override
	public void onDestroy() {
		// Only the big-data task is tracked, and cancel is sent only while a reference is still
		// held.
		if (testTask != null)
			testTask.cancel();
		super.onDestroy();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
	
	private void homeClick(View view) {
		if (getActivity() == null)
			return;
		SharedPreferences pref = getActivity().getSharedPreferences("Golttona", Context.MODE_PRIVATE); 
		SharedPreferences.Editor editor = pref.edit();

		// The listener is on chkHome, so the view is that check box, and isChecked already shows
		// the state after the click.
		CheckBox chkHome = (CheckBox) view;
		if (chkHome.isChecked()) {
			editor.putString("ConnectURL", "http://192.168.0.2");
		} else {
			// Removing the key, rather than storing an empty value, makes onCreateView read the
			// default empty string and leave the box unchecked.
			editor.remove("ConnectURL");
		}
		// apply updates the in-memory preferences at once and writes to disk in the background.
		editor.apply();
	}

	private void debugClick(View view) {
		CheckBox chkDebug = (CheckBox) view;
		if (getActivity() == null)
			return;
		SharedPreferences pref = getActivity().getSharedPreferences("Golttona", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean("Debug", chkDebug.isChecked());
		editor.apply();
	}
	
	private void makeDataJpClick(View view) {
		if (getActivity() == null)
			return;
		ApplicationGolfine app = (ApplicationGolfine) getActivity().getApplication();
		app.getGolfine().makeTestDataJa();
	}
	
	private void makeDataUsClick(View view) {
		if (getActivity() == null)
			return;
		ApplicationGolfine app = (ApplicationGolfine) getActivity().getApplication();
		app.getGolfine().makeTestDataUs();
	}
	
	private void bigDataClick(View view) {
		String strFrom = ((TextView) mView.findViewById(R.id.edtFrom)).getText().toString().trim();
		String strTo   = ((TextView) mView.findViewById(R.id.edtTo)).getText().toString().trim();
		// Empty fields count as 0; any other text that is not an integer returns quietly without
		// starting a task.
		if (strFrom.length() == 0)
			strFrom = "0";
		if (strTo.length() == 0)
			strTo = "0";
		int from, to;
		try {
			from = Integer.parseInt(strFrom);
			to = Integer.parseInt(strTo);
		} catch (NumberFormatException e) {
			return;
		}
		// The reference is kept so that onDestroy can cancel the task and postExecute can clear
		// it.
		testTask = new CreateBigTestData(from, to);
		testTask.execute();
	}
	
	private void initGolfGearClick(View view) {
		if (getActivity() == null)
			return;
		ApplicationGolfine app = (ApplicationGolfine) getActivity().getApplication();
		app.getGolfine().recreateGolfGear();
		// Refreshes the statistics so the row counts reflect the engine change; this has an effect
		// only when mIsSecuret is set.
		setDatabaseInfomation();
	}

	private void clearScoreDetailClick(View view) {
		if (getActivity() == null)
			return;
		ApplicationGolfine app = (ApplicationGolfine) getActivity().getApplication();
		app.getGolfine().clearScoreDetail();
		setDatabaseInfomation();
	}

	private void cleanClick(View view) {
		if (getActivity() == null)
			return;
		ApplicationGolfine app = (ApplicationGolfine) getActivity().getApplication();
		app.getGolfine().cleanupGearData();
		setDatabaseInfomation();
	}

	private void vacuumClick(View view) {
		if (getActivity() == null)
			return;
		ApplicationGolfine app = (ApplicationGolfine) getActivity().getApplication();
		app.getGolfine().vacuum();
		setDatabaseInfomation();
	}

	/**
	 * Saves test data over the from and to values on the background step and passes itself to
	 * saveTestData. progressUpdate expects each update object to be a ProgressValues.
	 */
	private class CreateBigTestData extends CopulaSync {
		private int miFrom = 0;
		private int miTo = 0;
		public CreateBigTestData(int from, int to) {
			miFrom = from;
			miTo = to;
		}

		@Override
		protected void cancelled() {
		}

		@Override
		protected void preExecute() {
			// Locks orientation for the run and slides the wait panel in; postExecute reverses
			// both steps.
			ScreenUtil.setFixedOrientation(getActivity(), true);
			Animations.switchViewR2LAnimation(mView.findViewById(R.id.linWait), mView.findViewById(R.id.linMain));
		}

		@Override
		protected void inBackground() {
			// Skips the save when the fragment is no longer attached to an activity.
			if (getActivity() == null)
				return;
			ApplicationGolfine app = (ApplicationGolfine) getActivity().getApplication();
			app.getGolfine().saveTestData(miFrom, miTo, this);
		}

		@Override
		protected void postExecute() {
			Animations.switchViewL2RAnimation(mView.findViewById(R.id.linWait), mView.findViewById(R.id.linMain));
			ScreenUtil.setFixedOrientation(getActivity(), false);
			// Clearing the field stops onDestroy from cancelling a task that has already finished.
			testTask = null;
		}

		@Override
		protected void progressUpdate(Object obj) {
			ProgressBar pb = (ProgressBar) mView.findViewById(R.id.prgWait);
			ProgressValues values = (ProgressValues) obj;
			pb.setMax(values.max);
			pb.setProgress(values.value);
			// "%,3d" groups digits by locale with a minimum width of 3; in an English locale 12345
			// becomes "12,345" and 7 becomes "  7".
			String strMax   = String.format(Locale.getDefault(), "%,3d", values.max);
			String strValue = String.format(Locale.getDefault(), "%,3d", values.value);
			((TextView) mView.findViewById(R.id.txtStatus)).setText(strValue + " / " + strMax);
		}
	}
	
	/**
	 * Follows the same wait-panel flow as CreateBigTestData, but its background step does nothing,
	 * and its postExecute also refreshes the database text.
	 */
	private class CreateTestData extends CopulaSync {
		private int miCount = 0;
		public CreateTestData(int count) {
			miCount = count;
		}

		@Override
		protected void cancelled() {
		}

		@Override
		protected void preExecute() {
			ScreenUtil.setFixedOrientation(getActivity(), true);
			Animations.switchViewR2LAnimation(mView.findViewById(R.id.linWait), mView.findViewById(R.id.linMain));
		}

		@Override
		protected void inBackground() {
			
		}

		@Override
		protected void postExecute() {
			Animations.switchViewL2RAnimation(mView.findViewById(R.id.linWait), mView.findViewById(R.id.linMain));
			ScreenUtil.setFixedOrientation(getActivity(), false);
			setDatabaseInfomation();
			// Clears the shared testTask field in the same way as the big-data task.
			testTask = null;
		}

		@Override
		protected void progressUpdate(Object obj) {
			// Formats the progress exactly as the big-data task does, showing value over max in
			// txtStatus.
			ProgressBar pb = (ProgressBar) mView.findViewById(R.id.prgWait);
			ProgressValues values = (ProgressValues) obj;
			pb.setMax(values.max);
			pb.setProgress(values.value);
			String strMax   = String.format(Locale.getDefault(), "%,3d", values.max);
			String strValue = String.format(Locale.getDefault(), "%,3d", values.value);
			((TextView) mView.findViewById(R.id.txtStatus)).setText(strValue + " / " + strMax);
		}
	}
}
