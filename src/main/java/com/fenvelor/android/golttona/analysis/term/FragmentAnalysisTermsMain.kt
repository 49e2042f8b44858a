/*
 * Edits the stored filter conditions for an analysis: a from/to date range, a competition name, a
 * memo, and lists of CC names and player names, all held in one SimCondition. Each button opens a
 * dialog tagged with a request code. The dialog's answer comes back through recMessage, which
 * writes it into the SimCondition, calls save and redraws the screen with setScreen. The two
 * checkboxes switch the from and to dates on or off, save at once and enable or disable the
 * matching date button. setScreen reads every value back from the SimCondition, so it may run only
 * after onCreateView has created moSimCond.
 */
package com.fenvelor.android.golttona.analysis.term

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import com.fenvelor.android.golttona.ApplicationGolfine
import com.fenvelor.android.golttona.DialogFragmentDate
import com.fenvelor.android.golttona.DialogFragmentMultiSelectList
import com.fenvelor.android.golttona.DialogFragmentText
import com.fenvelor.android.golttona.FragmentBase
import com.fenvelor.android.golttona.engin.round_data.SimCondition
import com.fenvelor.golttonaF.R
import java.util.Calendar

class FragmentAnalysisTermsMain : FragmentBase() {
    /**
     * Kept so the checkbox handlers can redraw the screen; it is lateinit, so those handlers
     * depend on onCreateView having assigned it first.
     */
    private lateinit var mView: View
    private lateinit var moSimCond: SimCondition

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.fragment_analysis_terms_main, container, false)

        mView = view

        // A new SimCondition is built each time the view is created, before any listener or
        // setScreen call reads it.
        moSimCond = SimCondition(activity)

        view.findViewById<Button>(R.id.btnFromDate).setOnClickListener { onClickFromDate() }
        view.findViewById<Button>(R.id.btnToDate).setOnClickListener { onClickToDate() }
        view.findViewById<Button>(R.id.btnCompe).setOnClickListener { onClickCompe() }
        view.findViewById<Button>(R.id.btnMemo).setOnClickListener { onClickMemo() }
        view.findViewById<Button>(R.id.btnCCName).setOnClickListener { onClickCCName() }
        view.findViewById<Button>(R.id.btnPlayerName).setOnClickListener { onClickPlayerName() }

        view.findViewById<CheckBox>(R.id.chkFromDate)
            .setOnCheckedChangeListener { _, isChecked ->
                onCheckedChangedFromDate(isChecked)
            }
        view.findViewById<CheckBox>(R.id.chkToDate)
            .setOnCheckedChangeListener { _, isChecked ->
                onCheckedChangedToDate(isChecked)
            }

        // The checkbox listeners are already attached here. If a saved SetFrom or SetTo differs
        // from a checkbox's current state, setChecked inside setScreen fires that listener, which
        // saves and redraws again; the nested setChecked then matches and does not fire.
        setScreen(view)

        return view
    }

    // The request codes (500-505) identify the dialog result in recMessage
    fun onClickFromDate() {
        DialogFragmentDate.showDialog(
            this,
            moSimCond.from,
            500
        )
    }

    fun onClickToDate() {
        DialogFragmentDate.showDialog(
            this,
            moSimCond.to,
            501
        )
    }

    fun onClickCompe() {
        DialogFragmentText.showDialog(
            this,
            moSimCond.CompeName,
            502
        )
    }

    fun onClickMemo() {
        DialogFragmentText.showDialog(
            this,
            moSimCond.Memo,
            503
        )
    }

    fun onClickCCName() {
        val gl = (requireActivity().application as ApplicationGolfine).golfine
        // If getCCList returns null, no dialog opens.
        val names = gl.getCCList(0) ?: return

        DialogFragmentMultiSelectList.showDialog(
            this, names,
            moSimCond.getCCs(),
            504
        )
    }

    fun onClickPlayerName() {
        val gl = (requireActivity().application as ApplicationGolfine).golfine
        // If getPlayerList returns null, no dialog opens.
        val names = gl.getPlayerList(null) ?: return

        DialogFragmentMultiSelectList.showDialog(
            this, names
            , moSimCond.players
            , 505
        )
    }

    fun onCheckedChangedFromDate(isChecked: Boolean) {
        moSimCond.SetFrom = isChecked
        moSimCond.save()

        // Only this handler and onCheckedChangedToDate change whether the date buttons are
        // enabled.
        mView.findViewById<Button>(R.id.btnFromDate).setEnabled(isChecked)

        setScreen(mView)
    }

    fun onCheckedChangedToDate(isChecked: Boolean) {
        moSimCond.SetTo = isChecked
        moSimCond.save()

        mView.findViewById<Button>(R.id.btnToDate).setEnabled(isChecked)

        setScreen(mView)
    }

    private fun setScreen(view: View?) {
        if (view != null) {
            view.findViewById<CheckBox>(R.id.chkFromDate).setChecked(moSimCond.SetFrom)
            view.findViewById<Button>(R.id.btnFromDate).text =
                moSimCond.getFromString("")
            view.findViewById<CheckBox>(R.id.chkToDate).setChecked(moSimCond.SetTo)
            view.findViewById<Button>(R.id.btnToDate).text =
                moSimCond.getToString("")
            view.findViewById<Button>(R.id.btnCompe).text = moSimCond.CompeName
            view.findViewById<Button>(R.id.btnMemo).text = moSimCond.Memo
            view.findViewById<TextView>(R.id.txtPlayerName).text =
                moSimCond.getPlayersString("").let {
                    // A non-empty list string gets two line breaks appended, so "X" is shown as X
                    // followed by a blank line; an empty string stays empty.
                    if (it.isEmpty()) "" else "${it}\n\n"
                }
            view.findViewById<TextView>(R.id.txtCCName).text =
                moSimCond.getCCString("").let {
                    if (it.isEmpty()) "" else "${it}\n\n"
                }
        }
    }

    /**
     * The type of param depends on msg: a Long of epoch milliseconds for 500 and 501, a String for
     * 502 and 503, and a nullable Array<String> for 504 and 505. A value of any other type throws
     * ClassCastException. Codes not listed are ignored.
     */
    override fun recMessage(msg: Int, param: Any?) {
        when (msg) {
            500 -> {
                val cal = Calendar.getInstance()
                cal.timeInMillis = param as Long

                moSimCond.FromYear = cal.get(Calendar.YEAR)
                // Calendar.MONTH counts from zero, so March comes back as 2 and is stored as 3.
                moSimCond.FromMonth = cal.get(Calendar.MONTH) + 1
                moSimCond.FromDay = cal.get(Calendar.DAY_OF_MONTH)
                moSimCond.save()
                // This uses the fragment's view property. If the view is already gone, it is null,
                // setScreen does nothing, and the value has still been saved.
                setScreen(view)
            }
            501 -> {
                val cal = Calendar.getInstance()
                cal.timeInMillis = param as Long

                moSimCond.ToYear = cal.get(Calendar.YEAR)
                moSimCond.ToMonth = cal.get(Calendar.MONTH) + 1
                moSimCond.ToDay = cal.get(Calendar.DAY_OF_MONTH)
                moSimCond.save()
                setScreen(view)
            }
            502 -> {
                // Trimmed, so text made only of spaces is stored as an empty string.
                moSimCond.CompeName = (param as String).trim()
                moSimCond.save()
                setScreen(view)
            }
            503 -> {
                moSimCond.Memo = (param as String).trim()
                moSimCond.save()
                setScreen(view)
            }
            504 -> {
                // A null result returns at once and leaves the stored CC names unchanged.
                if (param == null) return

                param.apply {
                    // initCCName is called once. Each selected name is then passed to addCCName in
                    // array order, and save runs once after all the adds.
                    moSimCond.initCCName()
                    for (name in this as Array<String>) {
                        moSimCond.addCCName(name)
                    }
                    moSimCond.save()
                    setScreen(view)
                }
            }
            505 -> {
                // A null result leaves the stored player names unchanged; otherwise the same
                // init-add-save order as for code 504 applies.
                if (param == null) return

                param.apply {
                    moSimCond.initPlayerName()
                    for (name in this as Array<String>) {
                        moSimCond.addPlayerName(name)
                    }
                    moSimCond.save()
                    setScreen(view)
                }
            }
        }
    }

    companion object {
        /**
         * Takes no arguments, since every value the fragment shows is loaded through SimCondition.
         */
        fun newInstance(): FragmentAnalysisTermsMain {
            return FragmentAnalysisTermsMain()
        }
    }
}
