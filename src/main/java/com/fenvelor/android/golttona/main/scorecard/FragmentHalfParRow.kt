/*
 * Shows the par row of one half of a scorecard: one child cell per hole, the half's total par, and
 * a total cell that holds either the course total par or a status string. A parent is expected to
 * call reload to build the two strings from the round's course data, then redraw to put them into
 * the views. A redraw before any reload reads uninitialized lateinit strings and throws. Taps open
 * the tee dialog, the half dialog or the ActivityDraviLin screen.
 */
package com.fenvelor.android.golttona.main.scorecard

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import com.fenvelor.android.custom_view.OutlineTextView
import com.fenvelor.android.golttona.DialogFragmentNine
import com.fenvelor.android.golttona.DialogFragmentTee
import com.fenvelor.android.golttona.game_style.ActivityDraviLin
import com.fenvelor.golttonaF.R

class FragmentHalfParRow : FragmentScorecardView() {
    private var half = 0
    private lateinit var halfTotal: OutlineTextView
    private lateinit var total: TextView
    private lateinit var halfTotalPar: String
    private lateinit var totalPar: String
    /**
     * Text shown in half 0's total cell in place of a par; it starts empty, so that cell is blank
     * until setStatusString is called.
     */
    private var status = ""
    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment reaches STARTED. The result callback is empty, so whatever
     * ActivityDraviLin returns is ignored.
     */
    private val startForResult = registerForActivityResult( ActivityResultContracts.StartActivityForResult()) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val args = arguments
        if (args != null) {
            half = args.getInt(FragmentHalfParRow::class.java.name, 0)
        }

        // Children are added only on a fresh create; after recreation the child fragment manager
        // restores them, and adding them again would duplicate every hole cell.
        if(savedInstanceState == null) {
            val ft = childFragmentManager.beginTransaction()
            val count = getApp()!!.roundData!!
                .ccData!!.getHoleCount(half)
            for(i in 0 until count){
                ft.add(R.id.hole_par, FragmentHalfParRowPar.newInstance(half, i))
            }
            ft.commit()
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val rootView = inflater.inflate(R.layout.fragment_scorecard_half_par, container, false)
        halfTotal = rootView.findViewById(R.id.par_half_total)
        total = rootView.findViewById(R.id.par_total)
        total.isSelected = true

        // Half 0's total cell holds the status text instead of a number, so it gets the status
        // text size, applied in pixels from the dimension.
        if(half == 0){
            total.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.status_text_size))
        }

        rootView.findViewById<View>(R.id.par_title).setOnClickListener {
            DialogFragmentTee.showDialog(this)
        }
        rootView.findViewById<View>(R.id.hole_half_total).setOnClickListener {
            // The dialog is given a one-based half, so half 0 is passed as 1.
            DialogFragmentNine.showDialog(this, half + 1)
        }


        rootView.findViewById<View>(R.id.par_total_Layout).setOnClickListener {
            onClickDraviLin()
        }

        return rootView

    }

    private fun onClickDraviLin() {
        val startDraviLin = Intent(context, ActivityDraviLin::class.java)
        startForResult.launch(startDraviLin)
    }

    override fun reload() {
        halfTotalPar = getHalfTotalPar()
        totalPar = getTotalPar()
    }


    /**
     * Stores the new status only when it differs; it neither reloads nor redraws, so the change
     * appears after the next reload and redraw.
     */
    fun setStatusString(status:String) {
        if (this.status == status) {
            return
        }
        this.status = status

    }

    override fun redraw() {

        halfTotal.setText(halfTotalPar)
        total.setText(totalPar)
    }

    private fun getHalfTotalPar() : String{
        val par = getApp()!!.roundData!!.ccData!!.getTotalPar(half)
        return if(par==0) "" else par.toString()
    }

    /**
     * For any half other than 0, a course total par of 72 gives "72" and a par of 0 gives ""; for
     * half 0 the status string is returned unchanged.
     */
    private fun getTotalPar() : String{
        var status = status
        if(half != 0){
            val par = getApp()!!.roundData!!.ccData!!.getTotalPar()
            status = if(par==0) "" else par.toString()
        }
        return status
    }

    companion object {

        fun newInstance(half: Int): FragmentHalfParRow {
            val frag = FragmentHalfParRow()
            val args = Bundle()
            args.putInt(FragmentHalfParRow::class.java.name, half)
            frag.arguments = args
            return frag
        }
    }
}
