/*
 * Generic single-line text editor: the caller passes an initial value and a message number, and on
 * OK the trimmed text is sent back with that number through sendMessage. onCreate reads the
 * arguments, and onCreateDialog builds the view with the title hidden and a SpeechControl attached
 * to the input row. Cancel dismisses without sending anything.
 */
package com.fenvelor.android.golttona

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.fenvelor.golttonaF.R

class DialogFragmentText : DialogFragmentBase() {
    private var msValue = ""
    /**
     * This is the message number chosen by the caller, and the dialog passes it back unchanged
     * with the text.
     */
    private var miMessageValue = 0
    private lateinit var mView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundleArgs = arguments
        if (bundleArgs != null) {
            // A missing VALUE key falls back to the empty string, and a missing MESSAGE_VALUE
            // reads as 0.
            msValue = bundleArgs.getString(VALUE, "")
            miMessageValue = bundleArgs.getInt(MESSAGE_VALUE)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val layout = R.layout.dialog_edit_text
        val builder = AlertDialog.Builder(requireActivity())
        val inflater = requireActivity().layoutInflater
        val view = inflater.inflate(layout, null)
        val txtTitle: View = view.findViewById(R.id.txtTitle)
        // The title view is hidden, so only the text field and the buttons show.
        txtTitle.visibility = View.GONE
        val edtValue: EditText = view.findViewById(R.id.edtValue)
        edtValue.setText(msValue)
        view.findViewById<View>(R.id.btnOk).setOnClickListener { onClickOk() }
        view.findViewById<View>(R.id.btnCan).setOnClickListener { dismiss() }
        val lin = view.findViewById<LinearLayout>(R.id.linSpeech)
        lin.tag = SpeechControl(requireActivity(), lin, edtValue)
        mView = view
        builder.setView(mView)
        return builder.create()
    }

    fun onClickOk() {
        val edt: EditText = mView.findViewById(R.id.edtValue)
        // The trimmed text is also kept in msValue, so a later onSaveInstanceState writes the
        // submitted value.
        msValue = edt.text.toString().trim()
        sendMessage(miMessageValue, msValue)
        dismiss()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val bundle = Bundle()
        bundle.putString(VALUE, msValue)
        bundle.putInt(MESSAGE_VALUE, miMessageValue)
        outState.putAll(bundle)
    }

    companion object {
        private const val VALUE = "Value"
        private const val MESSAGE_VALUE = "MessageValue"

        /**
         * When isReadyShowDialog rejects the fragment, nothing happens; otherwise the value and
         * message number are packed into the arguments that onCreate reads.
         */
        fun showDialog(fragment: Fragment, sValue: String, iMessageValue: Int) {
            if (!isReadyShowDialog(fragment)) return
            val dialog = DialogFragmentText()
            val bundle = Bundle()
            bundle.putString(VALUE, sValue)
            bundle.putInt(MESSAGE_VALUE, iMessageValue)
            dialog.arguments = bundle
            val fm = fragment.childFragmentManager
            dialog.show(fm, "")
        }
    }
}
