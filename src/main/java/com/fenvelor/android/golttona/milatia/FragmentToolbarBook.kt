/*
 * Fills the title area for the current round and wires the host activity's toolbar. onCreateView
 * inflates the layout, sets the toolbar's back icon to finish the activity and calls setScreen.
 * setScreen reads the app-wide RoundData from ApplicationGolfine, shows the club name and play
 * date, and hides the memo and competition blocks when their text is empty. recMessage runs
 * setScreen again for messages 2900 and 9910, so the header follows changes to that shared round
 * data.
 */
package com.fenvelor.android.golttona.milatia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.fenvelor.android.golttona.ApplicationGolfine
import com.fenvelor.android.golttona.FragmentBase
import com.fenvelor.android.golttona.engin.round_data.RoundData
import com.fenvelor.android.utils.UIUtils
import com.fenvelor.golttonaF.R

class FragmentToolbarBook : FragmentBase() {

    companion object {
        fun newInstance(): FragmentToolbarBook {
            return FragmentToolbarBook()
        }
    }

    // ***** declare global *****
    private lateinit var rootView: View

    // ***** default function *****
    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        rootView = inflater.inflate(R.layout.fragment_app_title, container, false)

        // The toolbar is looked up in the activity, not in rootView, so the host layout must
        // contain it.
        val toolbar = requireActivity().findViewById<Toolbar>(R.id.my_awesome_toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_back)
        toolbar.setNavigationOnClickListener { // Handle navigation icon press
            requireActivity().finish()
        }

        setScreen(rootView)

        return rootView
    }

    /**
     * Other message numbers are ignored.
     */
    override fun recMessage(msg: Int, param: Any?) {
        when (msg) {
            2900, 9910 -> {
                setScreen(rootView)
            }
        }
    }

    private fun setScreen(view: View) {
        val roundData: RoundData = (requireActivity().application as ApplicationGolfine).getRoundData()
        var ll: View

        val txtCCName   = view.findViewById<TextView>(R.id.txtCCName)
        val txtMemo     = view.findViewById<TextView>(R.id.txtMemo)
        val txtCompe    = view.findViewById<TextView>(R.id.txtCompetition)
        val txtPlayDate = view.findViewById<TextView>(R.id.txtPlayDate)

        UIUtils.setText(txtCCName, roundData.getCCData().getCCName())

        val sMemo = roundData.getMemo()
        ll = view.findViewById<View>(R.id.linMemo)
        // The whole linMemo block is hidden when the memo is empty, not just its text.
        ll.visibility = if (0 == sMemo.length) View.GONE else View.VISIBLE
        UIUtils.setText(txtMemo, sMemo)

        val sCompe = roundData.getCompeName()
        ll = view.findViewById<View>(R.id.linCompe)
        ll.visibility = if (0 == sCompe.length) View.GONE else View.VISIBLE
        UIUtils.setText(txtCompe, sCompe)

        UIUtils.setText(txtPlayDate, roundData.getPlayDateString())
    }
}
