/*
 * Shows the scorecard as three page containers filled with numbered half fragments, and steps a
 * cursor forward and backward through positions, alternating score and putt entry. The cursor
 * lives in currentHole, currentPlayer, currentPage and scoreMode. The onPageSelected,
 * onHoleChanged, onTeeChanged and onVisibilityChanged setters set needsRefresh when a value
 * changes, so getCurrentView looks its view up in app.pageViews again. onResumeUpdate and
 * onRefresh skip positions disabled in shared preferences, then notify the score listener and
 * onIndexChanged. On phones, onIndexChanged slides the root layout between pages with an
 * animation.
 */
package app.scorecard

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnticipateOvershootInterpolator
import androidx.fragment.app.FragmentManager
import app.cursor.FragmentCursor
import app.dispatch.AnimationUpdater
import app.layout.LayoutChangeListener
import app.score.ScoreListener
import com.fenvelor.android.custom_view.MultiDispatchLayout
import com.fenvelor.android.golttona.ApplicationGolfine
import com.fenvelor.golttonaF.R
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import scorecard.panel.ControlPanel

class ScorecardPagerFragment : ScorecardFragmentBase() {

    private var isTablet = false
    private var isPortrait = false
    private var scoreListener: ScoreListener? = null
    private val pageIds = intArrayOf(R.id.page1, R.id.page2, R.id.page3)
    private lateinit var chashView: View
    private lateinit var rootView: View
    private lateinit var app: ApplicationGolfine
    private var currentHole = 0
    private var currentPlayer = 0
    private var currentPage = 0
    private var scoreMode = true
    /**
     * Set whenever the cursor moves so the view cached in chashView is fetched again; it starts
     * true so the first getCurrentView call always does a lookup.
     */
    private var needsRefresh = true
    /**
     * Number of visible pages, reported as selectionCount; 0 makes updateTitle show a title shared
     * by all visible players.
     */
    private var visiblePages = 0
    /**
     * Per-index flags from shared preferences, sized to the player count; a false entry makes
     * onResumeUpdate and onRefresh pass over that index in score or putt mode.
     */
    private lateinit var mbEnableScore: BooleanArray
    private lateinit var mbEnablePutt: BooleanArray

    /**
     * Current view's width scaled by the root's horizontal scale, so a 400 px view under a root at
     * scaleX 0.5 reports 200.
     */
    override val rightInset: Float
        get() = getCurrentView().width * rootView.scaleX

    override val leftInset: Float
        get() = getCurrentView().height * rootView.scaleY

    override fun isEditable() = scoreMode

    override val selectionCount: Int
        get() = visiblePages

    /**
     * Horizontal center of the current view in the root's parent coordinates: its screen offset
     * from the root, plus the root's own x, plus half its width.
     */
    override val centerX: Float
        get() {
            val location = IntArray(2)
            val rootlocation = IntArray(2)
            val view = getCurrentView()
            view.getLocationOnScreen(location)
            rootView.getLocationOnScreen(rootlocation)
            val x = rootView.x + (location[0] - rootlocation[0])
            return x + view.width / 2.0F
        }

    /**
     * Same as centerX but vertical, using the screen y offset, the root's y and half the view's
     * height.
     */
    override val bottomInset: Float
        get() {
            val location = IntArray(2)
            val rootlocation = IntArray(2)
            val view = getCurrentView()
            view.getLocationOnScreen(location)
            rootView.getLocationOnScreen(rootlocation)
            val y = rootView.y + (location[1] - rootlocation[1])
            return y + view.height / 2.0F
        }

    override fun getMinRows() = currentPage

    override fun getMaxRows() = currentPlayer

    override fun getMaxColumns() = currentHole

    override fun onFragmentCursorChanged(cursor: FragmentCursor) {
    }

    override fun onControlPanelChanged(panel: ControlPanel) {
    }

    /**
     * On tablets the multi-dispatch root is locked so it cannot be moved between pages.
     */
    override fun onViewCreated(viewCreated: View) {
        if (isTablet) {
            val multi = viewCreated as MultiDispatchLayout
            multi.canMove = false
        }
    }

