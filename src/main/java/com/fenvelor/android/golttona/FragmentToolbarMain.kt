/*
 * Fills the main screen's header from the Application's roundData (course name, memo, competition
 * name and play date) and sets up the activity's toolbar with a drawer button and a menu. Each
 * data-changing menu item changes the shared golfine object, passes 9910 to sendMessage and logs
 * an analytics event. recMessage answers codes 35, 2900 and 9910 by running setScreen again on the
 * stored rootView. Because rootView is lateinit, any redraw depends on onCreateView having run
 * first.
 */
package com.fenvelor.android.golttona

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.fenvelor.android.golttona.admob.Admob
import com.fenvelor.android.utils.UIUtils
import com.fenvelor.golttonaF.R

/**
 * メイン画面ツールバーFragment
 *
 *
 */
class FragmentToolbarMain : FragmentBase() {
	/** [View]Root			*/
	private lateinit var rootView: View

	/**
	 * [Fragment]画面ビュー作成
	 *
	 * @param inflater これを通してXMLをViewに変換する
	 * @param container 親ViewGroup
	 * @param savedInstanceState 直前のインスタンス
	 * @return 画面View
	 */
	override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle? ): View? {
		 // rootView is kept in a field because recMessage redraws it later. Reaching it before
		 // this assignment throws for an uninitialised lateinit.
		 rootView = inflater.inflate( R.layout.fragment_app_title, container, false )

		// ツールバーのAction Barへの設定
		val activity = requireActivity()
		// Unlike FragmentToolbar, nothing here catches a missing toolbar, so the activity must
		// contain my_awesome_toolbar.
		val tb = activity.findViewById<Toolbar>( R.id.my_awesome_toolbar )

		//ナビゲーションの設定
		tb.setNavigationIcon( R.drawable.ic_menu )		//アイコンの設定
		// The menu-icon button toggles the side menu instead of going back.
		tb.setNavigationOnClickListener { onDrawerClick() }
		// メニューの設定
		tb.inflateMenu( R.menu.menu_app_title )			//メニューの設定
		// The lambda returns onMainMenuItemClick's result, so true marks the item as handled.
		tb.setOnMenuItemClickListener { menuItem ->
			onMainMenuItemClick( menuItem )
		}

		//画面表示内容の設定
		setScreen( rootView )

		return rootView
	}


	/**
	 * 左メニューのメニューチェンジ処理
	 *
	 */
	private fun onDrawerClick() {
		// The side menu is found by using its class name as the fragment tag. If nothing is
		// registered under that tag, the click does nothing.
		val menu = requireActivity().supportFragmentManager.findFragmentByTag( FragmentMainMenu::class.java.name ) as FragmentMainMenu? ?: return
		// The side menu toggles: an open menu is closed and a closed one is opened.
		if( menu.isOpen() ) {
			menu.closeMenu()
		}else {
			menu.openMenu()
		}
	}

	/**
	 * 選択選択の中のメニュー処理
	 *
	 * @param menuItem 選択したメニュー項目
	 * @return 処理した場合はtrue
	 */
	private fun onMainMenuItemClick( menuItem: MenuItem ): Boolean {
		// Item ids that are not listed below leave result false.
		var result = false;
		when( menuItem.itemId ) {
			R.id.menu_edit -> {
				// ルート情報編集設定
				val act = requireActivity()
				(act.application as ApplicationGolfine).golfine.commit()
				DialogFragmentEditTitle.showDialog( this )
				result = true;
			}
			R.id.menu_clear_score -> {
				// スコアデータクリア
				val act = requireActivity()
				(act.application as ApplicationGolfine).golfine.clearScore()
				// 9910 is one of the codes that recMessage answers with setScreen. Each
				// data-changing item sends it after changing the data and before logging the
				// event.
				sendMessage( 9910, null )
				Admob.sendGAEvent( activity as Activity, "Common", "ClearScore", "" )
				result = true
			}
			R.id.menu_clear_scorecard -> {
				// スコアカードビュークリア
				val act = requireActivity()
				(act.application as ApplicationGolfine).golfine.clearScorecard()
				sendMessage( 9910, null )
				Admob.sendGAEvent( activity as Activity, "Common", "ClearScoreCard", "" )
				result = true
			}
			R.id.menu_turn_over_socre -> {
				// スコアデータ入れ替え
				val act = requireActivity()
				(act.application as ApplicationGolfine).golfine.turnoverScoreData( 0, 1 )
				sendMessage( 9910, null )
				Admob.sendGAEvent( activity as Activity, "Common", "TurnOverScore", "" )
				result = true
			}
			R.id.menu_turn_over_cc -> {
				// コースレーティングデータ入れ替え
				val act = requireActivity()
				(act.application as ApplicationGolfine).golfine.turnoverCCData( 0, 1 )
				sendMessage( 9910, null )
				Admob.sendGAEvent( activity as Activity, "Common", "TurnOverCC", "" )
				result = true
			}
		}
		return result
	}

	/**
	 * ルートデータが変更された場合に画面再設定する
	 *
	 * @param msg	機能番号
	 * @param param	受信データ
	 */
	override fun recMessage( msg: Int, param: Any? ) {
		// All three codes lead to the same full redraw. Every other code is ignored.
		when( msg ) {
			35,
			2900,
			9910 -> {
				// 画面設定する
				setScreen( rootView )
			}
		}
	}

	/**
	 * 画面内容を設定する
	 *
	 * @param v		画面ビュー
	 */
	private fun setScreen( v: View ) {
		val act = requireActivity()
		// roundData is read from the Application on every call, so each redraw shows the current
		// values.
		val round = (act.application as ApplicationGolfine).roundData

		// コースレーティング名称
		val txtCCName = v.findViewById<TextView>(R.id.txtCCName)
		UIUtils.setText( txtCCName, round.ccData.ccName )

		// メモ
		val memo = round.memo
		val lin = v.findViewById<View>(R.id.linMemo)
		// The whole linMemo container is hidden, not only txtMemo, so anything else inside it
		// disappears as well when the memo is empty.
		lin.visibility =( if( 0 == memo.length ) View.GONE else View.VISIBLE )
		val txtMemo = v.findViewById<TextView>(R.id.txtMemo)
		UIUtils.setText( txtMemo, memo )

		// コンペ名称
		val compeName = round.compeName
		val linn = v.findViewById<View>(R.id.linCompe)
		linn.visibility = ( if( 0 == compeName.length ) View.GONE else View.VISIBLE )
		val txtComp = v.findViewById<TextView>(R.id.txtCompetition)
		UIUtils.setText( txtComp, compeName )

		//プレー日付
		val txtPlayDate = v.findViewById<TextView>(R.id.txtPlayDate)
		// The date's text format comes entirely from getPlayDateString.
		UIUtils.setText( txtPlayDate, round.getPlayDateString() )
	}

	companion object {
		/**
		 * コンストラクタ
		 *
		 * @return	フラグメント
		 */
		fun newInstance(): FragmentToolbarMain {
			// The arguments Bundle stays empty because all displayed data comes from the
			// Application at draw time.
			val instance= FragmentToolbarMain()
			val bundle= Bundle()
			instance.arguments= bundle
			return instance
		}
	}
}
/*****************************************************************/
/*	Ent Of File													*/
/*****************************************************************/
