/*
 * Lets the user pick a medal and enter an extra point value for one player's score on one hole of
 * one half, and edits that score entry in place. showDialog packs the three indices into the
 * arguments, onCreate reads them back, and onCreateDialog inflates the layout, wires the buttons
 * and fills the widgets through setScreen. On OK, setValue writes the spinner and text field back
 * into the same score entry, message 9910 is sent and the dialog closes. Cancel only dismisses,
 * leaving the data unchanged.
 */
package com.fenvelor.android.golttona

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.fragment.app.FragmentActivity
import com.fenvelor.golttonaF.R

class DialogFragmentSelectMedal : DialogFragmentBase() {
    /**
     * These indices pick the score entry in app.roundData, and each stays 0 when no arguments are
     * set.
     */
    private var miPlayerIdx = 0
    private var miHalfIdx = 0
    private var miHoleIdx = 0
    private lateinit var mView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundleArgs = arguments
        if (bundleArgs != null) {
            miPlayerIdx = bundleArgs.getInt(PLAYER_INDEX)
            miHalfIdx = bundleArgs.getInt(HALF_INDEX)
            miHoleIdx = bundleArgs.getInt(HOLE_INDEX)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val layout = R.layout.dialog_select_medal
        val builder = AlertDialog.Builder(activity)
        val inflater = requireActivity().layoutInflater
        val view = inflater.inflate(layout, null)
        view.findViewById<View>(R.id.btnOk).setOnClickListener { onClickOk() }
        view.findViewById<View>(R.id.btnCan).setOnClickListener { dismiss() }
        // mView must be set before setScreen, which finds the spinner and text field through it.
        mView = view
        setScreen()
        builder.setView(mView)
        return builder.create()
    }

    /**
     * The data is written before the message is sent, so the new values are already stored when
     * 9910 goes out.
     */
    fun onClickOk() {
        setValue()
        sendMessage(9910, null)
        dismiss()
    }

    private fun setScreen() {
        val player = app.roundData.getPlayerData(miPlayerIdx)
        val scoreData = player.getScoreData(miHalfIdx, miHoleIdx)

        val spn: Spinner = mView.findViewById(R.id.spnMedal)
        // Spinner positions are one above medal values: medal -1 shows position 0, and medal 2
        // shows position 3.
        spn.setSelection(scoreData.medal + 1)
        val edt: EditText = mView.findViewById(R.id.edtOtherPoint)
        edt.setText(scoreData.otherPointValue.toString())
    }

    private fun setValue() {
        val player = app.roundData.getPlayerData(miPlayerIdx)
        val scoreData = player.getScoreData(miHalfIdx, miHoleIdx)

        val spn: Spinner = mView.findViewById(R.id.spnMedal)
        // This reverses the shift in setScreen, so position 0 stores medal -1.
        scoreData.medal = spn.selectedItemPosition - 1
        scoreData.otherPointValue = getOtherPoint()
    }

    // A leading '-' makes the value negative; all '-' are stripped before parsing
    private fun getOtherPoint(): Int {
        val edt: EditText = mView.findViewById(R.id.edtOtherPoint)
        val sOtherPoint = edt.text.toString().trim()
        val sAdjust = sOtherPoint.replace("-", "")
        // Blank or dash-only input gives 0. For example, "-5" strips to "5" and starts with '-',
        // so -5 is returned, while "3-2" strips to "32" and stays positive.
        if (sAdjust != "") {
            var iFactor = 1
            val sFactor = sOtherPoint.substring(0, 1)
            if (sFactor == "-") iFactor = -1
            val iValue = sAdjust.toInt()
            return iValue * iFactor
        }
        return 0
    }

    companion object {
        private const val PLAYER_INDEX = "PlayerIndex"
        private const val HALF_INDEX = "HalfIndex"
        private const val HOLE_INDEX = "HoleIndex"

        /**
         * When isReadyShowDialog rejects the activity, nothing is shown; otherwise the dialog goes
         * through the activity's fragment manager with an empty tag.
         */
        fun showDialog(activity: FragmentActivity, playerIndex: Int, halfIndex: Int, holeIndex: Int) {
            if (!isReadyShowDialog(activity)) return
            val dialog = DialogFragmentSelectMedal()
            val bundle = Bundle()
            bundle.putInt(PLAYER_INDEX, playerIndex)
            bundle.putInt(HALF_INDEX, halfIndex)
            bundle.putInt(HOLE_INDEX, holeIndex)
            dialog.arguments = bundle
            val fm = activity.supportFragmentManager
            dialog.show(fm, "")
        }
    }
}
