/*
 * A score-entry panel that edits the score or putt count of the hole currently selected in a
 * FragmentScorecard, and moves that selection between holes and nines. Each action reads the
 * player, nine and hole from the scorecard and writes through applicationGolfine.golfine. It then
 * asks the scorecard to reload and invalidate, and redraws itself through setScreen. The fragment
 * shares the scorecard's screenMode (0 closed, otherwise nineIndex + 1) and keeps its own addTen
 * offset for the digit keys. setScoreCardFragment must run before onCreateView, because setScreen
 * reads the lateinit fragmentScorecard.
 */
package com.fenvelor.android.golttona.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.AnticipateOvershootInterpolator
import android.widget.Button
import android.widget.LinearLayout
import com.fenvelor.android.custom_view.MultiDispatchLayout
import com.fenvelor.android.golttona.ApplicationGolfine
import com.fenvelor.android.golttona.Cur
import com.fenvelor.android.golttona.HoleParamator
import com.fenvelor.golttonaF.R
import java.util.Locale

class FragmentControlPanelStyleB : FragmentControlPanel() {
    /**
     * A button's position in this array becomes its digit through its tag, so the order must stay
     * 0 to 9.
     */
    private val tenkeyIds =
        intArrayOf(
            R.id.tenkey0_button,
            R.id.tenkey1_button,
            R.id.tenkey2_button,
            R.id.tenkey3_button,
            R.id.tenkey4_button,
            R.id.tenkey5_button,
            R.id.tenkey6_button,
            R.id.tenkey7_button,
            R.id.tenkey8_button,
            R.id.tenkey9_button,
        )
    private lateinit var applicationGolfine: ApplicationGolfine
    /**
     * Tracks the last open state that was animated; setOpen compares against it so a repeated
     * request only redraws.
     */
    private var mbOpen = false
    /**
     * Holds only the keys found in the layout, in tenkeyIds order; position 0 is the key the
     * zero-button animations act on.
     */
    private val tenKeyArray = ArrayList<Button>()
    private lateinit var fragmentScorecard: FragmentScorecard
    private var rootView: View? = null
    /**
     * True only when the inf_land string resource equals "portrait"; otherwise the root layout is
     * switched to horizontal.
     */
    private var mbPortlate = false
    private var mbTablet = false
    /**
     * Tens offset for the digit keys, cycling from 0 to 90. For example, after two add-ten taps it
     * is 20, so key 3 enters 23. It is reset on hole moves, on score entry and on closing, and is
     * kept across recreation through ADD_TEN.
     */
    private var addTen = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applicationGolfine = requireActivity().application as ApplicationGolfine
        mbPortlate = requireContext().getString(R.string.inf_land) == "portrait"
        mbTablet = resources.getBoolean(R.bool.tablet)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val v = inflater.inflate(R.layout.fragment_ctrl_panel_style_b, container, false)
        rootView = v
        if (!mbPortlate) {
            val ll = v as LinearLayout
            ll.orientation = LinearLayout.HORIZONTAL
        }
        // A missing bundle, as on first creation, gives an offset of 0.
        addTen = savedInstanceState?.getInt(ADD_TEN, 0) ?: 0
        // On tablets the panel stays in place, so the close button is hidden and the nine buttons
        // lose their listeners. On phones they close the panel or reopen it on that nine.
        if (mbTablet) {
            v.findViewById<View>(R.id.close_button).visibility = View.GONE
            v.findViewById<View>(R.id.front9_button).setOnClickListener(null)
            v.findViewById<View>(R.id.back9_button).setOnClickListener(null)
        } else {
            val cb = v.findViewById<View>(R.id.close_button)
            cb.setOnClickListener { setOpen(false) }
            cb.visibility = View.VISIBLE
            v.findViewById<View>(R.id.front9_button).setOnClickListener {
                onClickFront9()
            }
            v.findViewById<View>(R.id.back9_button).setOnClickListener { onClickBack9() }
        }
        (v.findViewById<View>(R.id.base_panel) as MultiDispatchLayout).canMove = !mbTablet
        v.findViewById<View>(R.id.front9_button).isClickable = !mbTablet
        v.findViewById<View>(R.id.back9_button).isClickable = !mbTablet

        v.findViewById<View>(R.id.prev_button).setOnClickListener { onClickPrev() }
        v.findViewById<View>(R.id.next_button).setOnClickListener { onClickNext() }
        v.findViewById<View>(R.id.add_ten_button).setOnClickListener { onClickAddTen() }

