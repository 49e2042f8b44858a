/*
 * Dialog for editing a round's club name, competition name, memo and play date. onCreate loads
 * these from the session's Scorecard2 when arguments are set, onSaveInstanceState keeps them
 * across recreation, and onCreateDialog restores them, fills the edit fields and wires the OK,
 * cancel and date buttons to RoundDialogClickListener. A date coming back through onResult updates
 * playDate and the button label, and getTextFromView lets callers read the trimmed field text.
 */
package app.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import app.appset.SpeechInputTag
import app.dialog2.BaseAppDialogFragment
import com.fenvelor.golttonaF.R
import golf.score.Scorecard2
import java.util.Calendar

class EditTitleDialogFragment: BaseAppDialogFragment(){
	companion object{
		const val defaultValue = 0

	}

	/**
	 * Play date in epoch milliseconds, as used by Calendar.timeInMillis.
	 */
	private var playDate = 0L
	private var clubName = ""
	private var compe = ""
	private var memo = ""

	private lateinit var mView : View

	override fun onSaveInstanceState(outState: Bundle) {

		super.onSaveInstanceState(outState)

		outState.putString("ClubName", clubName)
		outState.putString("Compe", compe)
		outState.putString("Memo", memo)
		outState.putLong("PlayDate", playDate)

	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

		val builder = AlertDialog.Builder(activity)
		val view = requireActivity().layoutInflater.inflate(R.layout.dialog_edit_title, null)

		// onCreate runs first, so saved values replace those it loaded from the session.
		if (savedInstanceState != null) {

			clubName = savedInstanceState.getString("ClubName", "")
			compe = savedInstanceState.getString("Compe", "")
			memo = savedInstanceState.getString("Memo", "")
			playDate = savedInstanceState.getLong("PlayDate", 0)

		}

		val btnOk = view.findViewById<View>(R.id.btnOk)
		// Actions passed to the listener: 0 for OK, 1 for cancel, 2 for the date button.
		btnOk.setOnClickListener(RoundDialogClickListener(this, 0))

		val btnCan = view.findViewById<View>(R.id.btnCan)
		btnCan.setOnClickListener(RoundDialogClickListener(this, 1))

		val edtClubName = view.findViewById<EditText>(R.id.edtClubName)
		edtClubName.setText(clubName)

		val linSpeechClubName = view.findViewById<LinearLayout>(R.id.linSpeechClubName)
		// The tag holds the speech layout together with its edit field.
		linSpeechClubName.tag = SpeechInputTag(requireActivity(), linSpeechClubName, edtClubName)

		val edtCompe = view.findViewById<EditText>(R.id.edtCompe)
		edtCompe.setText(compe)

		val linSpeechCompe = view.findViewById<LinearLayout>(R.id.linSpeechCompe)
		linSpeechCompe.tag = SpeechInputTag(requireActivity(), linSpeechCompe, edtCompe)

		val edtMemo = view.findViewById<EditText>(R.id.edtMemo)
		edtMemo.setText(memo)

		val linSpeechMemo = view.findViewById<LinearLayout>(R.id.linSpeechMemo)
		linSpeechMemo.tag = SpeechInputTag(requireActivity(), linSpeechMemo, edtMemo)

		// =======[ プレイ開始日時 ]===
		val button = view.findViewById<Button>(R.id.btnPlayDate)
		// The label shows weekday, date and year without the time.
		val sDate = android.text.format.DateUtils.formatDateTime( activity, playDate,
			android.text.format.DateUtils.FORMAT_SHOW_DATE or
					android.text.format.DateUtils.FORMAT_SHOW_YEAR or
					android.text.format.DateUtils.FORMAT_SHOW_WEEKDAY)
		button.text = sDate
		button.setOnClickListener(RoundDialogClickListener(this, 2))

		// Kept for getTextFromView and onResult, which throw if called before this line runs.
		this.mView = view
		builder.setView(view)

		return builder.create()

	}

	/**
	 * Returns the field's trimmed text, or an empty string when the id is not found in the view
	 * and the lookup yields null.
	 */
	fun getTextFromView(id:Int):String{
		return try{
			val str = (mView.findViewById<EditText>(id)).text.toString()
			str.trim().toString()
		}catch(e: NullPointerException){
			""
		}
	}

	override fun onResult(requestCode: Int, data: Any?) {

		when(requestCode){
			2920 ->{

				// Any other data type makes this cast throw.
				val cdata = data as Calendar
				playDate = cdata.timeInMillis

				// =======[ プレイ開始日時 ]===
				val button = mView.findViewById<Button>(R.id.btnPlayDate)
				val sDate = android.text.format.DateUtils.formatDateTime( activity, playDate,
					android.text.format.DateUtils.FORMAT_SHOW_DATE or
							android.text.format.DateUtils.FORMAT_SHOW_YEAR or
							android.text.format.DateUtils.FORMAT_SHOW_WEEKDAY)
				button.text = sDate

			}

		}

	}

	override fun onCreate(savedInstanceState: Bundle?) {

		className = "DialogFragmentEditTitle"
		super.onCreate(savedInstanceState)

		// Runs only when arguments are set, and the scorecard must be a Scorecard2 or the casts
		// throw.
		arguments?.let{

			clubName = (app.session().scorecard as Scorecard2).event.ccName
			compe = (app.session().scorecard as Scorecard2).compeName
			memo = (app.session().scorecard as Scorecard2).memo
			playDate = app.session().date().timeInMillis

		}

	}

}
