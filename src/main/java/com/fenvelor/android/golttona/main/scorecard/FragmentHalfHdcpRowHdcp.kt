/*
 * Shows the handicap of a single hole, chosen by half and hole index. reload reads the value from
 * the course data into hdcpString, and redraw copies that string into the OutlineTextView. So
 * reload must run before redraw, or reading the lateinit string throws, and onCreateView must also
 * have run so that holeHdcp is bound.
 */
package com.fenvelor.android.golttona.main.scorecard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.fenvelor.android.custom_view.OutlineTextView
import com.fenvelor.golttonaF.R

class FragmentHalfHdcpRowHdcp : FragmentScorecardView() {
    /**
     * These suffixes are appended to the class name to form the two argument keys. newInstance
     * reads them from the new instance, so writing and reading use the same keys.
     */
    private val HALF = "_half"
    private val HOLE_INDEX = "_holeIndex"
    private var half = 0
    private var holeIndex = 0
    private lateinit var holeHdcp: OutlineTextView
    private lateinit var hdcpString: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            args.getInt(FragmentHalfHdcpRowHdcp::class.java.name + HALF, 0).let { half = it }
            args.getInt(FragmentHalfHdcpRowHdcp::class.java.name + HOLE_INDEX, 0).let { holeIndex = it }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_scorecard_half_footer_hdcp, container, false).apply {
            holeHdcp = findViewById(R.id.holeHdcp)
        }

    override fun reload() {
        hdcpString = getHdcp()
    }

    override fun redraw() {
        holeHdcp.text = hdcpString
    }

    private fun getHdcp(): String {
        val hdcp = app.roundData.ccData.getHoleData(half, holeIndex).hdcp
        // A handicap of 0 is shown as a blank cell: 0 gives "" and 7 gives "7".
        return if (hdcp == 0) "" else hdcp.toString()
    }

    companion object {
        fun newInstance(half: Int, holeIndex: Int): FragmentHalfHdcpRowHdcp {
            return FragmentHalfHdcpRowHdcp()
                .also { hdcp ->
                    val args = Bundle().apply {
                        putInt(FragmentHalfHdcpRowHdcp::class.java.name + hdcp.HALF, half)
                        putInt(FragmentHalfHdcpRowHdcp::class.java.name + hdcp.HOLE_INDEX, holeIndex)
                    }
                    hdcp.arguments = args
                }
        }
    }
}