    /**
     * Pushes onScoreChanged through every GolfFragment child that has a view, descending into
     * their children.
     */
    override fun onResume() {
        super.onResume()
        System.currentTimeMillis()
        val manager = childFragmentManager
        notifyFragments(manager)
        System.currentTimeMillis()
    }

    /**
     * Each pass flips scoreMode, so positions run score then putt for the same hole, and entering
     * score mode advances the hole. After the last hole it wraps to 0 and moves to the next page;
     * after the last page it moves to the next player; after the last player it returns to player
     * 0. Example: score at hole 2 steps to putt at hole 2, and the next call reaches score at hole
     * 3. A pass repeats while the reached entry is disabled.
     */
    override fun onResumeUpdate() {
        do {
            val isPutts = !scoreMode
            onVisibilityChanged(isPutts)
            if (scoreMode) {
                currentHole++
                val scorecard = app.scorecard
                val layout = scorecard.event
                val numPlayers = scorecard.players.size
                if (currentHole < numPlayers) {
                    updateTitle()
                } else {
                    onTeeChanged(0)
                    currentPage++
                    updateTitle()
                    // The page index wraps to 0 once it reaches the value layout.f returns for the
                    // current player.
                    val numPages = layout.f(currentPlayer)
                    if (currentPage >= numPages) {
                        onPageSelected(0)
                        currentPlayer++
                        val size = layout.z.size
                        if (currentPlayer >= size) {
                            onHoleChanged(0)
                        }
                    }
                }
                // Checked after the move, so the index is already back in range because of the
                // wrap above.
                if (!mbEnableScore[currentHole]) {
                    continue
                }
            } else {
                if (!mbEnablePutt[currentHole]) {
                    continue
                }
            }
            break
        } while (true)
        val listener = scoreListener
        if (listener != null) {
            listener.onCurrentHoleChanged(currentHole)
        }
        // Passes one more than the player index, so player 0 gives 1, which onIndexChanged handles
        // without animation when the previous count was also at most 1.
        onIndexChanged(currentPlayer + 1)
    }

    /**
     * Mirror of onResumeUpdate: each pass flips scoreMode and the hole moves back when entering
     * putt mode. Example: score at hole 3 steps to putt at hole 2, and putt at hole 2 steps to
     * score at hole 2.
     */
    override fun onRefresh() {
        do {
            val isPutts = !scoreMode
            onVisibilityChanged(isPutts)
            if (!scoreMode) {
                currentHole--
                if (currentHole < 0) {
                    // Going below hole 0 wraps to the last hole of the previous page only when h()
                    // returns non-null; otherwise the cursor stops at hole 0 in score mode and the
                    // loop ends.
                    val parent = h()
                    if (parent != null) {
                        val scorecard = app.scorecard
                        val layout = scorecard.event
                        val holes = scorecard.players.size - 1
                        onTeeChanged(holes)
                        updateTitle()
                        currentPage--
                        if (currentPage < 0) {
                            currentPlayer--
                            if (currentPlayer >= 0) {
                                val page = layout.f(currentPlayer) - 1
                                onPageSelected(page)
                            } else {
                                // Before the first player, wraps to the last index of layout.z and
                                // selects the last page for it; onHoleChanged has already updated
                                // currentPlayer for the f lookup.
                                val player = layout.z.size - 1
                                onHoleChanged(player)
                                val page = layout.f(currentPlayer) - 1
                                onPageSelected(page)
                            }
                        }
                    } else {
                        onTeeChanged(0)
                        onVisibilityChanged(true)
                        break
                    }
                } else {
                    updateTitle()
                }
            }
            // As in onResumeUpdate, a disabled entry at the reached position triggers another
            // pass.
            if (scoreMode) {
                if (!mbEnableScore[currentHole]) {
                    continue
                }
            } else {
                if (!mbEnablePutt[currentHole]) {
                    continue
                }
            }
            break
        } while (true)
        val listener1 = scoreListener
        if (listener1 != null) {
            listener1.onCurrentHoleChanged(currentHole)
        }
        onIndexChanged(currentPlayer + 1)
    }

    /**
     * Refreshes the title, then calls onPuttChanged on GolfFragment children and reloads the
     * enable flags.
     */
    override fun onDetach() {
        updateTitle()
        val children = childFragmentManager
        loadFlagsRecursive(children)
    }

