/*
 * Shows a grid of opponent check boxes for four players in one scoring style and keeps it in step
 * with the scorecard held by the application object. The style index comes from the fragment
 * arguments in onCreate. onCreateView wires each check to onCheckClicked and calls bindViews,
 * which copies player names and against flags into the widgets and then fills the pair and total
 * texts. A click goes through togglePairCheck, which writes the flag for both players, recomputes
 * every pair and total text, and returns the mirrored check for onCheckClicked to update. Parent
 * fragments call bindViews again when the scorecard changes.
 */
package app.dravilin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import app.dialog2.BaseAppFragment
import com.fenvelor.android.golttona.ApplicationGolfine
import com.fenvelor.golttonaF.R
import golf.score.MilaTia

class OpponentSelectFragment : BaseAppFragment() {

    /**
     * Style index set by the parent fragment; it picks which hole flags are read and written and
     * which scoring branch setPairText uses.
     */
    private var draviLin = 0
    /**
     * Both texts come from string resources in onCreate, which runs before onCreateView, so they
     * are set before any text is filled in.
     */
    private var onText = ""
    private var offText = ""

    /**
     * Accepts null because parents pass the child's view, which is null until this fragment's own
     * onCreateView has run; nothing is bound then, and onCreateView binds later. Needs the
     * scorecard to hold players 0 to 3.
     */
    fun bindViews(rootView: View?) {
        if (rootView == null) return
        val players =
            (requireActivity().application as ApplicationGolfine).scorecard.let { scorecard ->
                listOf(
                    scorecard.getPlayer(0),
                    scorecard.getPlayer(1),
                    scorecard.getPlayer(2),
                    scorecard.getPlayer(3)
                )
            }
        rootView.findViewById<TextView>(R.id.txtName0).text = players[0].name
        rootView.findViewById<TextView>(R.id.txtName1).text = players[1].name
        rootView.findViewById<TextView>(R.id.txtName2).text = players[2].name
        rootView.findViewById<TextView>(R.id.txtName3).text = players[3].name
        // Check (playerId, opponentId) shows the opponent's name and mirrors the against flag of
        // players[playerId] for that opponent in the current style; the widget is written only
        // when its state differs.
        fun bindCheck(check: CheckBox, opponentId: Int, playerId: Int) {
            check.text = players[opponentId].name
            val checked =
                players[playerId].getHoleFlags(draviLin).against[opponentId]
            if (check.isChecked != checked) {
                check.isChecked = checked
            }
        }
        // Twelve calls cover every ordered pair of distinct players; the check chkAvsB reads
        // player A's flag against player B.
        bindCheck(rootView.findViewById(R.id.chk0vs1), 1, 0)
        bindCheck(rootView.findViewById(R.id.chk0vs2), 2, 0)
        bindCheck(rootView.findViewById(R.id.chk0vs3), 3, 0)
        bindCheck(rootView.findViewById(R.id.chk1vs0), 0, 1)
        bindCheck(rootView.findViewById(R.id.chk1vs2), 2, 1)
        bindCheck(rootView.findViewById(R.id.chk1vs3), 3, 1)
        bindCheck(rootView.findViewById(R.id.chk2vs0), 0, 2)
        bindCheck(rootView.findViewById(R.id.chk2vs1), 1, 2)
        bindCheck(rootView.findViewById(R.id.chk2vs3), 3, 2)
        bindCheck(rootView.findViewById(R.id.chk3vs0), 0, 3)
        bindCheck(rootView.findViewById(R.id.chk3vs1), 1, 3)
        bindCheck(rootView.findViewById(R.id.chk3vs2), 2, 3)
        // Texts are filled after the checks, so both reflect the same scorecard state.
        updatePairTexts(rootView)
        updateTotals(rootView)
    }


    private fun updateTotals(view: View) {
        setTotalText(view.findViewById(R.id.txtTotal0), 0)
        setTotalText(view.findViewById(R.id.txtTotal1), 1)
        setTotalText(view.findViewById(R.id.txtTotal2), 2)
        setTotalText(view.findViewById(R.id.txtTotal3), 3)
    }

