/*
 * Edits the betting rate of one game style kept in the application's roundData. showDialog passes
 * the style as an argument, and onCreate reads it and loads the current rate. onCreateDialog shows
 * that rate with two decimals. OK parses the text, stores it with setGameRate and sends message
 * 9910 before closing, and FragmentDraviLinLasVegas answers that code by redrawing.
 */
package com.fenvelor.android.golttona.game_style

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.annotation.NonNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.fenvelor.android.golttona.DialogFragmentBase
import com.fenvelor.android.utils.StringUtils.StringUtils
import com.fenvelor.golttonaF.R
import java.util.Locale

class DialogFragmentRate : DialogFragmentBase() {
    /**
     * Game style key from the arguments; it selects which rate is read and written.
     */
    private var miDraviLin: Int = 0
    /**
     * Rate shown when the dialog opens, then replaced by the value saved on OK.
     */
    private var mfValue: Float = 0.0f
    private lateinit var mView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arg: Bundle? = arguments

        arg?.let {
            miDraviLin = it.getInt(GAME_STYLE)
            mfValue = (this.getApp().roundData.getGameRate(miDraviLin))
        }

    }

    @SuppressLint("InflateParams")
    @NonNull
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder: AlertDialog.Builder = AlertDialog.Builder(activity)
        val inflater: LayoutInflater = requireActivity().layoutInflater
        mView = inflater.inflate(R.layout.dialog_edit_rate, null)
        // The default locale can write a comma as the decimal mark, so getValue turns commas back
        // into dots before parsing.
        mView.findViewById<EditText>(R.id.edtValue).setText(
            StringUtils.ZeroSuppress(
                String.format(
                    Locale.getDefault(),
                    "%.02f",
                    mfValue

                )
            )
        )
        mView.findViewById<View>(R.id.btnOk).setOnClickListener { onClickOk() }
        mView.findViewById<View>(R.id.btnCan).setOnClickListener { dismiss() }

        builder.setView(mView)
        val dlg = builder.create()

        return dlg
    }

    fun onClickOk() {
        mfValue = getValue(mView)
        // Any rate under 0.01, zero and negatives included, is stored as 1.0 instead.
        if (mfValue < 0.01f) {
            mfValue = 1.0f
        }

        getApp().roundData.setGameRate(miDraviLin, mfValue)
        sendMessage(9910, null)

        dismiss()
    }

    /**
     * Returns 1.0 for empty text, a lone "." or anything that rounds below 0.01, and otherwise the
     * value rounded to two decimals. For example, "1,5" becomes "1.50" and then 1.5, while "0.004"
     * becomes "0.00" and falls back to 1.0.
     */
    private fun getValue(view: View): Float {
        var fValue = 1.0f
        var sValue: String

        sValue = view.findViewById<EditText>(R.id.edtValue).text.toString().trim().replace(',', '.')
        if (sValue == ".") {
            return fValue
        }

        if (sValue.isNotEmpty()) {
            // Locale.US keeps a dot in the formatted text so that toFloat can read it back.
            sValue = String.format(Locale.US, "%.02f", sValue.toFloat())
            if (sValue.isEmpty() || sValue.toFloat() < 0.01f) {
                return fValue
            }

            fValue = sValue.toFloat()
        }

        return fValue
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putFloat(VALUE, mfValue)
        outState.putInt(GAME_STYLE, miDraviLin)
    }

    companion object {
        private const val GAME_STYLE = "DraviLin"
        private const val VALUE = "Value"

        fun showDialog(frg: Fragment, draviLin: Int) {
            if (!isReadyShowDialog(frg)) {
                return
            }

            // create the dialog
            val modalDlg = DialogFragmentRate()
            // ... prepare arguments ...
            val args: Bundle = Bundle()
            args.putInt(GAME_STYLE, draviLin)
            modalDlg.arguments = args
            // show it
            val fManager: FragmentManager = frg.childFragmentManager
            // Shown through frg's child fragment manager, so frg hosts the dialog.
            modalDlg.show(fManager, "")
        }
    }
}