    override fun onPageSelected(page: Int) {
        if (currentPage != page) {
            needsRefresh = true
        }
        currentPage = page
    }

    /**
     * Sets the first index shown and fills the three pages: page i gets index player + i, or a
     * blank fragment past the end of layout.z. Example: player 4 with 6 entries fills indices 4
     * and 5 and one blank.
     */
    override fun onHoleChanged(player: Int) {
        if (currentPlayer != player) {
            needsRefresh = true
        }
        currentPlayer = player
        val children = childFragmentManager
        val transaction = children.beginTransaction()
        val players = app.scorecard.event.z.size
        for (i in pageIds.indices) {
            val hole = player + i
            if (hole >= players) {
                val fragment = HalfBlankFragment()
                transaction.g(pageIds[i], fragment)
            } else {
                val fragment = ScorecardHalfFragment()
                fragment.holeNumber = hole
                transaction.g(pageIds[i], fragment)
            }
        }
    }

    override fun onScoreUpdated(view: ScoreListener?) {
        scoreListener = view
    }

    override fun onTeeChanged(tee: Int) {
        if (currentHole != tee) {
            needsRefresh = true
        }
        currentHole = tee
        updateTitle()
    }

    override fun onVisibilityChanged(visible: Boolean) {
        if (scoreMode != visible) {
            needsRefresh = true
        }
        scoreMode = visible
    }

