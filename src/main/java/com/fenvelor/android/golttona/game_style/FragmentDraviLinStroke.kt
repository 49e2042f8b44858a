/*
 * Shows the rate and opponent settings for the game style keyed by miDraviLin. onCreate adds or
 * recovers the opponent child fragment, and onCreateView wires the rate button to its dialog.
 * setScreen fills the rate from the application's round data and refreshes the child, and runs
 * again whenever recMessage gets 9910.
 */
package com.fenvelor.android.golttona.game_style

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.fenvelor.android.golttona.ApplicationGolfine
import com.fenvelor.android.golttona.FragmentBase
import com.fenvelor.golttonaF.R
import java.util.Locale

class FragmentDraviLinStroke : FragmentBase() {
    var flgSelOpponent: FragmentDraviLinSelOpponent? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().apply {
                flgSelOpponent = FragmentDraviLinSelOpponent.newInstance(miDraviLin)
                add(R.id.linSelOpponent, flgSelOpponent!!)
                commit()
            }
        } else {
            // The as? cast leaves flgSelOpponent null if no matching child was restored.
            flgSelOpponent = childFragmentManager.findFragmentById(R.id.linSelOpponent) as? FragmentDraviLinSelOpponent
        }
    }

    override fun recMessage(msg: Int, param: Any?) {
        when (msg) {
            // Needs onCreateView to have set rootView first.
            9910 -> setScreen(rootView)
        }
    }

    companion object {
        var miDraviLin = 0
        fun newInstance() = FragmentDraviLinStroke()
    }

    private lateinit var rootView: View
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_game_style_stroke, container, false).also { v ->
            v.findViewById<View>(R.id.btnRate).setOnClickListener {
                DialogFragmentRate.showDialog(this, miDraviLin)
            }

            setScreen(v)
        }
        return rootView
    }

    /**
     * Also called from onCreateView, when the child's view may not exist yet, in which case the
     * child receives null.
     */
    private fun setScreen(v: View) {
        //  レート
        val dRate = (requireActivity().application as ApplicationGolfine).roundData.getGameRate(miDraviLin)
        // Two decimals in the default locale, so 1.5 shows as "1.50" or "1,50".
        v.findViewById<Button>(R.id.btnRate).text = String.format(
            Locale.getDefault(),
            "%.02f",
            dRate)

        //  対戦相手
        flgSelOpponent?.setScreen(flgSelOpponent?.view)
    }
}
