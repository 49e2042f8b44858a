/*
 * Shows one player's totals for a half of the scorecard, and what it shows depends on whether half
 * is 0. onCreate reads the player and half that newInstance stored, onViewCreated binds the text
 * views, reload computes every display string and the unit text size from app.roundData, and
 * redraw copies them onto the views. The strings are lateinit, so reload must run before redraw,
 * and redraw also needs the views bound by onViewCreated; otherwise either throws
 * UninitializedPropertyAccessException. For half 0 the row shows the net score split at its
 * decimal point plus the handicap, and for any other half it shows stroke or match totals with
 * putts and net score.
 */
package com.fenvelor.android.golttona.main.scorecard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.fenvelor.android.custom_view.OutlineTextView
import com.fenvelor.android.utils.StringUtils.StringUtils
import com.fenvelor.golttonaF.R

class FragmentHalfScoreAreaPlayerRowTotal : FragmentScorecardView() {

    companion object {
        /**
         * Each key joins the class name to a suffix, so player and half get separate
         * class-specific entries, and onCreate reads them back with the same pairs.
         */
        fun newInstance(player: Int, half: Int) : FragmentHalfScoreAreaPlayerRowTotal {
            return FragmentHalfScoreAreaPlayerRowTotal().apply {
                arguments = Bundle().apply {
                    putInt(FragmentHalfScoreAreaPlayerRowTotal::class.java.name + PLAYER, player)
                    putInt(FragmentHalfScoreAreaPlayerRowTotal::class.java.name + HALF, half)
                }
            }
        }
    }

    private val PLAYER = "_player"
    private val HALF = "_half"

    private var player: Int = 0
    private var half: Int = 0

    private lateinit var total: OutlineTextView
    private lateinit var totalUnit: OutlineTextView
    private lateinit var totalSubInfo: View
    private lateinit var totalPut: OutlineTextView
    private lateinit var totalScore: OutlineTextView
    private lateinit var systemHdcp: OutlineTextView
    private lateinit var totalText: String
    private lateinit var unitText: String
    private lateinit var putText: String
    private lateinit var scoreText: String
    private var totalUnitTextSize: Float = 0f
    private lateinit var sysHdcpText: String

    override fun onCreate(savedInstanceState: Bundle?) {
        // If there are no arguments, player stays at index 0 and half stays at 0, which selects
        // the half-0 layout.
        arguments?.let {
            player = it.getInt(this::class.java.name + PLAYER, 0)
            half = it.getInt(this::class.java.name + HALF, 0)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_scorecard_half_score_player_total, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        total = view.findViewById(R.id.total)
        totalUnit = view.findViewById(R.id.total_unit)
        totalSubInfo = view.findViewById(R.id.total_sub_info)
        totalPut = view.findViewById(R.id.total_put)
        totalScore = view.findViewById(R.id.total_score)
        systemHdcp = view.findViewById(R.id.system_hdcp)
    }

    override fun reload() {
        getGross()
        getNet()
        getScore()
    }

    /**
     * Putt and net-score text are filled only for a nonzero half; the empty putText for half 0 is
     * what makes redraw hide the sub-info block.
     */
    private fun getScore() {
        if (half == 0) {
            putText = ""
            scoreText = ""
        } else {
            val playerData = app.roundData.getPlayerData(player)
            putText = playerData.getTotalPutString()
            scoreText = playerData.getTotalNetScoreString(app.roundData.ccData)
        }
    }

    private fun getGross() {
        unitText = ""

        // For half 0 the net score is split at the dot: "72.4" gives totalText "72" and unitText
        // ".4", and a string with no dot leaves unitText empty.
        if (half == 0) {
            val score = StringUtils.ZeroSuppress(app.roundData.getNetScoreString(player))
            val texts = score.split(".")
            totalText = texts[0]
            if (texts.count() > 1) unitText = "." + texts[1]
            totalUnitTextSize = resources.getDimension(R.dimen.gross_unit_text_size)
        } else {
            // A negative partner index takes the stroke-play path, which shows the total score and
            // blanks a zero total; this path does not set totalUnitTextSize, so it keeps its last
            // value.
            if (app.golfine.getMatchPlayPartnerIdx(player) < 0)
                run {
                    val score = StringUtils.ZeroSuppress(
                        app.roundData.getPlayerData(player).getTotalScore(0).toString())
                    if (score == "0") {
                        totalText = ""
                    } else {
                        totalText = score
                    }
                }
            else {
                // Match play shows the size of the margin and puts its sign in the unit text: a
                // total of -2 gives "2" with "Down", and +3 gives "3" with "Up".
                val total = app.roundData.getMatchTotalValue(player, 0)
                val isEmpty = app.roundData.getPlayerData(player).isEmpty()
                if (total == 0) {
                    totalText = ""
                } else if (total < 0) {
                    totalText = (total * -1).toString()
                } else {
                    totalText = total.toString()
                }

                // A zero margin reads "Even" only once the player has data; if the player data is
                // empty, both texts stay blank.
                if (total == 0) {
                    if (!isEmpty) {
                        unitText = "Even"
                    } else {
                        unitText = ""
                    }
                } else if (total < 0) {
                    unitText = "Down"
                } else {
                    unitText = "Up"
                }
                // Only "Even" uses the larger unit size; "Up", "Down" and a blank unit use the
                // normal size.
                totalUnitTextSize = if (unitText == "Even") {
                    resources.getDimension(R.dimen.gross_unit_text_large_size)
                } else {
                    resources.getDimension(R.dimen.gross_unit_text_size)
                }
            }
        }
    }

    private fun getNet() {
        sysHdcpText = ""

        // The handicap line is produced only for half 0; for any other half the empty string makes
        // redraw hide systemHdcp.
        if (half == 0) {
            sysHdcpText = StringUtils.ZeroSuppress(app.roundData.getHandycapString(player, ""))
        }
    }

    override fun redraw() {
        total.text = totalText
        totalUnit.text = unitText
        totalUnit.textSize = totalUnitTextSize
        // Sub-info visibility depends on putText alone, and scoreText is written only when the
        // block is shown.
        if (putText.isEmpty())
            totalSubInfo.visibility = View.GONE
        else
        {
            totalSubInfo.visibility = View.VISIBLE
            totalPut.text = putText
            totalScore.text = scoreText
        }
        systemHdcp.visibility = if (sysHdcpText.isEmpty()) View.GONE else View.VISIBLE
        systemHdcp.text = sysHdcpText
    }
}
