/*
 * Builds the yard row for one half of the scorecard: a tee-name title, the half's yard total, a
 * last cell, and one child cell per hole. onCreate reads the half and, on a fresh start only, adds
 * a FragmentHalfYardRowYard for each hole of that half into the hole_yard container. onCreateView
 * binds the text views and wires the title cells to the tee and nine dialogs and to the handicap
 * system screen. reload gathers the three strings from app.roundData and redraw writes them, so
 * reload must come first.
 */
package com.fenvelor.android.golttona.main.scorecard

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts

import com.fenvelor.android.custom_view.OutlineTextView
import com.fenvelor.android.golttona.DialogFragmentNine
import com.fenvelor.android.golttona.DialogFragmentTee
import com.fenvelor.android.golttona.hdcpsystem.ActivityHdcpSystem
import com.fenvelor.golttonaF.R

class FragmentHalfYardRow : FragmentScorecardView() {

    companion object {
        fun newInstance(half: Int) : FragmentHalfYardRow {
            return FragmentHalfYardRow().apply {
                arguments = Bundle().apply {
                    putInt(FragmentHalfYardRow::class.java.name, half)
                }
            }
        }
    }

    private var half: Int = 0

    private lateinit var yardTitle: TextView
    private lateinit var yardHoleTotal: OutlineTextView
    private lateinit var yardTotal: OutlineTextView

    private lateinit var teeNameString: String
    private lateinit var totalHalfYardString: String
    private lateinit var totalYardString: String

    /**
     * This is registered as a property initializer because registerForActivityResult must be
     * called before the fragment reaches CREATED; the callback ignores the result.
     */
    private val startForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult? ->
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_scorecard_half_yard, container, false)

        yardTitle = view.findViewById(R.id.yard_title)
        // A TextView set to marquee ellipsizing scrolls its text only while it is selected.
        yardTitle.isSelected = true
        yardHoleTotal = view.findViewById(R.id.yard_half_total)
        yardTotal = view.findViewById(R.id.yard_total)

        // This local hides the yardTitle field and binds the use_tee_name cell, so the tap target
        // is a different view from the one that shows the tee name.
        val yardTitle:View = view.findViewById(R.id.use_tee_name)
        yardTitle.setOnClickListener {
            DialogFragmentTee.showDialog(this@FragmentHalfYardRow)
        }

        val teeTotal:View = view.findViewById(R.id.hole_half_total)
        teeTotal.setOnClickListener {
            // The nine dialog receives half + 1, so half 0 is passed as 1.
            DialogFragmentNine.showDialog(this@FragmentHalfYardRow, half + 1)
        }

        val hdcpSystemTitle:View = view.findViewById(R.id.hdcp_system_title)
        hdcpSystemTitle.setOnClickListener {
            val intent = Intent(context, ActivityHdcpSystem::class.java)
            startForResult.launch(intent)
        }

        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            half = it.getInt(this::class.java.name, 0)
        }

        // Children are added only on a fresh start, because after a restore the child fragment
        // manager recreates them and adding them again would duplicate every hole cell. A hole
        // count of 0 gives an empty range, so nothing is added before the commit.
        if (savedInstanceState == null) {
            val transaction = childFragmentManager.beginTransaction()
            val holeCount: Int = app.roundData.ccData.getHoleCount(half)
            for (hole in 0..holeCount - 1) {
                val fragment =
                    FragmentHalfYardRowYard.newInstance(half, hole)
                transaction.add(R.id.hole_yard, fragment)
            }
            transaction.commit()
        }
    }

    override fun reload() {
        teeNameString = getTeeName()
        totalHalfYardString = getTotalHalfYardString()
        totalYardString = getTotalYardString()
    }

    override fun redraw() {
        yardTitle.text = teeNameString
        yardHoleTotal.text = totalHalfYardString
        yardTotal.text = totalYardString
    }

    private fun getTeeName(): String {
        val ccData = app.roundData.ccData
        // A blank tee name, including one made only of spaces, falls back to the hole_yard string
        // resource.
        var teeName = ccData.getUseTeeName(half).trim()
        if (teeName.isEmpty()) {
            teeName = getString(R.string.hole_yard)
        }
        return teeName
    }
    private fun getTotalHalfYardString(): String {
        val ccData = app.roundData.ccData
        return ccData.getTotalYrdString(half)
    }
    private fun getTotalYardString(): String {
        val roundData = app.roundData
        val ccData = roundData.ccData
        // Half 0 shows the handicap system's short name in the last cell, and every other half
        // shows the course's total yardage.
        return if (half == 0) roundData.handycapSystem.handycapSystemShortName else ccData.totalYrdString
    }
}
