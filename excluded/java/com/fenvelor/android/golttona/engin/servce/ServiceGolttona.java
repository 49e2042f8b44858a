/*
 * Starts background work from intents and keeps its state in static fields that other classes read
 * and set. onStartCommand maps the Action extra: 999 starts a BackgroundTask, and 1, 2 and 3 each
 * start a DatabaseTask of kind 0, 1 or 2 with the Directory and File extras. Any other value is
 * reported through errorListener and the service stops. While a task slot is non-null, a repeat
 * request of that kind only stops the service.
 */
package com.fenvelor.android.golttona.engin.servce;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import androidx.fragment.app.g_2;

import com.fenvelor.golttonaF.R;

import app.backup.BackgroundTask;
import app.backup.DatabaseTask;
import app.backup.DoneListener;
import backup.ProgressNotifier;
import backup.ResultListener;
import app.scorecard.db.DatabaseCopier;

import settings.DbResultHandler;
import settings.WaitDialog;

public class ServiceGolttona extends androidx.lifecycle.LifecycleService {

	public static final String PREFS_NAME = "ServiceGolttona";
	public static final String KEY_SUMMARY = "AddRoundSummary";

	public static DbResultHandler firstSessionStore = null;
	public static DbResultHandler secondSessionStore = null;

	public static DbResultHandler thirdSessionStore = null;
	public static DbResultHandler fourthSessionStore = null;
	public static DbResultHandler fifthSessionStore = null;

	public static ResultListener errorListener = null;

	public static app.dialog2.SpeechActivity activeHost = null;
	public static BackgroundTask mainTask = null;
	public static DatabaseTask typeOneTask = null;
	public static DatabaseTask typeTwoTask = null;
	public static DatabaseTask typeThreeTask = null;
	public static int pendingAction = 0;
	public static DoneListener notifier = null;
	public static ProgressNotifier progressNotifier = null;
	public static DbResultHandler statusWriter = null;

	/**
	 * A missing key reads as 0, so the summary counts as disabled until a nonzero int is stored.
	 */
	public static boolean isRoundSummaryEnabled(final Context context) {
		final SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		return prefs.getInt(KEY_SUMMARY, 0) != 0;
	}

	/**
	 * Returns null without showing anything when no host activity is set; otherwise the dialog is
	 * already showing when returned.
	 */
	public static WaitDialog buildDialog(final ServiceGolttona service) {
		if (activeHost == null) {
			return null;
		}
		final WaitDialog dialog = new WaitDialog();
		dialog.show(activeHost.getSupportFragmentManager(), null);
		return dialog;
	}

	/**
	 * Returns an empty string on success, otherwise the caught exception's message, which Java
	 * allows to be null.
	 */
	public static String runAndGetError(final ServiceGolttona service, final String inputPath,
										final String outputPath,
										final g_2 factory) {
		final DatabaseCopier copier = new DatabaseCopier();
		copier.open(service.getApplicationContext(), null);
		String error;
		try {

			copier.copy(inputPath, outputPath, factory);
			error = "";
		} catch (Exception e) {
			error = e.getMessage();
		}
		copier.close();
		return error;
	}

	@Override
	public final IBinder onBind(final Intent i_) {
		super.onBind(i_);
		return null;
	}

	/**
	 * Null when the system restarted the service.
	 */
	public Intent lastIntent = null;

	@Override
	public final int onStartCommand(final Intent sent, final int f, final int i) {
		// With pendingAction 999 and a main task present, nothing new starts: the WaitDialog kept
		// in the task's payload is shown again and the service stops. With no main task, the
		// request is handled normally below.
		if (pendingAction == 999) {
			if (mainTask != null) {
				final WaitDialog dialog = (WaitDialog) mainTask.payload;
				if (dialog != null) {
					dialog.show(activeHost.getSupportFragmentManager(), null);
				}
				stopSelf();
				return super.onStartCommand(sent, f, i);
			}
		}
		lastIntent = sent;
		int action = 0;
		String dirPath = "";
		String fileName = "";
		// A null intent means the system restarted the service; go on only if the round summary is enabled.
		if (sent == null) {
			if (!isRoundSummaryEnabled(getBaseContext())) {
				stopSelf();
				return super.onStartCommand(sent, f, i);
			}
			// A restart is treated like an explicit 999 request, so the main task runs again.
			action = 999;
		} else {
			action = sent.getIntExtra("Action", 0);
			dirPath = sent.getStringExtra("Directory");
			fileName = sent.getStringExtra("File");
		}
		if (action == 999) {
			mainTask = new BackgroundTask(this);
			mainTask.start();
			// START_STICKY lets the system restart the service after it is killed, which leads to
			// the null-intent path above.
			return START_STICKY;
		} else if (action == 1) {
			if (typeOneTask != null) {
				stopSelf();
				return super.onStartCommand(sent, f, i);
			}
			typeOneTask = new DatabaseTask(this, 0);
			typeOneTask.dirPath = dirPath;
			typeOneTask.fileName = fileName;
			typeOneTask.start();
			return START_STICKY;
		} else if (action == 2) {
			if (typeTwoTask != null) {
				stopSelf();
				return super.onStartCommand(sent, f, i);
			}
			typeTwoTask = new DatabaseTask(this, 1);
			typeTwoTask.dirPath = dirPath;
			typeTwoTask.fileName = fileName;
			typeTwoTask.start();
			return START_STICKY;
		} else if (action == 3) {
			if (typeThreeTask != null) {
				stopSelf();
				return super.onStartCommand(sent, f, i);
			}
			typeThreeTask = new DatabaseTask(this, 2);
			typeThreeTask.dirPath = dirPath;
			typeThreeTask.fileName = fileName;
			typeThreeTask.start();
			return START_STICKY;
		} else if (errorListener != null) {
			errorListener.onResult(action, R.string.msg_service_id_err);
		}

		stopSelf();
		return super.onStartCommand(sent, f, i);
	}
}
