/*
 * Builds a settings screen for one game (index miDraviLin) with a rate button, five medal-point
 * buttons and four player checkboxes, each checkbox paired with a net-score label. onCreateView
 * inflates the layout, collects the views into index-ordered lists, wires their listeners and then
 * calls setScreen, which reads everything from the application's roundData. A list position
 * doubles as the data index: medal index for getOlympicMedalPoint and player index for
 * getPlayerData and getNetScoreString. Ticking a player writes olympicCompetitiors back to
 * roundData and refreshes every net score, while message 9910 rereads the whole screen.
 */
package com.fenvelor.android.golttona.game_style

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView

import com.fenvelor.android.golttona.ApplicationGolfine
import com.fenvelor.android.golttona.FragmentBase
import com.fenvelor.android.golttona.engin.round_data.RoundData
import com.fenvelor.android.utils.StringUtils.StringUtils
import com.fenvelor.android.utils.UIUtils
import com.fenvelor.golttonaF.R

import java.util.Locale
import java.util.Objects

class FragmentDraviLinOlympic : FragmentBase() {

    private lateinit var mView: View

    private lateinit var medalViews: ArrayList<Button>
    private lateinit var chkPlayer: ArrayList<CheckBox>
    private lateinit var txtPoint: ArrayList<TextView>

    // **********************************************************************************
    // Public Companion Object
    // **********************************************************************************
    companion object {
        // Game index passed to the rate dialog, getGameRate and getNetScoreString; as a companion
        // var it is shared by every instance of this fragment.
        var miDraviLin: Int = 5

        fun newInstance() = FragmentDraviLinOlympic()
    }

// **********************************************************************************
// Public Event
// **********************************************************************************
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        val view = inflater.inflate(R.layout.fragment_game_style_olympic, container, false)
        // Kept so recMessage can redraw without being handed a view.
        mView = view

        // 率設定ボタン
        view.findViewById<View>(R.id.btnRate).setOnClickListener {
            DialogFragmentRate.showDialog(this@FragmentDraviLinOlympic, miDraviLin)
        }

        medalViews = ArrayList()
        // The order here fixes the medal index used by onClickPoint and setMedalPointButtonText,
        // e.g. btnSilverPoint is index 2.
        medalViews.addAll(
            arrayOf<Button>(
                view.findViewById<Button>(R.id.btnDiamondPoint),
                view.findViewById<Button>(R.id.btnGoldPoint),
                view.findViewById<Button>(R.id.btnSilverPoint),
                view.findViewById<Button>(R.id.btnBronzePoint),
                view.findViewById<Button>(R.id.btnIronPoint)
            )
        )
        for (v in medalViews) {
            v.setOnClickListener { v1 -> onClickPoint(v1) }
        }

        // 競技者チェック
        chkPlayer = ArrayList()
        // Checkbox order is the player index 0 to 3 and must match the order of txtPoint below,
        // since both are addressed by the same index.
        chkPlayer.addAll(
            arrayOf<CheckBox>(
                view.findViewById<CheckBox>(R.id.chkPlayer1),
                view.findViewById<CheckBox>(R.id.chkPlayer2),
                view.findViewById<CheckBox>(R.id.chkPlayer3),
                view.findViewById<CheckBox>(R.id.chkPlayer4)
            )
        )
        txtPoint = ArrayList()
        txtPoint.addAll(
            arrayOf<TextView>(
                view.findViewById<TextView>(R.id.txtP1Point),
                view.findViewById<TextView>(R.id.txtP2Point),
                view.findViewById<TextView>(R.id.txtP3Point),
                view.findViewById<TextView>(R.id.txtP4Point)
            )
        )
        // Listeners are attached before setScreen runs, so any isChecked change made there goes
        // through onCheckedChangedPlayer; the label visibility is only changed through this path.
        for (v in chkPlayer) {
            v.setOnCheckedChangeListener { buttonView, isChecked ->
                onCheckedChangedPlayer(
                    buttonView,
                    isChecked
                )
            }
        }