        v.findViewById<View>(R.id.detail_button).setOnClickListener { onClickDetail() }
        v.findViewById<View>(R.id.olympic_medal_button).setOnClickListener {
            onClickMedal()
        }

        // Clear writes -1 through setScore, which also advances to the next hole.
        v.findViewById<View>(R.id.clear_button).setOnClickListener { setScore(-1) }

        v.findViewById<View>(R.id.inc_button).setOnClickListener { addScore(1) }

        v.findViewById<View>(R.id.dec_button).setOnClickListener { addScore(-1) }

        if (mbTablet) {
            v.findViewById<View>(R.id.ctrl_filler).visibility = View.GONE
        }
        // Cleared so that a recreated view does not keep buttons from a previous view.
        tenKeyArray.clear()
        for (i in tenkeyIds.indices) {
            val btv = v.findViewById<Button>(tenkeyIds[i])
            if (btv != null) {
                // The tag carries the digit that onClickTenkey reads back.
                btv.tag = i
                btv.setOnClickListener { v1 -> onClickTenkey(v1) }
                tenKeyArray.add(btv)
            }
        }
        setScreen(v)
        return v
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(ADD_TEN, addTen)
    }

    /**
     * Rebuilds every derived part of the panel: nine labels and highlight, medal button, digit
     * labels, zero key and panel visibility. A null root, such as before the view exists, is
     * ignored.
     */
    private fun setScreen(root: View?) {
        if (root != null) {
            val front9Button = root.findViewById<Button>(R.id.front9_button)
            val back9Button = root.findViewById<Button>(R.id.back9_button)

            val golfine = applicationGolfine.golfine
            front9Button.text = golfine.getCourseName(0)
            back9Button.text = applicationGolfine.golfine.getCourseName(1)
            // nineIndex 0 highlights the front button with ctrl_sel_button; any other value
            // highlights the back button.
            if (fragmentScorecard.nineIndex == 0) {
                front9Button.setBackgroundResource(R.drawable.ctrl_sel_button)
                back9Button.setBackgroundResource(R.drawable.ctrl_add_button)
            } else {
                front9Button.setBackgroundResource(R.drawable.ctrl_add_button)
                back9Button.setBackgroundResource(R.drawable.ctrl_sel_button)
            }
            showOlympicButton(root)
            // テンキーボタンの値更新
            for (b in tenKeyArray) {
                // 各数値ボタンの値変更
                b.text =
                    String.format(
                        Locale.getDefault(),
                        "%d",
                        addTen + tenKeyArray.indexOf(b),
                    )
            }
            // Run after the labels, because the zero key's visibility depends on the same addTen.
            showZeroButton()
            // screenMode 0 means closed, so the panel is hidden without animation here.
            root.findViewById<View>(R.id.base_panel).visibility =
                if (fragmentScorecard.screenMode == 0) View.INVISIBLE else View.VISIBLE
        }
    }

    private fun onClickDetail() {
        val id = fragmentScorecard.playerId
        val sel = fragmentScorecard.nineIndex
        val idx = fragmentScorecard.holeIndex
        // Sends the current position wrapped in Cur under message code 5870.
        sendMessage(5870, Cur(id, sel, idx))
    }

    private fun onClickMedal() {
        val id = fragmentScorecard.playerId
        val sel = fragmentScorecard.nineIndex
        val idx = fragmentScorecard.holeIndex
        // Same position as onClickDetail, wrapped in HoleParamator under code 5880.
        sendMessage(5880, HoleParamator(id, sel, idx))
    }

    private fun onClickTenkey(v: View) {
        val n = v.tag as Int
        setScore(addTen + n)
    }

    private fun onClickAddTen() {
        // Steps 0, 10, ..., 90; the next step reaches 100, which is over 99, and wraps to 0.
        addTen += 10
        if (addTen > 99) {
            addTen = 0
        }
        setScreen(rootView)
    }

    private fun showOlympicButton(root: View) {
        val olympicButton = root.findViewById<View>(R.id.olympic_medal_button)
        val golfine = applicationGolfine.golfine
        // The medal button is shown only when golfine reports olympic competitors for the current
        // player.
        if (golfine.getOlympicCompetitiors(fragmentScorecard.playerId)) {
            openOlympicButton(olympicButton)
        } else {
            closeOlimpicButton(olympicButton)
        }
    }

    private fun openOlympicButton(button: View?) {
        button?.let {
            // This return leaves the whole function, so a button already visible does not replay
            // its animation.
            if (button.visibility == View.VISIBLE) {
                return
            }
            val animation = button.animation

            // Any running animation is cancelled before the new one is attached, so the two do not
            // overlap.
            animation?.cancel()

            // アニメーション再生の準備
            val animPanelOpen =
                AnimationUtils.loadAnimation(button.context, R.anim.open_olympic_button)
            button.animation = animPanelOpen

            animPanelOpen.start()
            button.visibility = View.VISIBLE
        }
    }

    private fun closeOlimpicButton(button: View?) {
        button?.let {
            if (button.visibility != View.VISIBLE) {
                return
            }
            val animation = button.animation

            animation?.cancel()

            // アニメーション再生の準備
            val animPanelOpen =
                AnimationUtils.loadAnimation(button.context, R.anim.close_olympic_button)
            button.animation = animPanelOpen

            animPanelOpen.start()
            button.visibility = View.INVISIBLE
        }
    }

    /**
     * In score mode the zero key is hidden while addTen is 0, leaving 1 to 9, and shown from
     * offset 10 so that 10, 20 and so on can be entered. In putt mode it is always shown, so key 0
     * can set zero putts.
     */
    private fun showZeroButton() {
        if (fragmentScorecard.scoreFlag) {
            // スコアモード
            if (addTen == 0) {
                closeZeroButton()
            } else {
                openZeroButton()
            }
        } else {
            // パットモード
            openZeroButton()
        }
    }

    private fun openZeroButton() {
        val button = tenKeyArray[0]
        if (button.visibility == View.VISIBLE) {
            return
        }
        val animation = button.animation

        animation?.cancel()

        // アニメーション再生の準備
        val animPanelOpen =
            AnimationUtils.loadAnimation(context, R.anim.open_zero_button)
        button.animation = animPanelOpen

        animPanelOpen.start()
        button.visibility = View.VISIBLE
    }

    private fun closeZeroButton() {
        val button = tenKeyArray[0]
        if (button.visibility != View.VISIBLE) {
            return
        }
        val animation = button.animation

        animation?.cancel()

        // アニメーション再生の準備
        val animPanelOpen =
            AnimationUtils.loadAnimation(context, R.anim.close_zero_button)
        button.animation = animPanelOpen

        animPanelOpen.start()
        button.visibility = View.INVISIBLE
    }

    private fun onClickPrev() {
        fragmentScorecard.movePrev()
        // The offset applies only to the hole it was chosen on, so a move clears it.
        addTen = 0
        setScreen(rootView)
    }

    private fun onClickNext() {
        fragmentScorecard.moveNext()
        addTen = 0
        setScreen(rootView)
    }

    private fun onClickFront9() {
        // No-op when the front nine is already shown. Otherwise it sets screenMode 1 and nineIndex
        // 0, matching setOpen's nineIndex + 1 encoding.
        if (fragmentScorecard.screenMode == 1) return
        fragmentScorecard.screenMode = 1
        if (fragmentScorecard.nineIndex != 0) fragmentScorecard.nineIndex = 0
        setScreen(rootView)
    }

    private fun onClickBack9() {
        // Back-nine counterpart: screenMode 2 with nineIndex 1.
        if (fragmentScorecard.screenMode == 2) return
        fragmentScorecard.screenMode = 2
        if (fragmentScorecard.nineIndex != 1) fragmentScorecard.nineIndex = 1
        setScreen(rootView)
    }

    /**
     * Redraws first, then syncs the open state from the scorecard's screenMode, which other code
     * may have changed.
     */
    override fun invalidate() {
        rootView?.let { setScreen(it) }
        setOpen(fragmentScorecard.screenMode != 0)
    }

    /**
     * Must be called before onCreate's view is built, since setScreen and every click handler read
     * this reference.
     */
    override fun setScoreCardFragment(fragmentScorecard: FragmentScorecard) {
        this.fragmentScorecard = fragmentScorecard
    }

    override fun setOpen(open: Boolean) {
        setOpen(open, rootView)
    }

    /**
     * screenMode is written even when the open state is unchanged. For example, opening with
     * nineIndex 1 gives screenMode 2.
     */
    private fun setOpen(
        open: Boolean,
        root: View?,
    ) {
        // 0 = closed, otherwise the selected nine index + 1
        fragmentScorecard.screenMode = if (open) fragmentScorecard.nineIndex + 1 else 0
        // Already in the requested state, so only a redraw is needed and no animation runs.
        if (open == mbOpen) {
            // 変更なし
            setScreen(root)
            return
        }
        mbOpen = open
        if (open) {
            // オープン
            openAnimation(root)
        } else {
            // クローズ
            addTen = 0
            // addTen is reset before closing, so a reopened panel starts from plain digits.
            closeAnimation(root)
        }
    }

    /**
     * In score mode an empty score (0 or less) starts at par instead of being adjusted. For
     * example, score 0 with par 4 and +1 gives 4, while score 5 with -1 gives 4. Putt mode passes
     * the step to addPutt. Unlike setScore, the hole does not advance.
     */
    override fun addScore(add: Int) {
        val sel = fragmentScorecard.nineIndex
        val idx = fragmentScorecard.holeIndex
        if (fragmentScorecard.scoreFlag) {
            val golfine = applicationGolfine.golfine
            val n = golfine.getScore(fragmentScorecard.playerId, sel, idx)
            val score =
                if (n <= 0) {
                    golfine.getPar(sel, idx)
                } else {
                    n + (add)
                }
            golfine.setScore(fragmentScorecard.playerId, sel, idx, score)
        } else {
            val golfine = applicationGolfine.golfine
            golfine.addPutt(fragmentScorecard.playerId, sel, idx, add)
        }
        // Reload comes before invalidate, so the scorecard redraws with the value just written.
        fragmentScorecard.reload()
        fragmentScorecard.invalidate()

        setScreen(rootView)
    }

    /**
     * Writes the exact value to score or putts depending on scoreFlag, clears the offset, and
     * advances to the next hole, so consecutive key taps fill consecutive holes.
     */
    override fun setScore(score: Int) {
        val sel = fragmentScorecard.nineIndex
        val idx = fragmentScorecard.holeIndex
        if (fragmentScorecard.scoreFlag) {
            val golfine = applicationGolfine.golfine
            golfine.setScore(fragmentScorecard.playerId, sel, idx, score)
        } else {
            val golfine = applicationGolfine.golfine
            golfine.setPutt(fragmentScorecard.playerId, sel, idx, score)
        }
        addTen = 0
        // Moving before reload and invalidate makes the scorecard show the next hole in a single
        // redraw.
        fragmentScorecard.moveNext()
        fragmentScorecard.reload()
        fragmentScorecard.invalidate()
        setScreen(rootView)
    }

    override fun isOpen(): Boolean = mbOpen

    private fun openAnimation(root: View?) {
        if (root != null) {
            // Content is refreshed before the slide-in, so the animation shows current values.
            setScreen(root)
            openPanel(root)
        }
    }

    private fun openPanel(root: View) {
        val basePanel = root.findViewById<View>(R.id.base_panel)
        // Tablets show the panel immediately, without animation.
        if (mbTablet) {
            basePanel.visibility = View.VISIBLE
            return
        }
        val animation = basePanel.animation
        animation?.cancel()

        // アニメーション再生の準備
        val animPanelOpen = AnimationUtils.loadAnimation(context, R.anim.panel_open)
        // Tension 0.7 makes the panel slide back slightly before moving and overshoot a little at
        // the end.
        val interpolator = AnticipateOvershootInterpolator(0.7f)
        animPanelOpen.interpolator = interpolator

        basePanel.animation = animPanelOpen

        animPanelOpen.start()
        basePanel.visibility = View.VISIBLE
    }

    private fun closeAnimation(root: View?) {
        if (root != null) {
            closePanel(root)
        }
    }

    private fun closePanel(root: View) {
        val basePanel = root.findViewById<View>(R.id.base_panel)
        if (mbTablet) {
            basePanel.visibility = View.INVISIBLE
            return
        }
        val animation = basePanel.animation
        animation?.cancel()

        // アニメーション再生の準備
        val animPanelClose = AnimationUtils.loadAnimation(context, R.anim.panel_close)
        val interpolator = AnticipateOvershootInterpolator(0.7f)
        animPanelClose.interpolator = interpolator

        basePanel.animation = animPanelClose

        animPanelClose.start()
        // INVISIBLE rather than GONE keeps the panel's space in the layout.
        basePanel.visibility = View.INVISIBLE
    }

    companion object {
        /**
         * Bundle key under which addTen survives recreation.
         */
        private const val ADD_TEN = "AddTen"
    }
}
