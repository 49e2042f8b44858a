/*
 * Edits the tee names used for the front and back nine, reading and writing them in
 * app.roundData.ccData at indices 0 and 1. onCreate loads both names, and onCreateDialog fills two
 * text fields and attaches a SpeechControl to each field's row. OK trims the entered text, stores
 * it, sends message 4110 and dismisses, while Cancel closes without touching the course data.
 */
package com.fenvelor.android.golttona

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.fenvelor.golttonaF.R

class DialogFragmentTee : DialogFragmentBase() {
    private var msF9TeeName: String = ""
    private var msB9TeeName: String = ""
    private lateinit var mView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundleArgs = arguments
        if (bundleArgs != null) {
            // The names come from ccData, not from the arguments. The argument Bundle only has to
            // be non-null, and showDialog always sets an empty one. A null tee name at either
            // index makes the !! throw here.
            msF9TeeName = app.roundData.ccData.getUseTeeName(0)!!
            msB9TeeName = app.roundData.ccData.getUseTeeName(1)!!
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val layout = R.layout.dialog_edit_tee
        val builder = AlertDialog.Builder(activity)
        val inflater = requireActivity().layoutInflater
        val view = inflater.inflate(layout, null)
        val txtTitle: TextView = view.findViewById(R.id.txtTitle)
        txtTitle.text = getString(R.string.tee_name_hint)
        view.findViewById<View>(R.id.btnOk).setOnClickListener { onClickOk() }
        view.findViewById<View>(R.id.btnCan).setOnClickListener { dismiss() }
        val edtF91: EditText = view.findViewById(R.id.edtF9TeeName)
        edtF91.setText(msF9TeeName)
        val edtB92: EditText = view.findViewById(R.id.edtB9TeeName)
        edtB92.setText(msB9TeeName)
        val linSp1 = view.findViewById<LinearLayout>(R.id.linSpeech1)
        // Each SpeechControl is kept as its row's tag, which pairs that row with the EditText it
        // fills.
        linSp1.tag = SpeechControl(requireActivity(), linSp1, edtF91)
        val linSp2 = view.findViewById<LinearLayout>(R.id.linSpeech2)
        linSp2.tag = SpeechControl(requireActivity(), linSp2, edtB92)
        builder.setView(view)
        // onClickOk reads both fields through mView, and it is assigned here before the dialog is
        // returned.
        mView = view
        return builder.create()
    }

    fun onClickOk() {
        var edt:EditText = mView.findViewById(R.id.edtF9TeeName) as EditText
        msF9TeeName = edt.text.toString().trim()
        // Text is trimmed before it is stored, so a name made only of spaces is saved as an empty
        // string.
        app.roundData.ccData.setUseTeeName(0, msF9TeeName)

        edt = mView.findViewById(R.id.edtB9TeeName) as EditText
        msB9TeeName = edt.text.toString().trim()
        app.roundData.ccData.setUseTeeName(1, msB9TeeName)
        sendMessage(4110, null)
        dismiss()
    }

    /**
     * The current names are saved under F9TEE_NAME and B9TEE_NAME, next to the state saved by the
     * base class.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val bundleArgs = Bundle()
        bundleArgs.putString(F9TEE_NAME, msF9TeeName)
        bundleArgs.putString(B9TEE_NAME, msB9TeeName)
        outState.putAll(bundleArgs)
    }

    companion object {
        private const val F9TEE_NAME = "F9TeeName"
        private const val B9TEE_NAME = "B9TeeName"

        /**
         * The child fragment manager of the given fragment hosts the dialog, so the dialog is tied
         * to that fragment rather than to the activity.
         */
        fun showDialog(fragment: Fragment) {
            if (!isReadyShowDialog(fragment)) return
            val dialog = DialogFragmentTee()
            dialog.arguments = Bundle()
            val fm = fragment.childFragmentManager
            dialog.show(fm, "")
        }
    }
}
