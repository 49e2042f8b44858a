/*
 * Builds the title row for one half: one hole-number fragment per hole, plus a label cell and the
 * half's course name. reload computes the label and the course name from the round's course data,
 * and redraw writes them into the views found in onCreateView. So both onCreateView and reload
 * must run before redraw.
 */
package com.fenvelor.android.golttona.main.scorecard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.fenvelor.android.custom_view.OutlineTextView
import com.fenvelor.golttonaF.R

class FragmentHalfHoleNoRow : FragmentScorecardView() {
    private var half = 0
    private lateinit var totalString: String
    private lateinit var courseNameString: String
    private lateinit var totalView: OutlineTextView
    private lateinit var courseNameView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        half = arguments?.getInt(FragmentHalfHoleNoRow::class.java.name, 0) ?: 0

        // Children are added only on first creation; after a restore the fragment manager brings
        // the existing ones back.
        if (savedInstanceState == null) {
            with (childFragmentManager.beginTransaction()) {
                for (holeIndex in 0 until app.roundData.ccData.getHoleCount(half)) {
                    add(R.id.title_hole, FragmentHalfHoleNoRowHole.newInstance(half, holeIndex))
                }
                commit()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_scorecard_half_title, container, false).apply {
            // Total
            totalView = findViewById(R.id.total)
            // 表示するコース
            courseNameView = findViewById(R.id.courseName)
            // A TextView runs a marquee only while it is selected, so this matters if the layout
            // gives the course name marquee ellipsizing.
            courseNameView.isSelected = true
        }

    override fun reload() {
        totalString = getTotalText()
        // コース名
        courseNameString = getCourseNameText()
    }

    override fun redraw() {
        totalView.setText(totalString)
        courseNameView.text = courseNameString
    }

    // 最初のハーフはNet、最後のハーフはTotal、それ以外は空
    private fun getTotalText() = if (half == 0)
        getString(R.string.net)
    else
        when (half) {
            app.roundData.ccData.halfCount - 1 -> getString(R.string.total)
            else -> ""
        }

    private fun getCourseNameText() =
        app.roundData.ccData.getCourseName(half)

    companion object {
        fun newInstance(half: Int): FragmentHalfHoleNoRow {
            return FragmentHalfHoleNoRow()
                .also { row ->
                    val args = Bundle().apply {
                        putInt(FragmentHalfHoleNoRow::class.java.name, half)
                    }
                    row.arguments = args
                }
        }
    }
}
