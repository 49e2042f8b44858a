/*
 * Builds a scorecard section as a stack of child row fragments. On first creation onCreate adds
 * title, par, yard, score and handicap fragments in one transaction and passes holeNumber to each
 * as its row, half or tee index. On recreation it only restores holeNumber, because the child
 * fragment manager brings the children back by itself.
 */
package app.scorecard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenvelor.golttonaF.R

class ScorecardHalfFragment : GolfFragment() {
    var holeNumber = 0
    private val stateKey: String = "FragmentHalf"

    init {
        // This is set before onCreate runs, so BaseAppFragment does not register this fragment as
        // a result listener.
        autoRegister = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(stateKey, holeNumber)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            holeNumber = savedInstanceState.getInt(stateKey, 0)
            savedInstanceState.clear()
            val fragmentScorecard =
                childFragmentManager.findFragmentById(R.id.hole_par_row) as ParRowFragment
            return
        } else {
            // The caller must set holeNumber before this fragment is created, because the value at
            // this point is what every child receives.
            val t = childFragmentManager.beginTransaction()
            // titleRow
            val titleRow = TitleRowFragment()
            titleRow.setRowIndex(holeNumber)
            t.add(R.id.hole_no_row, titleRow)
            // parRow
            val parRow = ParRowFragment()
            parRow.setHalf(holeNumber)
            t.add(R.id.hole_par_row, parRow)
            // YardRow
            val yardRow = HalfYardFragment()
            yardRow.setTeeIndex(holeNumber)
            t.add(R.id.hole_yard_row, yardRow)
            // scoreArea
            val scoreArea = ScoreAreaFragment()
            scoreArea.halfValue = holeNumber
            t.add(R.id.score_area, scoreArea)
            // hdcpRow
            val hdcpRow = HdcpRowFragment()
            hdcpRow.setHalf(holeNumber)
            t.add(R.id.hdcp_row, hdcpRow)
            t.commit()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_scorecard_half, container, false)
    }
}
