/*
 * Shows the number of one hole within a half. The half and hole index travel in the arguments
 * under keys made of the class name plus a suffix. reload turns them into the course's hole
 * number, and redraw puts that text into the view bound in onCreateView, so reload must come first
 * or reading the lateinit string throws.
 */
package com.fenvelor.android.golttona.main.scorecard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.fenvelor.android.custom_view.OutlineTextView
import com.fenvelor.golttonaF.R

class FragmentHalfHoleNoRowHole : FragmentScorecardView() {
    private val HALF = "_half"
    private val HOLE_INDEX = "_holeIndex"
    private var half = 0
    private var holeIndex = 0
    private lateinit var holeNo: OutlineTextView
    private lateinit var holeNoString: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            args.getInt(FragmentHalfHoleNoRowHole::class.java.name + HALF, 0).let { half = it }
            // Absent arguments leave both values at 0, which is the first hole of the first half.
            args.getInt(FragmentHalfHoleNoRowHole::class.java.name + HOLE_INDEX, 0).let { holeIndex = it }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_scorecard_half_title_hole, container, false).apply {
            holeNo = findViewById(R.id.holeNo)
        }

    override fun reload() {
        holeNoString = getHoleNo()
    }

    override fun redraw() {
        holeNo.text = holeNoString
    }

    /**
     * Numbers count up from the half's start hole: with start hole 10 and holeIndex 2, the cell
     * reads "12".
     */
    private fun getHoleNo() = (app.roundData.ccData.getStartHole(half) + holeIndex).toString()

    companion object {
        fun newInstance(half: Int, holeIndex: Int): FragmentHalfHoleNoRowHole {
            return FragmentHalfHoleNoRowHole()
                .also { hole ->
                    val args = Bundle().apply {
                        putInt(FragmentHalfHoleNoRowHole::class.java.name + hole.HALF, half)
                        putInt(FragmentHalfHoleNoRowHole::class.java.name + hole.HOLE_INDEX, holeIndex)
                    }
                    hole.arguments = args
                }
        }
    }
}
