/*
 * Shows a non-cancelable progress dialog whose bar and "value / max" text are updated through
 * setProgress. Its exit button dismisses it and finishes the hosting activity. Screen orientation
 * is fixed when the dialog is built and released again on dismissal.
 */
package com.fenvelor.android.golttona

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.fenvelor.android.utils.ScreenUtil
import com.fenvelor.golttonaF.R
import java.util.Locale

class DialogFragmentConvertWait: DialogFragmentBase() {
    companion object{
        fun newInstance():DialogFragmentConvertWait{
            val wait = DialogFragmentConvertWait()
            val bundle = Bundle()
            wait.setArguments(bundle)
            return wait
        }
    }

    private lateinit var mView:View
    override fun onCreateDialog(savedInstanceState:Bundle?):Dialog{
        val builder = AlertDialog.Builder(activity)
        // mView is lateinit, so setProgress may only be called after onCreateDialog has run.
        mView = requireActivity().layoutInflater.inflate(R.layout.dialog_fragment_convert_wait,null)
        mView.findViewById<View>(R.id.btnExit).setOnClickListener{
            dismiss()
            requireActivity().finish()
        }
        ScreenUtil.setFixedOrientation(activity, true)
        builder.setView(mView)
        // Back presses and outside taps cannot close it; only btnExit or a dismiss call from code
        // does.
        isCancelable=false
        return builder.create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        ScreenUtil.setFixedOrientation(activity, false)
    }

    fun setProgress(iVal:Int, iMax:Int){
        val progress = mView.findViewById<ProgressBar>(R.id.prgWait)
        progress.max = iMax
        progress.progress = iVal
        // %,3d groups thousands with the locale separator and pads to at least three characters.
        // For example, 12 of 1500 gives " 12 / 1,500" in an English locale.
        val strMax = String.format(Locale.getDefault(),"%,3d",iMax)
        val strVal = String.format(Locale.getDefault(),"%,3d",iVal)
        val per = "$strVal / $strMax"
        mView.findViewById<TextView>(R.id.txtStatus).text = per
    }

}
