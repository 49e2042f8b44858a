/*
 * Shows the yardage of one hole as a cell inside a half's yard row. onCreate reads half and
 * holeIndex and picks the text color from them. onCreateView applies that color and opens the hole
 * dialog on a tap. reload then redraw, in that order, move the yard from app.roundData.ccData onto
 * the view.
 */
package com.fenvelor.android.golttona.main.scorecard

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.fenvelor.android.golttona.DialogFragmentHole
import com.fenvelor.golttonaF.R

class FragmentHalfYardRowYard: FragmentScorecardView() {

    companion object {
        fun newInstance(half: Int, holeIndex: Int): FragmentHalfYardRowYard {
            return FragmentHalfYardRowYard().apply {
                arguments = Bundle().apply {
                    putInt(FragmentHalfYardRowYard::class.java.name + HALF, half)
                    putInt(FragmentHalfYardRowYard::class.java.name + HOLE_INDEX, holeIndex)
                }
            }
        }
    }

    private val HALF = "_half"
    private val HOLE_INDEX = "_holeIndex"

    private var half: Int = 0
    private var holeIndex: Int = 0
    private var miYardTextColor: Int = 0

    private lateinit var yard: TextView
    private lateinit var yardValue: String


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            half = it.getInt(this::class.java.name + HALF, 0)
            holeIndex = it.getInt(this::class.java.name + HOLE_INDEX, 0)
            // The cast relies on the fragment being attached, which is true during onCreate.
            val context = context as Context
            // Colors alternate by the parity of half + holeIndex: half 1 with hole 2 sums to 3 and
            // gets the sub color, while half 0 with hole 2 sums to 2 and gets the main color.
            miYardTextColor = if ((half + holeIndex) % 2 == 0) {
                ContextCompat.getColor(context, R.color.yard_text_color)
            } else {
                ContextCompat.getColor(context, R.color.yard_text_sub_color)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_scorecard_half_yard_hole, container, false)
        yard = view.findViewById(R.id.holeYard)
        yard.setTextColor(miYardTextColor)
        val root:View = view.findViewById(R.id.hole_yard_root)
        root.setOnClickListener {
            DialogFragmentHole.showDialog(this@FragmentHalfYardRowYard, half, holeIndex)
        }

        return view
    }

    override fun reload() {
        yardValue = getYard()
    }

    override fun redraw() {
        yard.text = yardValue
    }

    private fun getYard(): String {
        val ccData = app.roundData.ccData
        val yrd = ccData.getHoleData(half, holeIndex).yrd
        // A zero or negative yardage shows as a blank cell instead of a number.
        return if (yrd <= 0) "" else yrd.toString()
    }
}
