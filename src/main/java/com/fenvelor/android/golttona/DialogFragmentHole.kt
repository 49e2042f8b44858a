package com.fenvelor.android.golttona

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.fenvelor.golttonaF.R

/**
 * スコアカード・ホール編集ダイアログフラグメント
 * @property miHoleId Int
 * @property miYard Int
 * @property miPar Int
 * @property miHandicap Int
 * @property mView View
 */
class DialogFragmentHole : DialogFragmentBase() {

	/**
	 * Zero-based hole index within the current half; the title shows it offset by the half's start
	 * hole.
	 */
	private var miHoleId = 0
	private var miYard = 0
	private var miPar = 0
	private var miHandicap = 0
	private var miHalf = 0
	private lateinit var mView: View

	override fun onCreate(savedInstanceState: Bundle?) {

		super.onCreate(savedInstanceState)
		// Cancel reloads book 0, so the round is stored first to lose only this dialog's edits.
		if (savedInstanceState == null) getApp().golfine.commit()
		// Loads the stored values for the requested hole; after recreation onCreateDialog replaces
		// them with the saved state.
		arguments?.let { b ->
			// アクティビティ呼び出し元からの引数値取得
			miHalf = b.getInt(HALF)
			miHoleId = b.getInt(HOLE_ID)
			// データの読込
			getData()
		}
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		// Use the Builder class for convenient dialog construction
		val builder = AlertDialog.Builder(activity)

		// オリエンテーション変更時のデータを復元
		savedInstanceState?.let { b ->
			miHalf = b.getInt(HALF)
			miHoleId = b.getInt(HOLE_ID)
			miYard = b.getInt(YARD)
			miPar = b.getInt(PAR)
			miHandicap = b.getInt(HANDICAP)
		}

		// Get the layout inflater
		val inflater = requireActivity().layoutInflater

		// Dialog view
		val view = inflater.inflate(R.layout.dialog_edit_hole, null)

		// ダイアログ背景色変更
		setBackgroundColor(view)

		// ボタンOK設定
		view.findViewById<View>(R.id.btnOk).setOnClickListener { onClickOk() }

		// ボタンキャンセル設定
		view.findViewById<View>(R.id.btnCan).setOnClickListener { onClickCancel() }

		// ボタン < 設定
		view.findViewById<View>(R.id.btnBack).setOnClickListener { onClickBack() }

		// ボタン > 設定
		view.findViewById<View>(R.id.btnForward).setOnClickListener { onClickForward() }

		mView = view

		// View の画面表示データをセットする
		setViewData(view)

		// Inflate and set the layout for the dialog
		// Pass null as the parent view because its going in the dialog layout
		builder.setView(mView)

		// Create the AlertDialog object and return it
		return builder.create()
	}

	/**
	 * A yard of zero or less shows an empty field. Par spinner position is par minus 2 for par 3
	 * to 7 (par 4 gives position 2), otherwise 0. Handicap 1 to 18 is used as the position
	 * directly, otherwise 0.
	 */
	private fun setViewData(view: View) {

		// Yard
		view.findViewById<EditText>(R.id.edtYard).setText(if (miYard <= 0) "" else miYard.toString())
		// Par
		view.findViewById<Spinner>(R.id.spnPar).setSelection(if (miPar in 3..7) miPar - 2 else 0)
		// Handicap
		view.findViewById<Spinner>(R.id.spnHdcp).setSelection(if (miHandicap in 1..18) miHandicap else 0)

		// タイトル Dialog
		getApp().roundData.ccData.getCourseName(miHalf).let { s ->
			// コース名＋ホール番号
			view.findViewById<TextView>(R.id.txtTitle).text =
				(if (s.isEmpty()) {
					// With no course name, half 0 and half 1 get the fixed names and any other
					// half gets an empty prefix.
					if (miHalf == 0) {
						getString(R.string.f9)
					} else if (miHalf == 1) {
						getString(R.string.b9)
					} else {
						""
					}
				} else {
					// Hole number is the index plus getStartHole for this half; if getStartHole
					// returns 10, index 0 shows "10".
					s
				}) + " " + (miHoleId + getApp().roundData.ccData.getStartHole(miHalf)).toString()
		}
	}

