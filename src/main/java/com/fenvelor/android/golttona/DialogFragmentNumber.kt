/*
 * Shows one numeric text field and reports the entered integer through sendMessage under a message
 * code the caller chooses. showDialog packs the initial value, maximum length and message code
 * into the arguments, and onCreate unpacks them. onCreateDialog limits and fills the field, and
 * onClickOk parses the text and sends the value before closing.
 */
package com.fenvelor.android.golttona

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.fenvelor.golttonaF.R

class DialogFragmentNumber : DialogFragmentBase() {
    private var miValue = 0
    private var miMaxLen = 0
    private var miMessageValue = 0
    private lateinit var mView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing arguments leave all three fields at 0, including the length later given to the
        // input filter.
        arguments?.let {
            miValue = it.getInt(VALUE)
            miMaxLen = it.getInt(MAX_LENGTH)
            miMessageValue = it.getInt(MESSAGE_VALUE)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity)
        val inflater: LayoutInflater = requireActivity().layoutInflater
        val view = inflater.inflate(R.layout.dialog_edit_number, null)

        view.findViewById<View>(R.id.txtTitle).visibility = View.GONE

        val edt = view.findViewById<EditText>(R.id.edtValue)
        // The length filter caps typed characters at miMaxLen, so 3 allows at most "999". setEms
        // sizes the field to roughly that many characters.
        edt.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(miMaxLen))
        edt.setEms(miMaxLen)
        edt.setText(miValue.toString())

        view.findViewById<View>(R.id.btnOk).setOnClickListener { onClickOk() }
        view.findViewById<View>(R.id.btnCan).setOnClickListener { dismiss() }

        mView = view
        builder.setView(view)

        return builder.create()
    }

    fun onClickOk() {
        val s = mView.findViewById<EditText>(R.id.edtValue).text.toString().trim()
        // A blank or all-space entry is reported as 0 rather than skipped.
        miValue = if (s.isNotEmpty()) s.toInt() else 0
        // The code comes from the caller, so one dialog class can serve several fields that the
        // receiver tells apart by this code.
        sendMessage(miMessageValue, miValue)
        dismiss()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(VALUE, miValue)
        outState.putInt(MAX_LENGTH, miMaxLen)
        outState.putInt(MESSAGE_VALUE, miMessageValue)
    }

    companion object {
        private const val VALUE = "Value"
        private const val MAX_LENGTH = "MaxLength"
        private const val MESSAGE_VALUE = "MessageValue"

        fun showDialog(
            fragment: Fragment,
            iValue: Int,
            iMaxLen: Int,
            iMessageValue: Int
        ) {
            if (!DialogFragmentBase.isReadyShowDialog(fragment)) {
                return
            }
            val dialog = DialogFragmentNumber()
            val extras = Bundle()
            extras.putInt(VALUE, iValue)
            extras.putInt(MAX_LENGTH, iMaxLen)
            extras.putInt(MESSAGE_VALUE, iMessageValue)
            dialog.arguments = extras
            dialog.show(fragment.childFragmentManager, "")
        }
    }
}
