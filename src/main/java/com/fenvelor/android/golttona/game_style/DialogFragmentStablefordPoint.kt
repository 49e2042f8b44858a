/*
 * Edits the Stableford points awarded for one score. The caller passes a row index, which selects
 * the score's name from array_score_long_name. Offset by getMinStablefordScore, the same index
 * gives the key for getStablefordPoint and setStablefordPoint. OK stores the parsed value and
 * Cancel stores nothing, but both send message 9910 before closing, which FragmentDraviLinLasVegas
 * handles by redrawing.
 */
package com.fenvelor.android.golttona.game_style

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.NonNull
import androidx.fragment.app.Fragment
import com.fenvelor.android.golttona.DialogFragmentBase
import com.fenvelor.golttonaF.R

class DialogFragmentStablefordPoint : DialogFragmentBase() {
    /**
     * Zero-based row index. For example, index 2 with a minimum score of -1 reads and writes key
     * 1.
     */
    private var miIndex = 0
    private lateinit var msName: Array<String>
    private lateinit var mView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        val arg = arguments
        // Missing arguments, or a missing "Index" key, leave the index at 0.
        miIndex = arg?.getInt("Index", 0) ?: 0
        super.onCreate(savedInstanceState)
    }

    @SuppressLint("InflateParams")
    @NonNull
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder: AlertDialog.Builder = AlertDialog.Builder(activity)
        val inflater: LayoutInflater = requireActivity().layoutInflater
        val view: View = inflater.inflate(R.layout.dialog_edit_stableford_point, null)

        msName = view.resources.getStringArray(R.array.array_score_long_name)
        // The index must lie within the name array, or this lookup throws.
        view.findViewById<TextView>(R.id.txtScoreName).text = msName[miIndex]

        val iMinScore: Int = getApp().roundData.getMinStablefordScore()
        view.findViewById<EditText>(R.id.edtValue).setText(
            getApp().roundData.getStablefordPoint(
                miIndex + iMinScore
            ).toString()
        )

        view.findViewById<View>(R.id.btnOk).setOnClickListener { onClickOk() }

        view.findViewById<View>(R.id.btnCan).setOnClickListener { onClickCancel() }

        // Kept so that getValue can read the edit text after the dialog is built.
        mView = view

        builder.setView(view)
        val dlg = builder.create()
        return dlg
    }

    private fun onClickOk() {
        val iMinScore: Int = getApp().roundData.getMinStablefordScore()
        val iValue = getValue()
        getApp().roundData.setStablefordPoint(miIndex + iMinScore, iValue)
        sendMessage(9910, null)

        dismiss()
    }

    private fun onClickCancel() {
        // The message is sent on cancel as well, so the host redraws either way.
        sendMessage(9910, null)
        dismiss()
    }

    /**
     * Empty input, or a lone '-', keeps the stored points. A leading '-' negates, and every '-' is
     * removed before parsing, e.g. "-3" gives -3.
     */
    private fun getValue(): Int {
        var sValue: String = mView.findViewById<EditText>(R.id.edtValue).text.toString().trim()
        if (sValue.replace("-", "").isEmpty()) {
            val iMinScore: Int = getApp().roundData.getMinStablefordScore()
            return getApp().roundData.getStablefordPoint(miIndex + iMinScore)
        }

        // Only the first character decides the sign, so "3-" parses as 3.
        val sMinus: String = sValue.substring(0, 1)
        var iMultiple = 1
        if (sMinus == "-") {
            iMultiple = -1
        }

        sValue = sValue.replace("-", "")
        return sValue.toInt() * iMultiple
    }

    companion object {
        fun showDialog(frg: Fragment, iIndex: Int) {
            if (!isReadyShowDialog(frg)) {
                return
            }

            val modalDlg = DialogFragmentStablefordPoint()
            // ... prepare arguments ...
            val args: Bundle = Bundle()
            args.putInt("Index", iIndex)
            modalDlg.arguments = args
            // show it
            val fManager = frg.childFragmentManager
            // Shown through frg's child fragment manager, so frg hosts the dialog.
            modalDlg.show(fManager, "")
        }
    }
}
