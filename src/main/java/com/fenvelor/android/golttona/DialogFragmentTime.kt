/*
 * Shows a dialog that changes only the hour and minute of a stored timestamp and broadcasts the
 * result. showDialog packs the timestamp and a message code into arguments, and onCreate unpacks
 * them. onCreateDialog fills the picker from the timestamp, and onClickOk merges the picked time
 * back into the original day before sending it with that code. The four private helpers handle the
 * API level split in TimePicker's properties.
 */
package com.fenvelor.android.golttona

import android.app.AlertDialog
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TimePicker
import androidx.fragment.app.Fragment
import com.fenvelor.golttonaF.R
import java.util.Calendar

class DialogFragmentTime: DialogFragmentBase() {
    private lateinit var mView: View
    /**
     * Epoch milliseconds; its calendar day is kept while its hour and minute are replaced on OK.
     */
    private var mlPlayDate = 0L
    /**
     * Passed unchanged to sendMessage, so the caller chooses which code its listeners react to.
     */
    private var miMessageValue = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            mlPlayDate = getLong(PLAY_TIME)
            miMessageValue = getInt(MESSAGE_VALUE)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity)
        val inflater = requireActivity().layoutInflater
        mView = inflater.inflate(R.layout.dialog_edit_time, null)
        mView.findViewById<View>(R.id.txtTitle).visibility = View.GONE
        val tim = mView.findViewById<View>(R.id.timValue) as TimePicker
        val cal = Calendar.getInstance()

        // The picker starts at the stored time, read in the default time zone that
        // Calendar.getInstance uses.
        cal.timeInMillis = mlPlayDate
        setTimePickerHour(tim, cal.get(Calendar.HOUR_OF_DAY))
        setTimePickerMinute(tim, cal.get(Calendar.MINUTE))

        val btnOk = mView.findViewById<View>(R.id.btnOk)
        btnOk.setOnClickListener { onClickOk() }

        val btnCan = mView.findViewById<View>(R.id.btnCan)
        btnCan.setOnClickListener { dismiss() }

        builder.setView(mView)
        return builder.create()
    }

    /**
     * Relies on mView, which onCreateDialog sets. Example: a stored time of 07:45:30 and a picked
     * 09:10 give 09:10:30 on the same day, because the five-field Calendar.set keeps the existing
     * seconds and milliseconds.
     */
    fun onClickOk() {
        val tim = mView.findViewById<View>(R.id.timValue) as TimePicker
        val cal = Calendar.getInstance()

        cal.timeInMillis = mlPlayDate
        val year = cal.get(Calendar.YEAR)
        val month = cal.get(Calendar.MONTH)
        val day = cal.get(Calendar.DATE)
        val hour = getTimePickerHour(tim)
        val minute = getTimePickerMinute(tim)

        cal.set(year, month, day, hour, minute)
        mlPlayDate = cal.timeInMillis

        sendMessage(miMessageValue, mlPlayDate)
        dismiss()
    }

    /**
     * Reads hour and minute on API 23 and newer, and currentHour and currentMinute below it; the
     * other three helpers follow the same split.
     */
    private fun getTimePickerHour(edt: TimePicker): Int{
        return if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            edt.hour
        else
            edt.currentHour
    }

    private fun setTimePickerHour(edt: TimePicker, hour: Int){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            edt.hour = hour
        else
            edt.currentHour = hour
    }

    private fun getTimePickerMinute(edt: TimePicker): Int{
        return if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            edt.minute
        else
            edt.currentMinute
    }

    private fun setTimePickerMinute(edt: TimePicker, minute: Int){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            edt.minute = minute
        else
            edt.currentMinute = minute
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong(PLAY_TIME, mlPlayDate)
        outState.putInt(MESSAGE_VALUE, miMessageValue)
    }

    companion object {
        fun showDialog(fragment: Fragment, lPlayDate: Long, iMessageValue: Int){
            // Returns without showing anything when isReadyShowDialog refuses the fragment.
            if(!isReadyShowDialog(fragment))
                return
            val instance = DialogFragmentTime()
            instance.arguments = Bundle().apply{
                putLong(PLAY_TIME, lPlayDate)
                putInt(MESSAGE_VALUE, iMessageValue)
            }
            val fragmentManager = fragment.childFragmentManager
            // Uses the calling fragment's child manager with an empty tag.
            instance.show(fragmentManager, "")
        }
        private const val PLAY_TIME = "PlayTime"
        private const val MESSAGE_VALUE = "MessageValue"
    }
}
