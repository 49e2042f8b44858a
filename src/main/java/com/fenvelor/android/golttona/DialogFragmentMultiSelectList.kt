package com.fenvelor.android.golttona

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvelor.android.golttona.analysis.term.AdapterMultiSelectList
import com.fenvelor.golttonaF.R

/**
 * リストダイアログフラグメント
 * @property miMessageValue Int
 * @property msList Array<String>?
 * @property mView View
 */
class DialogFragmentMultiSelectList : DialogFragmentBase() {

	private var miMessageValue = 0
	private var msList: Array<String>? = null
	/**
	 * Starts from the arguments and is replaced by the saved selection after recreation.
	 */
	private var msSelList: Array<String>? = null
	private lateinit var mView: View

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Get the arguments from the Arguments bundle
		arguments?.let { args ->
			miMessageValue = args.getInt(MESSAGE_VALUE)
			msList = args.getStringArray(LIST)
			msSelList = args.getStringArray(SEL_LIST)
		}

	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		// Do the normal stuff to create the dialog
		// Use the Builder class for convenient dialog construction
		val builder = AlertDialog.Builder(activity)

		// Get the layout inflater
		val inflater = requireActivity().layoutInflater

		// オリエンテーション変更時のデータを復元
		msSelList = savedInstanceState?.getStringArray(SEL_LIST) ?: msSelList

		// リストの値をセット
		val view = inflater.inflate(R.layout.dialog_multi_select_list, null)

		// The adapter holds the live selection; OK and state saving both read it from here.
		val rv = view.findViewById<RecyclerView>(R.id.rvValue)
		// レイアウトマネージャー
		rv.layoutManager = LinearLayoutManager(this.activity)
		// アダプタ新規作成
		rv.adapter = AdapterMultiSelectList(msList, msSelList)

		view.findViewById<View>(R.id.btnOk).setOnClickListener { onClickOk() }

		// Cancel sends nothing, so the host keeps its previous selection.
		view.findViewById<View>(R.id.btnCan).setOnClickListener { dismiss() }

		mView = view

		// Set the Layout
		builder.setView(mView)

		// Return the Dialog
		return builder.create()
	}

	/**
	 * Sends the selection to the host using the caller's message value as the code.
	 */
	fun onClickOk() {
		// 選択された項目をホストに送る
		sendMessage(
			miMessageValue,
			(mView.findViewById<RecyclerView>(R.id.rvValue).adapter as AdapterMultiSelectList).getSelected()
		)
		dismiss()
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		// 選択された項目を復元用に保存
		val selList: Array<String>? =
			(mView.findViewById<RecyclerView>(R.id.rvValue).adapter as AdapterMultiSelectList).getSelected()
		outState.putStringArray(SEL_LIST, selList)
	}

	companion object {
		private const val MESSAGE_VALUE = "MessageValue"
		private const val LIST = "List"
		private const val SEL_LIST = "SelList"

		fun showDialog(
			fm: Fragment, list: Array<String>?, selList: Array<String>?, iMessageValue: Int
		) {
			// このFragmentでこのダイアログが既に開かれている場合は何もせず戻る
			if (!isReadyShowDialog(fm)) return
			// create a new dialog and set its arguments
			val dlg = DialogFragmentMultiSelectList()
			val b = Bundle()
			// list and selList may be null; a null array is stored as is.
			b.putStringArray(LIST, list)
			b.putStringArray(SEL_LIST, selList)
			b.putInt(MESSAGE_VALUE, iMessageValue)
			dlg.arguments = b

			// and display it
			dlg.show(fm.childFragmentManager, "")
		}
	}
}
