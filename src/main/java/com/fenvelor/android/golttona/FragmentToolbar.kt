/*
 * Shows a title, an optional subtitle and up to three remark lines, and turns the host activity's
 * toolbar navigation button into a back button that finishes the activity. Title and subtitle go
 * into the arguments Bundle in newInstance and are read back in onCreate. The remarks live only in
 * fields, so the setters must be called before onCreateView runs. Any text that is left empty
 * hides its TextView with GONE.
 */
package com.fenvelor.android.golttona

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.fenvelor.android.utils.LogUtils
import com.fenvelor.android.utils.UIUtils
import com.fenvelor.golttonaF.R

/**
 * 画面ツールバー付きFragment
 * 
 */
class FragmentToolbar: FragmentBase() {
	
	companion object {
		/** タイトル			*/
		private const val TITLE 	: String= "Title"
		/** サブタイトル			*/
		private const val SUB_TITLE : String= "SubTitle"
	
		/**
		 * コンストラクタ
		 * 
		 * @param sTitle		タイトル
		 * @param sSubTitle		サブタイトル
		 * @return	フラグメント
		 */
		@JvmOverloads
		fun newInstance( sTitle: String, sSubTitle: String = "" ): FragmentToolbar {
			// With @JvmOverloads, Java callers also get a one-argument form. An omitted subtitle
			// is stored as an empty string, which onCreateView treats as hidden.
			val instance= FragmentToolbar()
			val bundle= Bundle()
			bundle.putString(TITLE, sTitle )
			bundle.putString(SUB_TITLE, sSubTitle )
			// Values kept in arguments are restored by the fragment framework when it re-creates
			// the fragment, and onCreate then reads them again.
			instance.arguments= bundle
			return instance
		}
	}
	
	/** タイトル			*/
	private var msTitle : String = ""

	/** サブタイトル		*/
	private var msSubTitle : String = ""
	
	/** Temp 備考			*/
	private var msRemarks1 	: String = ""
	
	/** Temp 備考			*/
	private var msRemarks2 	: String = ""
	
	/** Temp 備考			*/
	private var msRemarks3 	: String = ""
	
	/**
	 * These setters only store text. It reaches the screen on the next onCreateView, so a call
	 * after the view exists changes nothing visible.
	 */
	fun setRemarks1( remarks1: String ) {
		msRemarks1 = remarks1
	}
	fun setRemarks2( remarks2: String ) {
		msRemarks2 = remarks2
	}
	fun setRemarks3( remarks3: String ) {
		msRemarks3 = remarks3
	}
	
	/**
	 * 生成処理
	 * 	
	 * @param savedInstanceState	インスタンス
	 */
	override fun onCreate( savedInstanceState: Bundle? ) {
		super.onCreate( savedInstanceState )
		val bundle= arguments
		bundle?.let {
			// A missing key falls back to an empty string, so the length checks in onCreateView
			// never see null.
			msTitle = bundle.getString( TITLE, "" )
			msSubTitle = bundle.getString( SUB_TITLE, "" )
		}
	}

	/**
	 * [Fragment]画面ビュー作成
	 * 	
	 * @param inflater これを通してXMLをViewに変換する
	 * @param container 親ViewGroup
	 * @param savedInstanceState 直前のインスタンス
	 * @return 画面View
	 */
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		val v= inflater.inflate(R.layout.fragment_toolbar, container, false )

		//ツールバーがある場合に戻るボタンを設定する
		try {
			// The toolbar belongs to the activity's layout, not this fragment's view. If no view
			// has this id, the call on tb throws NullPointerException, which is caught and logged
			// so the rest of the view is still built.
			val tb = requireActivity().findViewById<Toolbar>(R.id.my_awesome_toolbar)
			tb.setNavigationIcon(R.drawable.ic_back)
			// Back finishes the whole activity and does not pop a fragment back stack.
			tb.setNavigationOnClickListener { requireActivity().finish() }
		} catch(e: NullPointerException) {
			LogUtils.Message( "Error!!", Throwable() )
		}
		// タイトルを設定
		val txtTitle = v.findViewById<TextView>(R.id.txtTitle)
		UIUtils.setText( txtTitle, msTitle )

		// サブタイトルを設定
		val txtSubTitle= v.findViewById<TextView>(R.id.txtSubTitle)
		UIUtils.setText( txtSubTitle, msSubTitle )
		// For example, a subtitle of "" has length 0 and becomes GONE, so the row takes no space,
		// while any non-empty text becomes VISIBLE.
		txtSubTitle.visibility =( if( 0 == msSubTitle.length ) View.GONE else View.VISIBLE )
				
		// 備考を設定
		val txtRemarks1= v.findViewById<TextView>(R.id.txtRemarks1)
		UIUtils.setText( txtRemarks1, msRemarks1 )
		txtRemarks1.visibility =( if( 0 == msRemarks1.length ) View.GONE else View.VISIBLE )

		// 備考2を設定
		val txtRemarks2= v.findViewById<TextView>(R.id.txtRemarks2)
		UIUtils.setText( txtRemarks2, msRemarks2 )
		txtRemarks2.visibility =( if( 0 == msRemarks2.length ) View.GONE else View.VISIBLE )

		// 備考3を設定
		val txtRemarks3= v.findViewById<TextView>(R.id.txtRemarks3)
		UIUtils.setText( txtRemarks3, msRemarks3 )
		txtRemarks3.visibility =( if( 0 == msRemarks3.length ) View.GONE else View.VISIBLE )

		return v
	}
}
/*****************************************************************/
/*	Ent Of File													*/
/*****************************************************************/
