/*
 * Edits a round's title details: club name, competition name, memo and play date. Initial values
 * are read from app.golfine in onCreate and replaced by saved-instance values when the dialog is
 * recreated. They are shown in three text fields, each with a SpeechControl attached to its row,
 * plus a date button. That button opens DialogFragmentPlayDate, and a message 2920 carrying a
 * Calendar updates the stored time and the button label. OK copies the trimmed text into
 * app.roundData, saves the date through app.golfine, dismisses the dialog and sends 2900; cancel
 * dismisses it and sends 2910.
 */
package com.fenvelor.android.golttona

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.fenvelor.golttonaF.R
import java.util.Calendar

class DialogFragmentEditTitle : DialogFragmentBase() {
    companion object{
        private const val CLUB_NAME = "ClubName"
        private const val COMPE = "Compe"
        private const val MEMO = "Memo"
        private const val PLAY_DATE = "PlayDate"
        /**************************************************************************
         *
         *     Call Fragment
         *
         **************************************************************************/
        fun showDialog( fragment: Fragment){
            // Returns without showing anything when another dialog is open or the fragment is not
            // resumed.
            if (!DialogFragmentBase.isReadyShowDialog(fragment)){
                return
            }
            val dialog = DialogFragmentEditTitle()
            val bundle = Bundle()
            // The bundle is empty but non-null, which lets the arguments block in onCreate run.
            dialog.setArguments(bundle)
            val fm = fragment.childFragmentManager
            dialog.show(fm, "")
        }
    }
    private var msClubName: String = ""
    private var msCompe: String = ""
    private var msMemo: String = ""
    private var mlPlayDate: Long = 0
    private lateinit var mView:View

    /**************************************************************************
     *
     *     Override
     *
     **************************************************************************/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The values come from app.golfine rather than from the bundle, which only has to exist.
        arguments?.also {
            msClubName = app.golfine.ccName
            msCompe = app.golfine.getCompeName()
            msMemo = app.golfine.getMemo()
            mlPlayDate= app.golfine.getPlayDateInMillis()
        }
    }
    override fun onCreateDialog(savedInstanceState:Bundle?):Dialog {
        val builder = AlertDialog.Builder(activity)
        val inflater = requireActivity().layoutInflater
        mView = inflater.inflate(R.layout.dialog_edit_title,null)
        // On recreation the values written by onSaveInstanceState replace those read in onCreate,
        // which keeps a date received through 2920 that had not been saved yet.
        savedInstanceState?.also { bundle ->
            msClubName = bundle.getString(CLUB_NAME,"")
            msCompe = bundle.getString(COMPE,"")
            msMemo = bundle.getString(MEMO,"")
            mlPlayDate = bundle.getLong(PLAY_DATE,0)
        }
        // Button
        mView.findViewById<View>(R.id.btnOk).setOnClickListener {
            onClickOk()
        }
        mView.findViewById<View>(R.id.btnCan).setOnClickListener {
            onClickCancel()
        }
        // Name初期値
        val etName = mView.findViewById<EditText>(R.id.edtClubName)
        etName.setText(msClubName)
        val link = mView.findViewById<LinearLayout>(R.id.linSpeechClubName)
        // The SpeechControl is held in the row's tag, so it stays referenced for as long as that
        // view lives.
        link.tag = SpeechControl(requireActivity(), link, etName)

        val etComp = mView.findViewById<EditText>(R.id.edtCompe)
        etComp.setText(msCompe)
        val lcom = mView.findViewById<LinearLayout>(R.id.linSpeechCompe)
        lcom.tag = SpeechControl(requireActivity(), lcom, etComp)

        val etMemo = mView.findViewById<EditText>(R.id.edtMemo)
        etMemo.setText(msMemo)
        val lmem = mView.findViewById<LinearLayout>(R.id.linSpeechMemo)
        lmem.tag = SpeechControl(requireActivity(), lmem, etMemo)

        // ぷれい日付
        val btnPlayDate = mView.findViewById<Button>(R.id.btnPlayDate)
        btnPlayDate.setText(getDateString(mlPlayDate))
        btnPlayDate.setOnClickListener {
            // The chosen date comes back later as message 2920, handled in recMessage.
            DialogFragmentPlayDate.showDialog(this)
        }
        builder.setView(mView)
        return builder.create()
    }

    /**************************************************************************
     *
     *     ボタンイベント
     *
     **************************************************************************/
    // 入力したデータを保存
    private fun saveDate(){
        msClubName = getEditTextValue(R.id.edtClubName)
        msCompe = getEditTextValue(R.id.edtCompe)
        msMemo = getEditTextValue(R.id.edtMemo)

        // The text values go into app.roundData, while the date goes separately through
        // app.golfine.saveTitleInformation.
        app.roundData.ccData.ccName = msClubName
        app.roundData.setCompeNmae(msCompe)
        app.roundData.memo = msMemo

        val c = Calendar.getInstance()
        c.timeInMillis=mlPlayDate
        // The Calendar is built from mlPlayDate, so it carries the stored time of day as well as
        // the date.
        app.golfine.saveTitleInformation(c)
    }

    /**************************************************************************
     *
     *     その他　メソッド
     *
     **************************************************************************/
    private fun getEditTextValue(iResId:Int):String{
        // Returns the field's text with surrounding whitespace removed, so "  Memo " becomes
        // "Memo". It falls back to an empty string if a NullPointerException is thrown.
        try{
            return mView.findViewById<EditText>(iResId).text.toString().trim()
        }catch( e:NullPointerException){

        }
        return ""
    }
    private fun getDateString(lInMillis:Long):String{
        // Formats the weekday, date and year in the device locale, without any time of day.
        return DateUtils.formatDateTime(
                activity, lInMillis, DateUtils.FORMAT_SHOW_WEEKDAY or
                DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR )
    }

    /**************************************************************************
     *
     *     onClickOk
     *
     **************************************************************************/
    fun onClickOk(){
        // The data is written before the dialog is dismissed and before 2900 is sent, so it is
        // already stored when the message goes out.
        saveDate()
        dismiss()
        sendMessage(2900,null)
    }
    /**************************************************************************
     *
     *     キャンセルボタンの処理
     *
     **************************************************************************/
    private fun onClickCancel(){
        dismiss()
        sendMessage(2910,null)
    }

    /**************************************************************************
     *
     *     message control
     *
     **************************************************************************/
    override fun recMessage(msg:Int, param:Any?){
        when (msg) {
            2920 ->{
                // param must be a Calendar here; any other type makes the cast throw
                // ClassCastException.
                val c = param as Calendar
                mlPlayDate = c.timeInMillis

                val btnPlayDate = mView.findViewById<Button>(R.id.btnPlayDate)
                btnPlayDate.setText(getDateString(mlPlayDate))
            }
        }
    }
    /**************************************************************************
     *
     *     その他　メソッド
     *
     **************************************************************************/
    override fun onSaveInstanceState(outState: Bundle){
        // The fields hold the values last loaded, saved or received; typed text is copied into
        // them only by saveDate.
        super.onSaveInstanceState(outState)
        // 設定値の保存
        outState.putString(CLUB_NAME,msClubName)
        outState.putString(COMPE,msCompe)
        outState.putString(MEMO,msMemo)
        outState.putLong(PLAY_DATE,mlPlayDate)
    }
}
