/*
 * Turns each control-panel button press into an action on its ScorecardPanel, chosen by the
 * integer code fixed when the listener is created. Score buttons write through the panel's
 * setScore and adjustScore, and navigation buttons move the scorecard fragment's position or the
 * ten-key offset. The last two codes open either the hole detail screen or a medal dialog for the
 * fragment's current player, nine and hole. Redraws go through the panel's updateViews on its
 * stored panelView, which does nothing while that view is null.
 */
package scorecard.panel

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.fenvelor.android.golttona.score_detail.ActivityScoreDetailMain
import app.dialog.MedalDialogFragment
import app.dialog2.BaseAppDialogFragment

/**
 * The action values match the constants in ScorecardPanel's companion object: codes 0 to 10 each
 * have their own branch, and 11 (SHOW_HOLE_MEDAL) or any other value takes the medal dialog
 * branch.
 */
internal class ControlClickListener(
    private val owner: ScorecardPanel,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> owner.setPanelOpen(false)
            // CLEAR stores -1, the lowest put count adjustScore allows; incrementing a score from
            // -1 afterwards jumps straight to the hole value.
            1 -> owner.setScore(-1)
            2 -> owner.adjustScore(1)
            3 -> owner.adjustScore(-1)
            4 -> {
                val buttonNo = view.tag as Int
                // The tag is the digit index set in onCreateView, so with tenOffset 20 the key
                // tagged 3 stores 23.
                owner.setScore(owner.tenOffset + buttonNo)
            }
            5 -> {
                // Does nothing when getSelectionCount() is already 1; setPanelOpen uses index
                // getMaxColumns() + 1, so index 1 pairs with nine 0 here and index 2 with nine 1
                // below.
                if (owner.fragmentScorecard.getSelectionCount() != 1) {
                    owner.fragmentScorecard.onIndexChanged(1)
                    if (owner.fragmentScorecard.getMaxColumns() != 0) {
                        owner.fragmentScorecard.onHoleChanged(0)
                    }
                    owner.updateViews(owner.panelView)
                }
            }
            6 -> {
                if (owner.fragmentScorecard.getSelectionCount() != 2) {
                    owner.fragmentScorecard.onIndexChanged(2)
                    if (owner.fragmentScorecard.getMaxColumns() != 1) {
                        owner.fragmentScorecard.onHoleChanged(1)
                    }
                    owner.updateViews(owner.panelView)
                }
            }
            7 -> {
                owner.fragmentScorecard.onRefresh()
                owner.tenOffset = 0
                owner.updateViews(owner.panelView)
            }
            8 -> {
                owner.fragmentScorecard.onResumeUpdate()
                owner.tenOffset = 0
                owner.updateViews(owner.panelView)
            }
            9 -> {
                // Steps through 0, 10, ..., 90 and then wraps: 90 + 10 = 100 exceeds 99, so the
                // offset returns to 0.
                owner.tenOffset += 10
                if (owner.tenOffset > 99) {
                    owner.tenOffset = 0
                }
                owner.updateViews(owner.panelView)
            }
            ScorecardPanel.SHOW_HOLE_INFO -> {
                val intent = Intent(owner.L(), ActivityScoreDetailMain::class.java)
                // The fragment's getMinRows, getMaxColumns and getMaxRows values travel as the
                // player, nine and hole numbers for the detail screen.
                intent.putExtra("PlayerId", owner.fragmentScorecard.getMinRows())
                intent.putExtra("NineNo", owner.fragmentScorecard.getMaxColumns())
                intent.putExtra("HoleNo", owner.fragmentScorecard.getMaxRows())
                intent.addFlags(67108864)
                owner.activityLauncher.a(intent)
            }
            else -> {
                val host = owner.K()
                val playerId = owner.fragmentScorecard.getMinRows()
                val nineNo = owner.fragmentScorecard.getMaxColumns()
                val holeNo = owner.fragmentScorecard.getMaxRows()

                // Shared flag keeps a second dialog from being opened while one is showing
                val dialogShown = BaseAppDialogFragment.dialogShown
                if (!dialogShown.get()) {
                    dialogShown.set(true)
                    val dialog = MedalDialogFragment()
                    val args = Bundle()
                    // Carries the same three values as the detail intent, under the dialog's own
                    // bundle keys.
                    args.putInt("PlayerIndex", playerId)
                    args.putInt("HalfIndex", nineNo)
                    args.putInt("HoleIndex", holeNo)
                    dialog.P(args)
                    dialog.S(host.m(), "")
                }
            }
        }
    }
}
