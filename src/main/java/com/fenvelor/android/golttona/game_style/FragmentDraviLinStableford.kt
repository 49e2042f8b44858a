/*
 * Shows a game-style settings screen with a rate button, an opponent selector hosted as a child
 * fragment, and seven buttons that each open a dialog for the points given to one score. onCreate
 * adds or recovers the child. onCreateView builds the views and calls setScreen, and message 9910
 * calls setScreen again to reload everything from the application's round data. setScreen reads
 * mvPoint and rootView, which only onCreateView sets.
 */
package com.fenvelor.android.golttona.game_style

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.fenvelor.android.golttona.ApplicationGolfine
import com.fenvelor.android.golttona.FragmentBase
import com.fenvelor.golttonaF.R
import java.util.Locale

class FragmentDraviLinStableford : FragmentBase() {
    /**
     * Stays null if the restored child is missing or of another type; setScreen then skips the
     * opponent refresh.
     */
    private var flgSelOpponent: FragmentDraviLinSelOpponent? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On recreation the framework restores the child itself, so none is added here and the
        // restored child is looked up instead, for the opponent refresh in setScreen.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().apply {
                flgSelOpponent = FragmentDraviLinSelOpponent.newInstance(miDraviLin)
                add(R.id.linSelOpponent, flgSelOpponent!!)
                commit()
            }
        } else {
            flgSelOpponent = childFragmentManager.findFragmentById(R.id.linSelOpponent) as? FragmentDraviLinSelOpponent
        }
    }

    override fun recMessage(msg: Int, param: Any?) {
        when (msg) {
            // rootView is lateinit, so this message must not arrive before onCreateView has run.
            9910 -> setScreen(rootView)
        }
    }

    companion object {
        /**
         * Game-style key shared by every instance; it is passed to the child, the rate dialog and
         * getGameRate.
         */
        var miDraviLin = 3
        fun newInstance() = FragmentDraviLinStableford()
    }

    private lateinit var rootView: View
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_game_style_stableford, container, false).also { v ->
            v.findViewById<View>(R.id.btnRate).setOnClickListener {
                DialogFragmentRate.showDialog(this, miDraviLin)
            }

            //  スコアの項目を表示
            val mvName = resources.getStringArray(R.array.array_score_long_name)
            // Seven labels in score order; entry i of mvName goes to label i, so the array needs
            // at least seven entries.
            val mvTxtPoint = arrayOf(
                v.findViewById<TextView>(R.id.txtN3),
                v.findViewById<TextView>(R.id.txtN2),
                v.findViewById<TextView>(R.id.txtN1),
                v.findViewById<TextView>(R.id.txt0),
                v.findViewById<TextView>(R.id.txtP1),
                v.findViewById<TextView>(R.id.txtP2),
                v.findViewById<TextView>(R.id.txtP3))
            for (i in mvTxtPoint.indices) {
                mvTxtPoint[i].text = mvName[i]
            }

            mvPoint = arrayListOf(
                v.findViewById(R.id.btnPointN3),
                v.findViewById(R.id.btnPointN2),
                v.findViewById(R.id.btnPointN1),
                v.findViewById(R.id.btnPoint0),
                v.findViewById(R.id.btnPointP1),
                v.findViewById(R.id.btnPointP2),
                v.findViewById(R.id.btnPointP3)
            )
            for (btn in mvPoint) {
                btn.setOnClickListener {
                    // indexOf gives the button's position, 0 to 6, which the dialog receives as
                    // the score index.
                    DialogFragmentStablefordPoint.showDialog(this, mvPoint.indexOf(it))
                }
            }

            // Runs only after mvPoint is filled, because setScreen reads it.
            setScreen(v)
        }
        return rootView
    }

    private fun setScreen(v: View) {
        val rd = (requireActivity().application as ApplicationGolfine).roundData

        //  レート
        v.findViewById<Button>(R.id.btnRate).text = String.format(
            Locale.getDefault(),
            "%.02f",
            rd.getGameRate(miDraviLin))

        //  対戦相手
        flgSelOpponent?.setScreen(flgSelOpponent?.view)

        //  ポイント
        val iBase = rd.minStablefordScore
        // Button i shows the points for score iBase + i, so with iBase -3 button 0 covers -3 and
        // button 6 covers 3. Positive points get a plus sign, so 2 shows as "+2", while 0 and -1
        // print unchanged.
        for (i in 0..mvPoint.lastIndex) {
            val iPoint = rd.getStablefordPoint(iBase + i)
            mvPoint[i].text = if (iPoint > 0) {
                "+$iPoint"
            } else {
                iPoint.toString()
            }
        }
    }

    private lateinit var mvPoint: ArrayList<Button>
}
