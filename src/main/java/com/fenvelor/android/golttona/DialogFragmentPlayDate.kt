/*
 * Lets the user pick a play date and sends it as a Calendar with message code 2920. onCreate reads
 * the current date in milliseconds from app.golfine. onCreateDialog preloads the DatePicker with
 * it when it is not negative, and sendData builds the result when OK is pressed.
 */
package com.fenvelor.android.golttona

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.DatePicker
import androidx.fragment.app.Fragment
import com.fenvelor.golttonaF.R
import java.util.Calendar

class DialogFragmentPlayDate : DialogFragmentBase() {
    private lateinit var mView: View
    private var mlPlayDate: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // showDialog always sets an empty bundle, so this return applies only when arguments are
        // absent, leaving mlPlayDate at 0.
        if (arguments == null) return

        mlPlayDate = app.golfine.playDateInMillis
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity)
        val inflater: LayoutInflater = requireActivity().layoutInflater
        val v = inflater.inflate(R.layout.dialog_edit_date, null)

        v.findViewById<View>(R.id.txtTitle).visibility = View.GONE
        v.findViewById<View>(R.id.btnOk).setOnClickListener { sendData() }
        v.findViewById<View>(R.id.btnCan).setOnClickListener { dismiss() }

        // A negative value leaves the picker on its own initial date, while 0 passes and shows the
        // epoch date in the local time zone.
        if (mlPlayDate >= 0) {
            val cal = Calendar.getInstance()
            cal.timeInMillis = mlPlayDate

            v.findViewById<DatePicker>(R.id.datValue).updateDate(
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH)
            )
        }
        builder.setView(v)
        mView = v

        setBackgroundColor(v)

        return builder.create()
    }

    private fun sendData() {
        val datePicker = mView.findViewById<DatePicker>(R.id.datValue)
        // The calendar starts at the current moment and only year, month and day are replaced. The
        // result therefore carries the hour, minute and second at which OK was pressed.
        val cal = Calendar.getInstance()

        cal.set(Calendar.YEAR, datePicker.year)
        // DatePicker months are zero-based like Calendar.MONTH, so the value is copied unchanged.
        cal.set(Calendar.MONTH, datePicker.month)
        cal.set(Calendar.DAY_OF_MONTH, datePicker.dayOfMonth)

        sendMessage(2920, cal)
        dismiss()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong(PLAY_DATE, mlPlayDate)
    }

    companion object {
        private const val PLAY_DATE = "PlayDate"

        fun showDialog(fragment: Fragment) {
            // The dialog is shown only while the host fragment is resumed; otherwise the call does
            // nothing.
            if (!fragment.isResumed) {
                return
            }

            val dialog = DialogFragmentPlayDate()
            val extras = Bundle()
            dialog.arguments = extras

            dialog.show(fragment.childFragmentManager, "")
        }
    }
}
