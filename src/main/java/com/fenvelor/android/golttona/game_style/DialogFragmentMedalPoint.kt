/*
 * Edits one Olympic medal point value in a dialog. showDialog passes the medal index in the
 * arguments; onCreate reads it and loads the current value from the round data; onCreateDialog
 * builds the view with the medal's name and that value. OK parses the input, writes it back, sends
 * message 9910 and closes, and Cancel closes without writing.
 */
package com.fenvelor.android.golttona.game_style

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.fenvelor.android.golttona.DialogFragmentBase
import com.fenvelor.golttonaF.R

class DialogFragmentMedalPoint : DialogFragmentBase() {

    private var miValue = 0
    private var miMedalPointIndex = 0
    /**
     * Set in onCreateDialog; getValue reads the input through it, so getValue must not run before
     * the dialog is built.
     */
    private lateinit var  mView : View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //　受け取る前の画面から渡されたものを受け取る

        val args = arguments
        if(args != null){
            // The index comes from the arguments, which survive recreation, so the value is
            // reloaded from the round data each time.
            miMedalPointIndex = args.getInt(MEDAL_POINT_INDEX)
            miValue = getPointValue(miMedalPointIndex)
        }
    }

    private fun getPointValue( idx : Int ) : Int{
        return getApp().roundData.getOlympicMedalPoint(idx)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val builder = AlertDialog.Builder(activity)
        val inflater = requireActivity().layoutInflater
        val view = inflater.inflate(R.layout.dialog_edit_medal_point, null)

        val name = view.findViewById<TextView>(R.id.txtMedalName)

        name.text = getMedalName()

        val value = view.findViewById<EditText>(R.id.edtValue)

        value.setText(miValue.toString())

        val ok = view.findViewById<View>(R.id.btnOk)
        ok.setOnClickListener { onClickOk() }

        val can = view.findViewById<View>(R.id.btnCan)
        can.setOnClickListener { dismiss() }

        mView = view
        builder.setView(view)
        return builder.create()
    }

    private fun getMedalName() : String{
        // Indices 0 to 4 map to the five medal names; any other index gives an empty title.
        return when(miMedalPointIndex){
            0 -> getString(R.string.diamond_point)
            1 -> getString(R.string.gold_point)
            2 -> getString(R.string.silver_point)
            3 -> getString(R.string.bronze_point)
            4 -> getString(R.string.iron_point)
            else -> ""
        }
    }

    fun onClickOk(){
        miValue = getValue()
        getApp().roundData.setOlympicMedalPoint(miMedalPointIndex, miValue)

        sendMessage(9910, null)
        dismiss()
    }

    private fun getValue() : Int{
        val view = mView
        val o = view.findViewById<EditText>(R.id.edtValue).text.toString().trim()

        // A lone ".", blank input, or text that is not a whole number keeps the stored value; "12"
        // gives 12, "1.5" keeps the stored value, and "-3" is accepted as -3.
        return if( o == "."){
            getPointValue(miMedalPointIndex)
        }else if(o.isEmpty()){
            getPointValue(miMedalPointIndex)
        }else{
            o.toIntOrNull() ?: getPointValue(miMedalPointIndex)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putFloat(VALUE, miValue.toFloat())
        outState.putInt(MEDAL_POINT_INDEX, miMedalPointIndex)
    }

    companion object {

        private const val VALUE = "Value"
        private const val MEDAL_POINT_INDEX = "MedalPointIndex"

        fun showDialog(fragment : Fragment, medalPointIndex : Int) {
            if(!isReadyShowDialog(fragment)){
                return
            }

            val eh = DialogFragmentMedalPoint()
            val args = Bundle()

            args.putInt(MEDAL_POINT_INDEX, medalPointIndex)
            eh.arguments = args

            // The dialog is shown in the caller's child fragment manager, so it belongs to that
            // fragment.
            eh.show(fragment.childFragmentManager, "")
        }
    }
}
