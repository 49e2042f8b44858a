/*
 * Presents a date picker dialog opened from a fragment through showDialog, which passes an initial
 * time in milliseconds and a message code in the arguments. On OK the picked date is turned back
 * into milliseconds and broadcast under that message code, then the dialog closes; cancel just
 * closes it. The time and code are also written to the saved-instance state.
 */
package com.fenvelor.android.golttona

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.DatePicker
import androidx.fragment.app.Fragment
import com.fenvelor.golttonaF.R
import java.util.Calendar

class DialogFragmentDate: DialogFragmentBase() {
    companion object{
        private const val PLAY_DATE = "PlayDate"
        private const val MESSAGE_VALUE= "MessageValue"
        /**************************************************************************
         *
         *     Call Fragment
         *
         **************************************************************************/
        fun showDialog( fragment: Fragment,  lPlayDate: Long, iMessageValue: Int){
            // Returns without showing anything when another dialog is open or the fragment is not
            // resumed.
            if (!DialogFragmentBase.isReadyShowDialog(fragment)){
                return
            }
            val dialog = DialogFragmentDate()
            val bundle = Bundle()
            bundle.putLong(PLAY_DATE, lPlayDate)
            bundle.putInt(MESSAGE_VALUE,iMessageValue)
            dialog.arguments = bundle
            val fm = fragment.childFragmentManager
            dialog.show(fm, "")
        }
    }

    // 設定データ
    private var mlPlayDate:Long = 0
    private var miMessageValue = 0

    // View
    private var mView:View? = null

    /**************************************************************************
     *
     *     Override
     *
     **************************************************************************/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fragment arguments survive recreation, so the time and message code are read back from
        // them each time.
        arguments?.also { bundle ->
            // 設定値の取得
            mlPlayDate = bundle.getLong(PLAY_DATE)
            miMessageValue = bundle.getInt(MESSAGE_VALUE)
        }
    }
    override fun onCreateDialog(savedInstanceState:Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity)
        // mView keeps the inflated view so that onClickOk can read the picker later.
        val view = activity?.layoutInflater!!.inflate(R.layout.dialog_edit_date,null)
        mView = view
        setBackgroundColor(view)
        view.findViewById<View>(R.id.txtTitle).visibility = View.GONE
        // 日付の設定
        if (mlPlayDate >= 0) {
            // Reached only for non-negative times; for a negative value the picker keeps its own
            // default date.
            val datValue = view.findViewById<DatePicker>(R.id.datValue)
            val c = Calendar.getInstance()
            c.timeInMillis = mlPlayDate

            // Calendar.MONTH is zero-based, as DatePicker expects, so no adjustment is needed; a
            // time in March gives month 2.
            datValue.updateDate(
            c.get(Calendar.YEAR),
            c.get(Calendar.MONTH),
            c.get(Calendar.DAY_OF_MONTH)
            )
        }
        view.findViewById<View>(R.id.btnOk).setOnClickListener {
            onClickOk()
        }
        view.findViewById<View>(R.id.btnCan).setOnClickListener {
            dismiss()
        }
        builder.setView(mView)
        return builder.create()
    }


    /**************************************************************************
     *
     *     Component event
     *
     **************************************************************************/
    fun onClickOk(){
        val datValue = mView!!.findViewById<DatePicker>(R.id.datValue)
        val c = Calendar.getInstance()

        // Only year, month and day are set, so the hour, minute and second stay those of the
        // current moment from getInstance. The result is the picked day at the present clock time.
        c.set(datValue.year, datValue.month, datValue.dayOfMonth)

        mlPlayDate = c.timeInMillis
        // The Long goes out under the code the caller passed, so the receiving recMessage decides
        // what it means.
        sendMessage(miMessageValue, mlPlayDate)
        dismiss()
    }

    /**************************************************************************
     *
     *     Other method
     *
     **************************************************************************/
    override fun onSaveInstanceState(outState: Bundle){
        super.onSaveInstanceState(outState)
        // 設定値の保存
        outState.putLong(PLAY_DATE,mlPlayDate)
        outState.putInt(MESSAGE_VALUE,miMessageValue)
    }
}
