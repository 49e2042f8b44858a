/*
 * Shows and edits the Olympic scoring settings for the scorecard held by the application object.
 * onCreateView inflates the layout, collects the five medal buttons, four player checkboxes and
 * four point texts, and wires their listeners. refreshAll then fills the style-5 factor, player
 * names and selection flags, and medal place points, and finishes with refreshTotals. Request code
 * 9910 in onResult repeats refreshAll on the stored view.
 */
package app.dravilin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import app.dialog2.BaseAppFragment
import app.shot.ShotCheckListener
import app.ui.TextBinder
import com.fenvelor.android.golttona.ApplicationGolfine
import com.fenvelor.golttonaF.R
import golf.score.Scorecard2
import java.util.Locale

// Olympic(올림픽) 게임 방식 세부 설정 화면
class OlympicFragment : BaseAppFragment() {

    lateinit var mView: View
    /**
     * Order is diamond, gold, silver, bronze, iron; entry i shows placePoints[i].
     */
    lateinit var medalViews: ArrayList<Button>
    /**
     * Entry i shows player i from the scorecard.
     */
    lateinit var chkPlayer: ArrayList<CheckBox>
    /**
     * Entry i shows the style-5 score of player i.
     */
    lateinit var txtPoint: ArrayList<TextView>

    fun refreshTotals(scorecard: Scorecard2) {
        for (idx in 0 until txtPoint.size) {
            val playerText = txtPoint[idx]
            // Gets the formatted score for style 5 and player idx, then passes it through c9.b_2.c
            // and wraps the result in square brackets.
            val scoreText = scorecard.formatPlayerScore(5, idx)
            scoreText.apply {
                TextBinder.setText(playerText, "[${c9.b_2.c(this)}]")
            }
        }
    }

    fun refreshAll(rootView: View) {
        val pro = (requireActivity().application as ApplicationGolfine)
        val mScorecard = pro.scorecard

        // The same style-5 factor is printed with two decimals in the current locale.
        val factor = mScorecard.getStyleFactor(5)
        rootView.findViewById<Button>(R.id.btnRate).apply {
            text = "%.02f".format(Locale.getDefault(), factor)
        }

        for (idx in 0 until chkPlayer.size) {

            val player = mScorecard.getPlayer(idx)
            chkPlayer[idx].text = player.name
            // The check state is taken from the player's selective flag.
            chkPlayer[idx].isChecked = player.selective

        }

        for (points in medalViews) {
            val idx = medalViews.indexOf(points)
            if (idx < 0) {
                continue
            }

            val value = (requireActivity().application as ApplicationGolfine).let {
                it.scorecard.placePoints[idx]
            }

            points.apply {
                // Positive values get an explicit sign: 3 shows "+3", while 0 shows "0" and -2
                // shows "-2".
                text = if(value > 0) "+$value" else "$value"
            }
        }

        // Totals are refreshed last, after names and points.
        refreshTotals(mScorecard)
    }

    override fun onResult(requestCode: Int, data: Any?) {
        if (requestCode == 9910) {
            // Uses the root view stored in onCreateView rather than the fragment's view property.
            refreshAll(mView)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_game_style_olympic, container, false).apply {
            mView = this

            findViewById<Button>(R.id.btnRate).apply {
                // The rate button and the medal buttons share one listener type, told apart by its
                // second argument: 0 here and 1 below.
                setOnClickListener(MedalClickListener(this@OlympicFragment, 0))
            }

            medalViews = ArrayList<Button>().apply {
                addAll(
                    arrayOf(
                        findViewById(R.id.btnDiamondPoint),
                        findViewById(R.id.btnGoldPoint),
                        findViewById(R.id.btnSilverPoint),
                        findViewById(R.id.btnBronzePoint),
                        findViewById(R.id.btnIronPoint),
                    )
                )
            }

            for (eachView in medalViews) {
                eachView.setOnClickListener(MedalClickListener(this@OlympicFragment, 1))
            }

            chkPlayer = ArrayList<CheckBox>().apply {
                addAll(
                    arrayOf(
                        findViewById(R.id.chkPlayer1),
                        findViewById(R.id.chkPlayer2),
                        findViewById(R.id.chkPlayer3),
                        findViewById(R.id.chkPlayer4),
                    )
                )
            }

            txtPoint = ArrayList<TextView>().apply {
                addAll(
                    arrayOf(
                        findViewById(R.id.txtP1Point),
                        findViewById(R.id.txtP2Point),
                        findViewById(R.id.txtP3Point),
                        findViewById(R.id.txtP4Point),
                    )
                )
            }

            for (boxes in chkPlayer) {
                boxes.setOnCheckedChangeListener(ShotCheckListener(this@OlympicFragment, 2))
            }

            // Called inside apply with the inflated root, after every list is assigned, so the
            // lateinit fields are ready.
            refreshAll(this)
        }
    }

}
