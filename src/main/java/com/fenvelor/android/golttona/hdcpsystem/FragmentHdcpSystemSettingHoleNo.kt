/*
 * Displays the number of one hole: the start hole of its half, taken from the shared round data,
 * plus the hole's offset within that half. The indexes come from arguments set by newInstance. The
 * text is set once, when the view is created, and nothing here refreshes it.
 */
package com.fenvelor.android.golttona.hdcpsystem

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.fenvelor.android.golttona.ApplicationGolfine
import com.fenvelor.android.golttona.FragmentBase
import com.fenvelor.golttonaF.R

class FragmentHdcpSystemSettingHoleNo : FragmentBase() {

    /**
     * Both indexes default to 0 when arguments are absent.
     */
    private var halfIndex = 0
    private var holeIndex = 0
    private lateinit var mHoleNoView: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_hdcp_system_setting_hole_no,
            container, false)

        val args = arguments
        if (args != null) {
            halfIndex = args.getInt(HALF_INDEX, 0)
            holeIndex = args.getInt(HOLE_INDEX, 0)
        }

        mHoleNoView = view.findViewById(R.id.txtNo)

        setScreen()

        return view
    }

    private fun setScreen() {
        //初期値の設定
        val app = requireActivity().application as ApplicationGolfine
        // The hole index is added as an offset to the start hole. For example, a start hole of 10
        // with holeIndex 2 shows "12", and holeIndex 0 shows the start hole itself.
        mHoleNoView.text = (app.roundData.ccData.getStartHole(halfIndex) +
            holeIndex).toString()
    }

    companion object {
        private const val HALF_INDEX = "HalfIndex"
        private const val HOLE_INDEX = "HoleIndex"

        /**
         * The keys have the same strings as in the blind-hole fragment, but they are separate
         * private constants.
         */
        fun newInstance(halfIndex: Int, holeIndex: Int) : FragmentHdcpSystemSettingHoleNo {
            val fragment = FragmentHdcpSystemSettingHoleNo()
            val args = Bundle()
            args.putInt(HALF_INDEX, halfIndex)
            args.putInt(HOLE_INDEX, holeIndex)

            fragment.arguments = args
            return fragment
        }
    }

}
