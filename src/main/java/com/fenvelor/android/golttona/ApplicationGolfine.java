/*
 * Application singleton that owns the one Golfine database object, created in onCreate, and keeps
 * a list of InterfaceBase listeners that receive app-wide messages. Listeners register with
 * addMessageList and leave with removeMessageList. The static sendMessage reaches them through the
 * stored instance, so it works only after onCreate has run.
 */
package com.fenvelor.android.golttona;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.fenvelor.android.golttona.engin.Golfine;
import com.fenvelor.android.golttona.engin.round_data.RoundData;
import com.fenvelor.android.golttona.model.SendMessageModel;
import com.fenvelor.android.golttona.view_model.DataConvertViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * アプリケーション。Golfine(DB)を一つ持ち、アプリ内メッセージを登録先へ配信する。
 */
public class ApplicationGolfine extends Application {
	/**
	 * Set in onCreate; until then the static sendMessage has no instance whose listeners it could
	 * read.
	 */
	private static ApplicationGolfine instance;
	private final List<InterfaceBase> listeners = new ArrayList<>();
	private Golfine golfine;
	private final DataConvertViewModel dataConvert = new DataConvertViewModel();

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		golfine = new Golfine(this);
	}

	public Golfine getGolfine() {
		return golfine;
	}

	/** Golfine replaces its RoundData on reload, so it is never cached here. */
	public RoundData getRoundData() {
		return golfine.getRoundData();
	}

	public void addMessageList(InterfaceBase listener) {
		// Adding a listener that is already registered does nothing, so each message reaches it
		// once.
		if (!listeners.contains(listener)) listeners.add(listener);
	}

	public void removeMessageList(InterfaceBase listener) {
		listeners.remove(listener);
	}

	/** アプリメッセージを登録先すべてへ送る(メインスレッドで)。 */
	public static void sendMessage(int msg, Object param) {
		// A call from a worker thread is posted to the main looper and delivered later; a
		// main-thread call delivers at once.
		if (Looper.myLooper() != Looper.getMainLooper()) {
			new Handler(Looper.getMainLooper()).post(() -> sendMessage(msg, param));
			return;
		}
		// Handlers dismiss dialogs and finish activities, which unregister during the loop.
		for (InterfaceBase listener : new ArrayList<>(instance.listeners)) {
			listener.recMessage(msg, param);
		}
	}

	public void setDataConvertObserve(LifecycleOwner owner, Observer<SendMessageModel> observer) {
		dataConvert.getMessageCode().observe(owner, observer);
	}

	/** Java callers write ApplicationGolfine.Companion.sendMessage. */
	public static final class Companion {
		public static void sendMessage(int msg, Object param) {
			ApplicationGolfine.sendMessage(msg, param);
		}
	}
}
