/*
 * Hosts the scorecard control panel: it inflates the panel layout, gives every button a
 * ControlClickListener with one of the companion action codes, and writes entries into the
 * application's golf data for the player, nine and hole the scorecard fragment reports. When the
 * fragment is editable, entries go to the score; otherwise they go to the put count. After each
 * write the fragment is notified through onScoreChanged and refreshScores, and updateViews redraws
 * labels, highlights and button visibility. fragmentScorecard is lateinit and is read by
 * updateViews from onCreateView onward, so setScorecard must run first; tenOffset, panelOpen and
 * panelView are the state shared with the listeners.
 */
package scorecard.panel

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.AnticipateOvershootInterpolator
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.f0_2
import com.fenvelor.android.custom_view.MultiDispatchLayout
import com.fenvelor.android.golttona.ApplicationGolfine
import com.fenvelor.golttonaF.R
import app.data.ScoreDatabase
import app.dispatch.DispatchCallback
import app.scorecard.ScorecardFragmentBase
import java.util.Locale

class ScorecardPanel : BaseAppFragment(){
    /**
     * Taken from the host activity's application in onCreate; the cast throws ClassCastException
     * if that application is not an ApplicationGolfine.
     */
    private lateinit var applicationGolfine : ApplicationGolfine
    private var isTablet = false
    private var isPortrait = false
    lateinit var fragmentScorecard : ScorecardFragmentBase
    private var panelOpen = false
    /**
     * Kept so click handlers can redraw later; it stays null until onCreateView, and updateViews
     * ignores a null view.
     */
    var panelView : View? = null
    // Added to the ten-key digits so scores above 9 can be entered
    internal var tenOffset = 0
    /**
     * Ordered so the array index equals the key's digit; that index becomes the button's tag and
     * its offset from tenOffset.
     */
    private val tenKeyIds = intArrayOf(
        R.id.tenkey0_button, R.id.tenkey1_button, R.id.tenkey2_button, R.id.tenkey3_button,
        R.id.tenkey4_button, R.id.tenkey5_button, R.id.tenkey6_button, R.id.tenkey7_button,
        R.id.tenkey8_button, R.id.tenkey9_button)
    /**
     * Rebuilt in each onCreateView, holding only the keys found in the layout. Entry 0 is the key
     * that showZeroButton and updateViews animate in and out.
     */
    private val tenKeyButtons = ArrayList<Button>()

    /**
     * ControlClickListener hands the hole-detail intent to this object for the SHOW_HOLE_INFO
     * button.
     */
    val activityLauncher = this.J(
        f0_2(2),
        DispatchCallback(this, 2)
    );