        setScreen(view)
        return view
    }

    override fun recMessage(msg: Int, param: Any?) {
        when (msg) {
            // redraw the screen
            9910 -> {
                // Relies on onCreateView having set mView; lateinit throws if this message arrives
                // before the view exists.
                setScreen(mView)
            }
        }
    }

    // ******************************************************************************************
    // Private function
    // ******************************************************************************************
    private fun onClickPoint(v: View) {
        // indexOf gives -1 for a view outside medalViews, which the guard turns into a no-op.
        val i = medalViews.indexOf(v)
        if (i < 0) {
            return
        }
        // The dialog receives the medal index, 0 for diamond through 4 for iron.
        DialogFragmentMedalPoint.showDialog(this, i)
    }

    private fun onCheckedChangedPlayer(buttonView: CompoundButton, isChecked: Boolean) {
        // No range check: only the checkboxes in chkPlayer get this listener, so the index is 0 to
        // 3.
        val i: Int = chkPlayer.indexOf(buttonView)

        txtPoint[i].visibility = if (isChecked) View.VISIBLE else View.GONE

        // requireNonNull guards the null case, then the cast throws ClassCastException if the
        // application is another type.
        val app = Objects.requireNonNull(
            requireActivity().application,
            "null cannot be cast to non-null type com.fenvelor.android.golttona.ApplicationGolfine"
        ) as ApplicationGolfine
        val roundData = app.roundData

        // The flag is stored before setNetScore so the recomputed scores see the new selection.
        roundData.getPlayerData(i).olympicCompetitiors = isChecked
        setNetScore(roundData)
    }

    private fun setScreen(view: View) {
        val app = Objects.requireNonNull(
            requireActivity().application,
            "null cannot be cast to non-null type com.fenvelor.android.golttona.ApplicationGolfine"
        ) as ApplicationGolfine
        val roundData = app.roundData

        //----------------------------------------------------------------------------------
        // 率
        //----------------------------------------------------------------------------------
        val fRate = roundData.getGameRate(miDraviLin)
        val btnRate = view.findViewById<Button>(R.id.btnRate)
        // Two decimals with the device locale's separator, e.g. a rate of 1.5 shows as "1.50" or
        // "1,50".
        btnRate.text = String.format(
            Locale.getDefault(),
            "%.02f", fRate
        )

        //----------------------------------------------------------------------------------
        // 競技者
        //----------------------------------------------------------------------------------

        // 競技者名
        for (i in chkPlayer.indices) {
            // Reads players 0 to 3, so roundData must hold at least four players.
            chkPlayer[i].text = roundData.getPlayerData(i).name
            // Setting isChecked fires the listener when the state changes, which writes the same
            // value back and refreshes the scores.
            chkPlayer[i].isChecked = roundData.getPlayerData(i).olympicCompetitiors
        }

        //----------------------------------------------------------------------------------
        // メダルPT
        //----------------------------------------------------------------------------------
        for (btn in medalViews) {
            // Each button looks up its own medal index, so the order of this loop does not matter.
            setMedalPointButtonText(btn)
        }

        //----------------------------------------------------------------------------------
        // ネットスコア
        //----------------------------------------------------------------------------------
        setNetScore(roundData)
    }

    private fun setNetScore(roundData: RoundData) {
        for (i in txtPoint.indices) {
            // Every label is refreshed, including hidden ones, wrapping the zero-suppressed score
            // in brackets.
            UIUtils.setText(
                txtPoint[i], "[" + StringUtils.ZeroSuppress(
                    roundData.getNetScoreString(
                        miDraviLin, i
                    )
                ) + "]"
            )
        }
    }

    private fun setMedalPointButtonText(btn: Button) {
        // Buttons not in medalViews are left unchanged.
        val i = medalViews.indexOf(btn)
        if (i < 0) {
            return
        }

        val app = Objects.requireNonNull(
            requireActivity().application,
            "null cannot be cast to non-null type com.fenvelor.android.golttona.ApplicationGolfine"
        ) as ApplicationGolfine
        val roundData = app.roundData

        val nPt = roundData.getOlympicMedalPoint(i)
        // Positive points get an explicit plus sign: 3 shows "+3", while 0 shows "0" and -2 shows
        // "-2".
        btn.text = if (nPt > 0) "+$nPt" else nPt.toString()
    }
}
