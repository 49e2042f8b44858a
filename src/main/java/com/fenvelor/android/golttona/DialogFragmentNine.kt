/*
 * Edits the name and starting hole of one nine of the course data held in app.roundData.ccData.
 * showDialog passes the nine as 1 or 2. onCreate maps that to slot 0 or 1 and loads the current
 * values, and onCreateDialog shows them. onClickOk writes the edited values back to the same slot,
 * then sends code 9910 with no payload and closes.
 */
package com.fenvelor.android.golttona

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import com.fenvelor.golttonaF.R

class DialogFragmentNine : DialogFragmentBase() {
    private var miNine = 0
    private var miStartNum = 0
    private var msName = ""
    private lateinit var mView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments the fields keep their defaults, and miNine 0 then selects slot 1 here
        // and in onClickOk.
        val args = arguments ?: return

        miNine = args.getInt(NINE, 0)
        // Nine 1 maps to slot 0 and any other value maps to slot 1. onClickOk repeats the same
        // mapping, so reads and writes hit the same slot.
        msName = app.roundData.ccData.getCourseName(
            if (miNine == 1) 0 else 1
        )
        miStartNum = app.roundData.ccData.getStartHole(
            if (miNine == 1) 0 else 1
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity)
        val inflater: LayoutInflater = requireActivity().layoutInflater
        val v = inflater.inflate(R.layout.dialog_edit_nine, null)

        v.findViewById<View>(R.id.btnOk).setOnClickListener { onClickOk() }
        v.findViewById<View>(R.id.btnCan).setOnClickListener { dismiss() }

        val lin = v.findViewById<LinearLayout>(R.id.linSpeech)
        val edt = v.findViewById<EditText>(R.id.edtCourseName)
        edt.setText(msName)
        // The SpeechControl is kept in the layout's tag and is built with the course name field.
        lin.tag = SpeechControl(requireActivity(), lin, edt)

        // Only a start hole of exactly 1 checks the first button. Any other stored value, such as
        // 10 or 0, checks the second.
        v.findViewById<RadioButton>(R.id.rdoStartNo01).isChecked = (miStartNum == 1)
        v.findViewById<RadioButton>(R.id.rdoStartNo10).isChecked = (miStartNum != 1)

        mView = v
        builder.setView(v)

        return builder.create()
    }

    fun onClickOk() {
        msName = mView.findViewById<EditText>(R.id.edtCourseName).text.toString().trim()
        // The start hole is saved as 1 or 10 only, so a loaded value of 0 is written back as 10
        // after OK.
        miStartNum =
            if (mView.findViewById<RadioButton>(R.id.rdoStartNo01).isChecked) 1 else 10
        app.roundData.ccData.setCourseName(
            if (miNine == 1) 0 else 1,
            msName
        )
        app.roundData.ccData.setStartHole(
            if (miNine == 1) 0 else 1,
            miStartNum
        )
        sendMessage(9910, null)
        dismiss()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putInt(NINE, miNine)
        outState.putString(NAME, msName)
        outState.putInt(START_NUM, miStartNum)
    }

    companion object {
        private const val NINE = "Nine"
        private const val NAME = "Name"
        private const val START_NUM = "StartNumber"

        fun showDialog(fragment: Fragment, iNine: Int) {
            if (!DialogFragmentBase.isReadyShowDialog(fragment)) {
                return
            }
            val dialog = DialogFragmentNine()
            val extras = Bundle()
            // Any iNine other than 1 is stored as 2, so 3 opens the second nine.
            extras.putInt(NINE, if (iNine == 1) 1 else 2)
            dialog.arguments = extras
            dialog.show(fragment.childFragmentManager, "")
        }
    }
}