    private fun updatePairTexts(view: View) {
        setPairText(view.findViewById(R.id.txt0vs1), 0, 1)
        setPairText(view.findViewById(R.id.txt0vs2), 0, 2)
        setPairText(view.findViewById(R.id.txt0vs3), 0, 3)
        setPairText(view.findViewById(R.id.txt1vs0), 1, 0)
        setPairText(view.findViewById(R.id.txt1vs2), 1, 2)
        setPairText(view.findViewById(R.id.txt1vs3), 1, 3)
        setPairText(view.findViewById(R.id.txt2vs0), 2, 0)
        setPairText(view.findViewById(R.id.txt2vs1), 2, 1)
        setPairText(view.findViewById(R.id.txt2vs3), 2, 3)
        setPairText(view.findViewById(R.id.txt3vs0), 3, 0)
        setPairText(view.findViewById(R.id.txt3vs1), 3, 1)
        setPairText(view.findViewById(R.id.txt3vs2), 3, 2)
    }


    /**
     * Values at or below -9999 show as empty text, zero and negatives are formatted as they are,
     * and positives get a leading plus; 2.5 becomes a plus followed by MilaTia.formatDouble(2.5).
     */
    private fun Double.toDisplayScore(): String = when {
        this <= -9999 -> ""
        this <= 0.0 -> MilaTia.formatDouble(this)
        else -> "+${MilaTia.formatDouble(this)}"
    }

    /**
     * Shows offText when the player has no flagged opponent. With at least one, it shows onText if
     * the player is cleared or every flagged opponent is cleared, and otherwise the scorecard's
     * net score string for this style passed through c9.b_2.c. Example: player 0, not cleared, is
     * flagged against players 1 and 3; player 1 is cleared and player 3 is not, so the net score
     * string is shown.
     */
    private fun setTotalText(view: TextView, playerId: Int) {

        val app = requireActivity().application as ApplicationGolfine
        var playing = false
        var allCleared = true
        var text = offText
        // Skipping playerId means a player's flag against themselves never counts.
        for (i in 0..3) {
            if (i == playerId) continue
            if (app.scorecard.getPlayer(playerId).getHoleFlags(draviLin).against[i]) {
                if (app.scorecard.getPlayer(i).isCleared) {
                    playing = true
                } else {
                    allCleared = false
                    playing = true
                }
            }
        }
        if (playing) {
            if (app.scorecard.getPlayer(playerId).isCleared) {
                text = onText
            } else if (allCleared) {
                text = onText
            } else {
                text = c9.b_2.c(
                    app.scorecard.getNetScoreString(
                        draviLin,
                        playerId
                    )
                )
            }
        }

        view.text = text
    }

    /**
     * Leaves offText unless id1 is flagged against id2 and neither player is unplayed; if id1 is
     * cleared, it shows onText.
     */
    private fun setPairText(view: TextView, id1: Int, id2: Int) {
        val app = requireActivity().application as ApplicationGolfine
        var text = offText
        var score: Double
        val player1 = app.scorecard.getPlayer(id1)
        if (player1.getHoleFlags(draviLin).against[id2] && !player1.isUnplayed && !app.scorecard.getPlayer(
                id2
            ).isUnplayed
        ) {
            if (player1.isCleared) {
                text = onText
            } else {
                score = 0.0
                val style = draviLin
                val players = app.scorecard.players
                if (!(players[id1].isCleared || !players[id1].getHoleFlags(style).against[id2])) {
                    // Each style's value is scaled by getStyleFactor. Style 0 takes
                    // netWinnings(id2) minus netWinnings(id1), so 5, 3 and a factor of 1.5 give (5
                    // - 3) * 1.5 = 3.0. Styles 1 to 3 use the pairwise headToHeadTotal,
                    // relativeStrokeTotal and pointsAgainst values. Any other style gives 0.0.
                    score = when (style) {
                        0 -> (app.scorecard.netWinnings(id2) - app.scorecard.netWinnings(
                            id1
                        )) * app.scorecard.getStyleFactor(style)

                        1 -> app.scorecard.headToHeadTotal(id1, id2) * app.scorecard.getStyleFactor(style)
                        2 -> app.scorecard.relativeStrokeTotal(id1, id2) * app.scorecard.getStyleFactor(style)
                        3 -> app.scorecard.pointsAgainst(id1, id2) * app.scorecard.getStyleFactor(style)
                        else -> 0.0
                    }
                }
                text = if (text.isEmpty()) {
                    onText
                } else {
                    c9.b_2.c(score.toDisplayScore())
                }
            }
        }
        view.text = text
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The parent passes the style under "DraviLin": 0 from StrokeFragment, 3 from
        // StablefordFragment. It defaults to 0.
        draviLin = arguments?.getInt("DraviLin", 0) ?: 0
        // getString needs the fragment to be attached, which holds in onCreate.
        onText = getString(R.string.on)
        offText = getString(R.string.off)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        state: Bundle?
    ): View {
        val root = inflater.inflate(
            R.layout.fragment_game_style_sel_opponent,
            container, false
        )

        // Each check sends clicks to onCheckClicked; setting isChecked from code fires no click,
        // so bindViews and the mirroring in onCheckClicked do not re-enter it.
        root.findViewById<View>(R.id.chk0vs1).setOnClickListener { onCheckClicked(it) }
        root.findViewById<View>(R.id.chk0vs2).setOnClickListener { onCheckClicked(it) }
        root.findViewById<View>(R.id.chk0vs3).setOnClickListener { onCheckClicked(it) }
        root.findViewById<View>(R.id.chk1vs0).setOnClickListener { onCheckClicked(it) }
        root.findViewById<View>(R.id.chk1vs2).setOnClickListener { onCheckClicked(it) }
        root.findViewById<View>(R.id.chk1vs3).setOnClickListener { onCheckClicked(it) }
        root.findViewById<View>(R.id.chk2vs0).setOnClickListener { onCheckClicked(it) }
        root.findViewById<View>(R.id.chk2vs1).setOnClickListener { onCheckClicked(it) }
        root.findViewById<View>(R.id.chk2vs3).setOnClickListener { onCheckClicked(it) }
        root.findViewById<View>(R.id.chk3vs0).setOnClickListener { onCheckClicked(it) }
        root.findViewById<View>(R.id.chk3vs1).setOnClickListener { onCheckClicked(it) }
        root.findViewById<View>(R.id.chk3vs2).setOnClickListener { onCheckClicked(it) }

        bindViews(root)
        return root
    }