    /**
     * Saves tenOffset under "AddTen" so that onCreateView can restore it after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("AddTen", tenOffset)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val act = this.K()
        val a : Application = act.application
        this.applicationGolfine = a as ApplicationGolfine

        // Portrait mode is chosen by comparing a string resource with the text "portrait".
        isPortrait = L().getString(R.string.inf_land) == "portrait"
        isTablet = m().getBoolean(R.bool.tablet)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.fragment_ctrl_panel_style_b, container, false)
        this.panelView = view

        // In landscape the root view, which must be a LinearLayout, lays its sections out side by
        // side.
        if (!isPortrait) {
            val skel : LinearLayout = view as LinearLayout
            skel.orientation = LinearLayout.HORIZONTAL
        }

        // A fresh start has no bundle, which gives an offset of 0.
        this.tenOffset = savedInstanceState?.getInt("AddTen", 0)?:0

        // Tablets show no close button and cannot switch nines from the panel; phones get
        // listeners for all three buttons.
        if (isTablet) {
            view.findViewById<View>(R.id.close_button).visibility = View.GONE
            view.findViewById<View>(R.id.front9_button).setOnClickListener(null)
            view.findViewById<View>(R.id.back9_button).setOnClickListener(null)
        } else {
            view.findViewById<View>(R.id.close_button).apply {
                setOnClickListener(
                    ControlClickListener(
                        this@ScorecardPanel,
                        CLOSE
                    )
                )
                visibility = View.VISIBLE
            }
            view.findViewById<View>(R.id.front9_button)
                .setOnClickListener(
                    ControlClickListener(
                        this@ScorecardPanel,
                        FRONT9
                    )
                )
            view.findViewById<View>(R.id.back9_button)
                .setOnClickListener(
                    ControlClickListener(
                        this@ScorecardPanel,
                        BACK9
                    )
                )
        }

        // The base panel can be dragged on phones only, and pinching is off on every device.
        val multiDispatchLayout = view.findViewById<View>(R.id.base_panel) as MultiDispatchLayout
        multiDispatchLayout.setCanMove(!isTablet)
        multiDispatchLayout.setCanPinch(false)
        // Android's setOnClickListener makes a view clickable even when given null, so the
        // tablet's front and back nine buttons must be made unclickable again here.
        view.findViewById<View>(R.id.front9_button).isClickable = !isTablet
        view.findViewById<View>(R.id.back9_button).isClickable = !isTablet

        // The remaining buttons are wired the same way on every device, each listener carrying its
        // own action code.
        view.findViewById<View>(R.id.prev_button)
            .setOnClickListener(ControlClickListener(this, PREV))
        view.findViewById<View>(R.id.next_button)
            .setOnClickListener(ControlClickListener(this, NEXT))
        view.findViewById<View>(R.id.add_ten_button)
            .setOnClickListener(ControlClickListener(this, ADD_TEN))
        view.findViewById<View>(R.id.detail_button)
            .setOnClickListener(ControlClickListener(this, SHOW_HOLE_INFO))
        view.findViewById<View>(R.id.olympic_medal_button)
            .setOnClickListener(ControlClickListener(this, SHOW_HOLE_MEDAL))

        view.findViewById<View>(R.id.clear_button)
            .setOnClickListener(ControlClickListener(this, CLEAR))
        view.findViewById<View>(R.id.inc_button)
            .setOnClickListener(ControlClickListener(this, INCREMENT))
        view.findViewById<View>(R.id.dec_button)
            .setOnClickListener(ControlClickListener(this, DECREMENT))

        if (isTablet) {
            view.findViewById<View>(R.id.ctrl_filler).visibility = View.GONE
        }

        // Cleared first so a recreated view leaves no buttons from the old layout in the list.
        // Every key shares the TENKEY code and is told apart by its tag.
        tenKeyButtons.clear()
        for (i in tenKeyIds.indices) {
            val button = view.findViewById<View>(tenKeyIds[i]) as Button?
            if (button != null) {
                button.tag = i
                button.setOnClickListener(ControlClickListener(this, TENKEY))
                tenKeyButtons.add(button)
            }
        }

        this.updateViews(view)

        return view
    }

    /**
     * In editable mode the score moves by delta, except that a stored score of 0 or less is
     * replaced by the hole value: with a score of -1 and a hole value of 4, both increment and
     * decrement give 4. Otherwise the put count moves by delta and is clamped to -1..99, so a
     * count of 0 decremented twice ends at -1. Both paths then notify the scorecard and redraw.
     */
    override fun adjustScore(delta : Int) {
        val nineNo = fragmentScorecard.getMaxColumns()
        val holeNo = fragmentScorecard.getMaxRows()
        val newScore : Int

        if (fragmentScorecard.isEditable()) {
            var currentScore = applicationGolfine.golfData().getScore(fragmentScorecard.getMinRows(), nineNo, holeNo)
            currentScore = if (currentScore <= 0) applicationGolfine.golfData().getHoleValue(nineNo, holeNo) else currentScore + delta
            newScore = currentScore
            applicationGolfine.golfData().setScore (fragmentScorecard.getMinRows(), nineNo, holeNo, newScore)
        } else {
            val golfData = applicationGolfine.golfData()
            val playerId = fragmentScorecard.getMinRows()
            // Put counts are read from the database's player record rather than through
            // golfData().getScore.
            var currentScore = (golfData.database as ScoreDatabase).getPlayer(playerId).getHole(nineNo, holeNo).putCount
            currentScore += delta
            currentScore = if (currentScore > 99) 99 else currentScore
            newScore = if (currentScore < -1) -1 else currentScore
            golfData.setPutCount(playerId, nineNo, holeNo, newScore)
        }
        fragmentScorecard.onScoreChanged()
        fragmentScorecard.refreshScores()
        updateViews(panelView)
    }

