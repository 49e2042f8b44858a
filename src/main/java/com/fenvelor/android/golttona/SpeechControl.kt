/*
 * Adds a speech-input button row to a given LinearLayout and, when tapped, starts the system
 * speech recognizer. Whether a recognizer exists is checked through a CopulaSync task, and the
 * answer is kept in the companion isInstalled for every later instance. The row stays hidden until
 * that answer is 1. Before launching, the control registers itself with ActivityBase through
 * setSpeechControl and uses request code 100. setText writes given text into the EditText.
 */
package com.fenvelor.android.golttona

import android.app.Activity
import android.content.Intent
import android.speech.RecognizerIntent
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout

import com.fenvelor.android.golttona.admob.Admob
import com.fenvelor.golttonaF.R

/**
 * 音声認識コントロール
 * 
 * @param activity	利用するアクティビティ
 * @param view		画面表示View
 * @param mEditText	EditText
 */
class SpeechControl( private val activity: Activity, view: LinearLayout, private val mEditText: EditText ) {
	/** 画面View		*/
	private var addView : View = activity.layoutInflater.inflate( R.layout.fragment_speech, null )

	/**
	 * isInstalled is shared by all instances in the process: 0 means not yet checked, 1 means
	 * found and -1 means not found.
	 */
	companion object {
		/** インストール確認結果			*/
		private var isInstalled = 0
	}

	/**
	 * 初期処理
	 *
	 */
	init {
		//インストールされていないとViewがない
		if( isInstalled != 1 ) {
			// The row starts hidden for both 0 and -1.
			addView.visibility = View.GONE
		}

		// インストールの確認を行う
		if( isInstalled == 0 ) {
			// Every instance created while the value is still 0 starts its own check.
			setFlag()
		}

		//画面View追加
		view.addView( addView )
		
		//クリックイベント
		val btn = this.addView.findViewById<ImageButton>(R.id.btnSpeech)
		btn.setOnClickListener { onClickSpeech() }
	}				

	/**
	 * 音声認識設定
	 * 
	 * @param sText	音声認識テキスト
	 */
	fun setText( sText: String ) {
		mEditText.setText( sText )
	}
	
	/**
	 * 音声認識
	 */
	private fun onClickSpeech() {
		Admob.sendGAEvent( activity, "Common", "Speach", "" )

		val intent = Intent( RecognizerIntent.ACTION_RECOGNIZE_SPEECH )
		intent.putExtra( RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM )
		
		//入力結果受取り
		val act = activity as ActivityBase
		// activity must be an ActivityBase, or this cast throws. Registration happens before the
		// recognizer starts.
		act.setSpeechControl( this )
		activity.startActivityForResult( intent, getRequestCode() )
	}
				
	/**
	 * 外部音声認識システムがインストールされているか確認する
	 * 	
	 * @return true:インストールされている
	 */
	private fun isSpeechAppInstalled(): Boolean {
		// This local Boolean shadows the companion's Int isInstalled. The shared value is set only
		// in postExecute.
		var isInstalled= false
		// Any exception is swallowed and counts as not installed.
		try {
			//外部のAPIを確認
			val packageManager= activity.packageManager
			val intent= Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH )
			val appInfo= packageManager.queryIntentActivities( intent, 0 )
			// An empty list means no activity can handle ACTION_RECOGNIZE_SPEECH.
			if( appInfo.isNotEmpty() ) {
				isInstalled = true
			}
		}catch( e: Exception ) {
		}
		return isInstalled
	}
	
	/**
	 * 外部API確認
	 * 
	 */
	private fun setFlag() {
		val sync= IsInsatlld()
		sync.execute()
	}

	/**
	 * インストール確認Sync		
	 * 
	 */
	private inner class IsInsatlld: CopulaSync()  {
		/** インストール結果	*/
		internal var installed= false

		/** 処理	*/
		override fun inBackground() {
			// The result is kept in installed for postExecute to read.
			installed = isSpeechAppInstalled()
		}
		
		override fun progressUpdate( param: Any) {
		}

		/** 事後処理	*/
		override fun postExecute() {
			// For example, finding no recognizer stores -1, so this row stays GONE and later
			// instances skip the check.
			isInstalled = ( if( installed ) 1 else -1 )
			if( addView.visibility == View.GONE && isInstalled == 1 ) {
				addView.visibility = View.VISIBLE
			}
		}

		/** キャンセル処理	*/
		override fun cancelled() {
		}

		/** 事前処理	*/
		override fun preExecute() {
		}
	}

	/**
	 * 音声認識要求番号
	 * 	
	 * @return 音声認識要求番号
	 */
	fun getRequestCode(): Int {
		// The request code is fixed at 100, and the activity's result handling must use the same
		// value.
		return 100
	}
}
/*****************************************************************/
/*	Ent Of File													*/
/*****************************************************************/
