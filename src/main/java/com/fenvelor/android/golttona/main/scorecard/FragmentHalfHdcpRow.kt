/*
 * Lays out the handicap row for one half by adding one per-hole handicap fragment to the hole_hdcp
 * container for every hole the course data reports in that half.
 */
package com.fenvelor.android.golttona.main.scorecard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.fenvelor.golttonaF.R

class FragmentHalfHdcpRow : FragmentScorecardView() {
    private var half = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        half = arguments?.getInt(FragmentHalfHdcpRow::class.java.name, 0) ?: 0

        // This is skipped when state is restored, because the fragment manager brings back the
        // existing children and adding them again would duplicate every cell.
        if (savedInstanceState == null) {
            with (childFragmentManager.beginTransaction()) {
                // With nine holes in the half, this adds hole indexes 0 through 8 in that order,
                // all in the same transaction.
                for (holeIndex in 0 until app.roundData.ccData.getHoleCount(half)) {
                    add(R.id.hole_hdcp, FragmentHalfHdcpRowHdcp.newInstance(half, holeIndex))
                }
                commit()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_scorecard_half_footer, container, false)

    companion object {
        fun newInstance(half: Int): FragmentHalfHdcpRow {
            return FragmentHalfHdcpRow()
                .also { row ->
                    val args = Bundle().apply {
                        putInt(FragmentHalfHdcpRow::class.java.name, half)
                    }
                    row.arguments = args
                }
        }
    }
}
