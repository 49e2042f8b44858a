/*
 * Edits the Nassau point for one nine in a dialog, in the same steps as the medal point dialog.
 * The nine comes in through the arguments, and the current value is loaded from the round data and
 * shown with grouping separators. OK parses the input, writes it back, sends message 9910 and
 * closes.
 */
package com.fenvelor.android.golttona.game_style

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.EditText

import androidx.fragment.app.Fragment

import com.fenvelor.android.golttona.DialogFragmentBase
import com.fenvelor.android.utils.StringUtils.StringUtils
import com.fenvelor.golttonaF.R

import java.text.DecimalFormatSymbols
import java.util.Locale

class DialogFragmentPoint : DialogFragmentBase() {

    private var miNine = 0
    private var miValue = 0
    private lateinit var  mView : View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //　受け取る前の画面から渡されたものを受け取る

        val args = arguments
        if(args != null){
            // The nine selects which point is read here and written in onClickOk, and it also
            // picks the blank-input default in getValue.
            miNine = args.getInt(NINE)
            miValue = getApp().roundData.getNassauPoint(miNine)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val builder = AlertDialog.Builder(activity)
        val inflater = requireActivity().layoutInflater
        val view = inflater.inflate(R.layout.dialog_edit_point, null)

        val value = view.findViewById<EditText>(R.id.edtValue)

        // Formats with the default locale's grouping, so 1000 appears as "1,000" in an English
        // locale before ZeroSuppress is applied.
        value.setText(StringUtils.ZeroSuppress(String.format(Locale.getDefault(), "%,d", miValue)))

        val ok = view.findViewById<View>(R.id.btnOk)
        ok.setOnClickListener { onClickOk() }

        val can = view.findViewById<View>(R.id.btnCan)
        can.setOnClickListener { dismiss() }

        mView = view
        builder.setView(view)
        return builder.create()
    }

    fun onClickOk(){

        val value = getValue()

        // Negative results are replaced by 1, while 0 is kept; "-5" is stored as 1.
        miValue =
            if(value < 0 ) 1 else value

        getApp().roundData.setNassauPoint( miNine, miValue )

        sendMessage(9910, null)
        dismiss()
    }

    private fun getValue() : Int{
        val view = mView
        val o = view.findViewById<EditText>(R.id.edtValue).text.toString().trim()

        // Blank input, or a lone "-", falls back to 10 when miNine is 0 and to 5 for any other nine.
        return if(o.replace("-", "").isEmpty()){
            if(miNine == 0){
                10
            }else{
                5
            }
        } else{
            // The separator removed is the default locale's, the same one the format inserted, so
            // "1,000" reads back as 1000.
            o.replace(DecimalFormatSymbols.getInstance(Locale.getDefault()).groupingSeparator.toString(), "").toInt()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putInt(VALUE, miValue)
        outState.putInt(NINE, miNine)
    }

    companion object {

        private const val VALUE = "Value"
        private const val NINE = "Nine"

        fun showDialog(fragment : Fragment, nine : Int) {
            if(!isReadyShowDialog(fragment)){
                return
            }

            val eh = DialogFragmentPoint()
            val args = Bundle()

            args.putInt(NINE, nine)
            eh.arguments = args

            eh.show(fragment.childFragmentManager, "")
        }
    }
}