	/**
	 * The current hole's edits are written back before moving. Going before hole 0 moves to the
	 * last hole of the previous half, and going before half 0 wraps to the last half.
	 */
	private fun onClickBack() {
		setData()
		--miHoleId
		if (miHoleId < 0) {
			// ひとつ前のハーフ
			--miHalf
			if (miHalf < 0) {
				miHalf = getApp().roundData.ccData.halfCount - 1
			}
			// 前ハーフの最終ホール
			miHoleId = getApp().roundData.ccData.getHoleCount(miHalf) - 1
		}
		getData()
		setViewData(mView)
	}

	/**
	 * The current hole's edits are written back before moving. Going past the last hole moves to
	 * hole 0 of the next half, and going past the last half wraps to half 0.
	 */
	private fun onClickForward() {
		setData()
		++miHoleId
		if (miHoleId >= getApp().roundData.ccData.getHoleCount(miHalf)) {
			// ひとつ後のハーフの1Hole目
			miHoleId = 0
			++miHalf
			if (miHalf >= getApp().roundData.ccData.halfCount) {
				miHalf = 0
			}
		}
		getData()
		setViewData(mView)
	}

	fun onClickOk() {
		// データをセット
		setData()
		// 変更を反映するためにホールデータを読み込む
		sendMessage(9910, null)
		dismiss()
	}

	/**
	 * setData has already written edits into the hole data for every hole visited, so the
	 * scorecard is reloaded to discard them.
	 */
	private fun onClickCancel() {
		// データを復元
		getApp().golfine.reloadScorecard()
		dismiss()
	}

	private fun getData() = getApp().roundData.ccData.getHoleData(miHalf, miHoleId).let { hd ->
		// Yard
		miYard = hd.yrd
		// Par
		miPar = hd.par
		// Handicap
		miHandicap = hd.hdcp
	}

	/**
	 * Writes the fields straight into the stored hole data. Text that is not a valid Int throws
	 * NumberFormatException. Par position 0 stores 0, otherwise the position plus 2, the inverse
	 * of setViewData.
	 */
	private fun setData() = getApp().roundData.ccData.getHoleData(miHalf, miHoleId).let { hd ->
		// Yard
		mView.findViewById<EditText>(R.id.edtYard).text.toString().trim().let { s ->
			hd.yrd = if (s.isEmpty()) 0 else Integer.parseInt(s)
		}
		// Par
		mView.findViewById<Spinner>(R.id.spnPar).let { spn -> hd.par = if (spn.selectedItemPosition == 0) 0 else spn.selectedItemPosition + 2 }
		// Handicap
		mView.findViewById<Spinner>(R.id.spnHdcp).let { spn -> hd.hdcp = spn.selectedItemPosition }
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		// Saves the hole being shown so recreation reopens it rather than the hole in the
		// arguments.
		outState.putInt(HOLE_ID, miHoleId)
		outState.putInt(YARD, miYard)
		outState.putInt(PAR, miPar)
		outState.putInt(HANDICAP, miHandicap)
		outState.putInt(HALF, miHalf)
	}

	companion object {
		private const val YARD = "Yard"
		private const val PAR = "Par"
		private const val HANDICAP = "Handicap"
		private const val HALF = "Half"
		private const val HOLE_ID = "HoleId"

		/**
		 * half and iHoleId are zero-based.
		 */
		fun showDialog(fm: Fragment, half: Int, iHoleId: Int) {
			// このアクティビティでこのダイアログが既に開かれている場合は何もせず戻る
			if (!isReadyShowDialog(fm)) return
			// create a new dialog and set its arguments
			val dlg = DialogFragmentHole()
			val b = Bundle()
			// アクティビティ呼び出し元からの引数値取得
			b.putInt(HOLE_ID, iHoleId)
			b.putInt(HALF, half)
			dlg.arguments = b

			// and display it
			dlg.show(fm.childFragmentManager, "")
		}
	}
}