    /**
     * Redraws if the view exists, then opens the panel exactly when the scorecard reports a
     * nonzero selection count.
     */
    override fun refreshPanel() {
        if (panelView != null) updateViews(panelView)
        setPanelOpen(fragmentScorecard.getSelectionCount() != 0)
    }

    override fun isPanelOpen(): Boolean {
        return panelOpen
    }

    /**
     * Reports the index first: opening passes getMaxColumns() + 1 (1 for nine 0, 2 for nine 1),
     * and closing passes 0. A request matching the current state only redraws. Otherwise the state
     * flips and the base panel is shown or hidden, instantly on tablets and with the open or close
     * animation on phones; closing also resets tenOffset to 0.
     */
    override fun setPanelOpen(open : Boolean)
    {
        val currentView = panelView

        fragmentScorecard.onIndexChanged(if (open) fragmentScorecard.getMaxColumns() + 1 else 0)
        if (open == panelOpen) {
            updateViews(currentView)
            return
        }
        panelOpen = open
        if (open) {
            if (currentView != null) {
                updateViews(currentView)
                val baseView = currentView.findViewById<View>(R.id.base_panel)
                if (isTablet) {
                    baseView.visibility = View.VISIBLE
                } else {
                    // Any animation still attached is cancelled so that a quick reversal does not
                    // leave two running on the same view.
                    baseView.animation?.cancel()
                    val animation = AnimationUtils.loadAnimation(j(), R.anim.panel_open)
                    animation.interpolator = AnticipateOvershootInterpolator(0.7f)
                    baseView.animation = animation
                    animation.start()
                    baseView.visibility = View.VISIBLE
                }
            }
        } else {
            tenOffset = 0
            if (currentView != null) {
                val baseView = currentView.findViewById<View>(R.id.base_panel)
                if (isTablet) {
                    baseView.visibility = View.INVISIBLE
                } else {
                    baseView.animation?.cancel()
                    val animation = AnimationUtils.loadAnimation(j(), R.anim.panel_close)
                    animation.interpolator = AnticipateOvershootInterpolator(0.7f)
                    baseView.animation = animation
                    animation.start()
                    baseView.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * Writes the value as a score when the scorecard is editable and as a put count otherwise. It
     * then resets tenOffset and updates the scorecard through onResumeUpdate, onScoreChanged and
     * refreshScores, in that order, before the panel redraws.
     */
    override fun setScore(score : Int) {
        var t1: Long = System.currentTimeMillis()
        val nineNo = fragmentScorecard.getMaxColumns()
        val holeNo = fragmentScorecard.getMaxRows()
        t1 = System.currentTimeMillis()
        var t2 = System.currentTimeMillis()

        if (fragmentScorecard.isEditable()) {
            applicationGolfine.golfData().setScore(fragmentScorecard.getMinRows(), nineNo, holeNo, score)
        } else {
            applicationGolfine.golfData().setPutCount(fragmentScorecard.getMinRows(), nineNo, holeNo, score)
        }

        t1 = System.currentTimeMillis()
        t2 = System.currentTimeMillis()
        tenOffset = 0
        fragmentScorecard.onResumeUpdate()

        t1 = System.currentTimeMillis()
        t2 = System.currentTimeMillis()
        fragmentScorecard.onScoreChanged()

        t1 = System.currentTimeMillis()
        t2 = System.currentTimeMillis()
        fragmentScorecard.refreshScores()

        t1 = System.currentTimeMillis()
        t2 = System.currentTimeMillis()
        updateViews(panelView)
        t1 = System.currentTimeMillis()
    }

    /**
     * Must be called before onCreateView and before any click, since both paths read the lateinit
     * field.
     */
    override fun setScorecard(fragmentScorecard : ScorecardFragmentBase ) {
        this.fragmentScorecard = fragmentScorecard
    }

    /**
     * Does nothing when key 0 is already visible, so repeated redraws don't restart its opening
     * animation.
     */
    private fun showZeroButton() {
        val zeroButton = tenKeyButtons[0]
        if (zeroButton.visibility == View.VISIBLE) return
        zeroButton.animation?.cancel()
        val animation = AnimationUtils.loadAnimation(j(), R.anim.open_zero_button)
        zeroButton.animation = animation
        animation.start()
        zeroButton.visibility = View.VISIBLE
    }

    /**
     * Labels both nine buttons and highlights the one getMaxColumns selects (0 for the front
     * nine). It also shows or hides the medal button from the player's olympic flag, relabels the
     * keys, sets key 0's visibility, and shows the base panel only while the selection count is
     * nonzero.
     */
    fun updateViews(currentView : View? ) {
        if (currentView == null) return
        val front9Button = currentView.findViewById<View>(R.id.front9_button) as Button
        val back9Button = currentView.findViewById<View>(R.id.back9_button) as Button
        front9Button.text = applicationGolfine.golfData().getHoleName(0)
        back9Button.text = applicationGolfine.golfData().getHoleName(1)
        if (fragmentScorecard.getMaxColumns() == 0) {
            front9Button.setBackgroundResource(R.drawable.ctrl_sel_button)
            back9Button.setBackgroundResource(R.drawable.ctrl_add_button)
        } else {
            front9Button.setBackgroundResource(R.drawable.ctrl_add_button)
            back9Button.setBackgroundResource(R.drawable.ctrl_sel_button)
        }
        val olympicButton = currentView.findViewById<View>(R.id.olympic_medal_button)
        val player = (applicationGolfine.golfData().database as ScoreDatabase).getPlayer(fragmentScorecard.getMinRows())
        // Animations run only when the visibility actually changes, so a redraw with the same
        // player state leaves the button as it is.
        if (player.olympic) {
            if (olympicButton != null && olympicButton.visibility != View.VISIBLE) {
                olympicButton.animation?.cancel()
                val animation = AnimationUtils.loadAnimation(olympicButton.context, R.anim.open_olympic_button)
                olympicButton.animation = animation
                animation.start()
                olympicButton.visibility = View.VISIBLE
            }
        } else if (olympicButton != null && olympicButton.visibility == View.VISIBLE) {
            olympicButton.animation?.cancel()
            val animation2 = AnimationUtils.loadAnimation(olympicButton.context, R.anim.close_olympic_button)
            olympicButton.animation = animation2
            animation2.start()
            olympicButton.visibility = View.INVISIBLE
        }
        // Each key shows tenOffset plus its list position, so an offset of 20 labels the keys 20
        // to 29.
        for (btn in tenKeyButtons) {
            btn.text = String.format(Locale.getDefault(), "%d",
                tenOffset + tenKeyButtons.indexOf(btn))
        }
        // When scores are being edited and the offset is 0, key 0 is hidden; with an offset it
        // enters 10, 20 and so on. In put-count mode it is always shown.
        if (fragmentScorecard.isEditable()) {
            if (tenOffset == 0) {
                val zeroButton = tenKeyButtons[0]
                if (zeroButton.visibility == View.VISIBLE) {
                    zeroButton.animation?.cancel()
                    val animation2 = AnimationUtils.loadAnimation(this.j(), R.anim.close_zero_button)
                    zeroButton.animation = animation2
                    animation2.start()
                    zeroButton.visibility = View.INVISIBLE
                }
            } else {
                showZeroButton()
            }
        } else {
            showZeroButton()
        }
        val basePanel = currentView.findViewById<View>(R.id.base_panel)
        basePanel.visibility = if (fragmentScorecard.getSelectionCount() != 0) View.VISIBLE else View.INVISIBLE
    }

    /**
     * These are the action codes handed to ControlClickListener, whose when branches use the same
     * numbers as literals; SHOW_HOLE_MEDAL reaches its else branch.
     */
    internal companion object {
        const val PREV = 7
        const val NEXT = 8
        const val ADD_TEN = 9
        const val SHOW_HOLE_INFO = 10
        const val SHOW_HOLE_MEDAL = 11
        const val CLOSE = 0
        const val CLEAR = 1
        const val INCREMENT = 2
        const val DECREMENT = 3
        const val TENKEY = 4
        const val FRONT9 = 5
        const val BACK9 = 6
    }
}
