/*
 * Shows one hole's number as text. onCreateView reads the half and hole indices from its arguments
 * and shows courseData.h(halfIndex) plus holeIndex, so if h returns 10 and holeIndex is 2 the text
 * reads 12. The fragment has no onResult, so the text is set once and does not change when
 * settings change.
 */
package handicap

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.dialog2.BaseAppFragment
import com.fenvelor.android.golttona.ApplicationGolfine
import com.fenvelor.golttonaF.R

class HandicapHoleNoFragment : BaseAppFragment() {

    lateinit var mHoleNoView: TextView
    var halfIndex = 0
    var holeIndex = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.fragment_hdcp_system_setting_hole_no,
            container,
            false
        )

        val args = arguments
        if (args != null) {
            this.halfIndex = args.getInt("HalfIndex", 0)
            this.holeIndex = args.getInt("HoleIndex", 0)
        }

        mHoleNoView = view.findViewById(R.id.txtNo)
        val app = requireActivity().application as ApplicationGolfine
        val holeBase = app.appComponent().courseData.h(halfIndex)
        mHoleNoView.text = (holeBase + holeIndex).toString()

        return view
    }

}
