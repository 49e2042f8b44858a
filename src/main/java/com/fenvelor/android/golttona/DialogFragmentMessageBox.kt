package com.fenvelor.android.golttona

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.fenvelor.golttonaF.R

/**
 * MessageBox ダイアログフラグメント
 * @property miMessageCode Int
 * @property msTitleText String
 * @property msMessageText String
 * @property miOk Int
 * @property miCancel Int
 * @property miRet Int
 */
class DialogFragmentMessageBox constructor() : DialogFragmentBase() // Empty constructor is required for DialogFragment
{
	 // message Id used as resultCode for the fragment
	private var miMessageCode = 0

	private var msTitleText = ""

	private var msMessageText = ""

	private val miOk = 1

	private val miCancel = -1

	/**
	 * Starts as cancel, so a dismissal without either button reports CANCEL.
	 */
	private var miRet = miCancel

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		val args = arguments
		if (args != null) {
			miMessageCode = args.getInt(RESULT_CODE, 0)
			msTitleText = args.getString(TITLE_TEXT, "")
			msMessageText = args.getString(MESSAGE_TEXT, "")
		}
	}

	// Build your dialog here
	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val dialog = Dialog(requireActivity())
		val window = dialog.window!!
		// Must run before setContentView, which installs the window's content.
		window.requestFeature(Window.FEATURE_NO_TITLE)
		dialog.setContentView(R.layout.dialog_message_box)

		// Set dialog title and message
		val tx = dialog.findViewById<TextView>(R.id.txtTitle)
		tx.text = msTitleText
		// An empty title or message hides its view instead of leaving a blank line.
		if (msTitleText.isEmpty())
			tx.visibility = View.GONE
		val mtx = dialog.findViewById<TextView>(R.id.txtMessage)
		mtx.text = msMessageText
		if (msMessageText.isEmpty())
			mtx.visibility = View.GONE

		dialog.findViewById<View>(R.id.btnOk).setOnClickListener { onClickOk() }

		dialog.findViewById<View>(R.id.btnCan).setOnClickListener { onClickCancel() }

		return dialog
	}

	/**
	 * Runs on every dismissal, so the host always gets exactly one result, OK or CANCEL.
	 */
	override fun onDismiss(dialog: DialogInterface) {
		// Notify the host of the result
		sendMessage(miMessageCode, miRet)
		super.onDismiss(dialog)
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
	}

	private fun onClickOk() {
		miRet = miOk
		dismiss()
	}

	private fun onClickCancel() {
		miRet = miCancel
		dismiss()
	}


	companion object {
		private const val MESSAGE_TEXT = "MessageText"
		const val OK = 1
		const val CANCEL = -1
		private const val RESULT_CODE = "MessageCode"
		private const val TITLE_TEXT = "TitleText"

		fun showDialog(fm: Fragment, titleText: String?, messageCode: Int) {
			// このFragmentでこのダイアログが既に開かれている場合は何もせず戻る
			if (!isReadyShowDialog(fm)) return
			// Request a dialog that displays a message
			val dialogFragment = DialogFragmentMessageBox()
			dialogFragment.show(fm.childFragmentManager, "")
			// pass the message id as an argument
			val args = Bundle()
			args.putInt(RESULT_CODE, messageCode)
			args.putString(TITLE_TEXT, titleText)
			// The message is always empty, so only the title is shown.
			args.putString(MESSAGE_TEXT, "")
			dialogFragment.arguments = args
		}
	}

}