    // Mirrors a toggled "A vs B" check onto its "B vs A" counterpart.
    fun onCheckClicked(view: View) {
        // Returns early when the view is gone, because togglePairCheck refreshes texts through
        // this.view.
        val root = this.view ?: return
        val checked = (view as CheckBox).isChecked
        // Each branch passes the clicked pair in order and the id of the reversed check; ids
        // outside the grid give null and change nothing. Example: checking chk0vs2 sets 0 against
        // 2 and 2 against 0, refreshes the texts, and returns chk2vs0, which is then checked
        // below.
        val button: CompoundButton? = when (view.id) {
            R.id.chk0vs1 -> togglePairCheck(
                checked,
                root, R.id.chk1vs0, 0, 1
            )

            R.id.chk0vs2 -> togglePairCheck(
                checked,
                root, R.id.chk2vs0, 0, 2
            )

            R.id.chk0vs3 -> togglePairCheck(
                checked,
                root, R.id.chk3vs0, 0, 3
            )

            R.id.chk1vs0 -> togglePairCheck(
                checked,
                root, R.id.chk0vs1, 1, 0
            )

            R.id.chk1vs2 -> togglePairCheck(
                checked,
                root, R.id.chk2vs1, 1, 2
            )

            R.id.chk1vs3 -> togglePairCheck(
                checked,
                root, R.id.chk3vs1, 1, 3
            )

            R.id.chk2vs0 -> togglePairCheck(
                checked,
                root, R.id.chk0vs2, 2, 0
            )

            R.id.chk2vs1 -> togglePairCheck(
                checked,
                root, R.id.chk1vs2, 2, 1
            )

            R.id.chk2vs3 -> togglePairCheck(
                checked,
                root, R.id.chk3vs2, 2, 3
            )

            R.id.chk3vs0 -> togglePairCheck(
                checked,
                root, R.id.chk0vs3, 3, 0
            )

            R.id.chk3vs1 -> togglePairCheck(
                checked,
                root, R.id.chk1vs3, 3, 1
            )

            R.id.chk3vs2 -> togglePairCheck(
                checked,
                root, R.id.chk2vs3, 3, 2
            )

            else -> null
        }
        // The mirrored check is written only when its state differs.
        if (button != null && button.isChecked != checked) {
            button.isChecked = checked
        }
    }

    /**
     * Writes the flag in both directions so the pair stays symmetric in the scorecard, refreshes
     * all pair and total texts, then looks up toggleId under view.
     */
    private fun togglePairCheck(isChecked: Boolean, view: View, toggleId: Int, id1: Int, id2: Int): CheckBox {
        if (id1 != id2) {
            val app = requireActivity().application as ApplicationGolfine
            app.scorecard.getPlayer(id1).getHoleFlags(draviLin).against[id2] = isChecked
            app.scorecard.getPlayer(id2).getHoleFlags(draviLin).against[id1] = isChecked
            updatePairTexts(this.view as View)
            updateTotals(this.view as View)
        }
        return view.findViewById(toggleId)
    }

}