    /**
     * On tablets the count is forced to 1. Changes where both the old count and the given index
     * are at most 1 never animate, and an unchanged count does nothing. Otherwise, on phones once
     * the root is inflated, the root slides from the old count's offset to the new one. Each count
     * above 1 adds half a root width in landscape, or half a root height in portrait.
     */
    override fun onIndexChanged(index: Int) {
        var i = index
        if (isTablet) {
            i = 1
        }
        val previous = visiblePages
        if (previous <= 1 && index <= 1) {
            visiblePages = i
            updateTitle()
            return
        }
        if (previous == i) {
            return
        }
        if (!isTablet && this::rootView.isInitialized) {
            // Counts map to offset indices by subtracting one, floored at 0: 3 visible pages give
            // index 2, which on an 800 px wide root is an offset of -800.
            val value1 = if (previous <= 1) 0 else previous - 1
            val value2 = if (i <= 1) 0 else i - 1
            val animation: ValueAnimator
            if (isPortrait) {
                animation = ValueAnimator.ofFloat(getOffsetY(value1), getOffsetY(value2))
            } else {
                animation = ValueAnimator.ofFloat(getOffsetX(value1), getOffsetX(value2))
            }
            animation.duration =
                m().getInteger(R.integer.scorecard_animation_duration).toLong()
            animation.interpolator = AnticipateOvershootInterpolator(0.7F)
            animation.addUpdateListener(AnimationUpdater(this, 1))
            animation.start()
            // Moving is disabled while the animation runs and re-enabled when it ends.
            val multi = rootView as MultiDispatchLayout
            multi.canMove = false
            animation.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animator: Animator) {
                    multi.canMove = true
                }
            })
        }
        visiblePages = i
        updateTitle()
    }

    /**
     * Returns 0 until onCreateView has set rootView.
     */
    private fun getOffsetX(index: Int): Float {
        if (!this::rootView.isInitialized) {
            return 0.0F
        } else {
            val width = rootView.width
            val offset = -width / 2.0F * index
            return offset
        }
    }

    private fun getOffsetY(index: Int): Float {
        if (!this::rootView.isInitialized) {
            return 0.0F
        } else {
            val height = rootView.height
            val offset = -height / 2.0F * index
            return offset
        }
    }

    /**
     * Looks the view up only after a cursor change. The key combines hole, player, page and mode,
     * and a missing entry throws.
     */
    private fun getCurrentView(): View {
        if (needsRefresh) {
            val page =
                ApplicationGolfine.pageKey(currentHole, currentPlayer, currentPage, scoreMode)
            val view = app.pageViews[page]!!
            chashView = view
            needsRefresh = false
        }
        return chashView
    }

    /**
     * With no visible pages, shows the name common to all non-hidden players, or an empty title
     * when they differ or all are hidden; otherwise shows the name for currentHole. The title view
     * is updated only when app.styleName changes.
     */
    private fun updateTitle() {
        var name: String?
        if (visiblePages == 0) {
            name = null
            val scorecard = app.scorecard
            val numPlayers = scorecard.players.size
            for (i in 0..<numPlayers) {
                if (!scorecard.getPlayer(i).isHidden) {
                    if (name == null) {
                        name = scorecard.getDraviLinNames(i)
                    } else if (name != scorecard.getDraviLinNames(i)) {
                        // Visible players with different styles show no common title
                        name = ""
                        break
                    }
                }
            }
            if (name == null) {
                name = ""
            }
            if (app.styleName == name) {
                return
            }
            app.styleName = name
            app.titleView?.setText(name)
        } else {
            val scorecard = app.scorecard
            name = scorecard.getDraviLinNames(currentHole)
            if (app.styleName != name) {
                app.styleName = name
                app.titleView?.setText(name)
            }
        }
    }

    /**
     * Recursive like notifyFragments but calls onPuttChanged; loadEnabledFlags runs once for each
     * visited manager, after its children are handled.
     */
    private fun loadFlagsRecursive(manager: FragmentManager) {
        for (fragment in manager.fragments) {
            if (fragment.view != null) {
                try {
                    val cast = fragment as GolfFragment
                    cast.onPuttChanged()
                    loadFlagsRecursive(cast.childFragmentManager)
                } catch (_: ClassCastException) {
                    // Only GolfFragment children are notified
                }
            }
        }
        loadEnabledFlags()
    }

    /**
     * Replaces both arrays with new ones sized to the current player count; a missing preference
     * counts as enabled, and mode 0 opens the private preferences file.
     */
    private fun loadEnabledFlags() {
        val size = app.scorecard.players.size
        mbEnableScore = BooleanArray(size)
        mbEnablePutt = BooleanArray(size)
        val context = L()!!
        val prefs = context.getSharedPreferences(
            "com.fenvelor.android.golttona.main.dialogs.DialogFragmentPlayer",
            0
        )
        for (i in 0..<size) {
            mbEnablePutt[i] = prefs.getBoolean("EnablePutt" + i, true)
            mbEnableScore[i] = prefs.getBoolean("EnableScore" + i, true)
        }
    }

    /**
     * Children are added only on first creation, because with saved state the fragment manager
     * restores them. Page i holds index i while layout.z has more than i entries, else a blank.
     * The flags are loaded before super.onCreate runs.
     */
    override fun onCreate(statebundle: Bundle?) {
        app = (K()!!.application as ApplicationGolfine)
        if (statebundle == null) {
            val children = childFragmentManager
            val transaction = children.beginTransaction()
            val players = app.scorecard.event.z.size
            for (i in pageIds.indices) {
                if (i < players) {
                    val score = ScorecardHalfFragment()
                    score.holeNumber = i
                    transaction.add(pageIds[i], score)
                } else {
                    val blank = HalfBlankFragment()
                    transaction.add(pageIds[i], blank)
                }
            }
            transaction.commit()
        }
        val resource = m()
        isTablet = resource.getBoolean(R.bool.tablet)
        // Orientation is read by comparing a string resource with "portrait", so it follows the
        // resource set selected for the current configuration.
        isPortrait =
            L()!!.getString(R.string.inf_land) == "portrait"
        loadEnabledFlags()
        super.onCreate(statebundle)
    }

    /**
     * Each newly inflated root gets its own layout change listener.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View {
        val view =
            inflater.inflate(R.layout.fragment_scorecard_style_b, container, false) as View
        rootView = view
        rootView!!.addOnLayoutChangeListener(LayoutChangeListener(this, 1))
        return rootView!!
    }

    companion object {
        /**
         * Visits only fragments that have a view; a fragment that is not a GolfFragment is skipped
         * along with its children.
         */
        fun notifyFragments(manager: FragmentManager) {
            for (fragment in manager.fragments) {
                if (fragment.view != null) {
                    try {
                        val cast = fragment as GolfFragment
                        cast.onScoreChanged()
                        notifyFragments(cast.childFragmentManager)
                    } catch (_: ClassCastException) {
                        // Only GolfFragment children are notified
                    }
                }
            }
        }
    }
}
