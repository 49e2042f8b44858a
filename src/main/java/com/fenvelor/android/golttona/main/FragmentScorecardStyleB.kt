/*
 * Shows a round's scorecard as three page containers, side by side or stacked in portrait, and
 * slides the root view to bring different halves into view. Each page holds a half fragment or a
 * blank one, and screen mode sets the offset. The cursor is the state held in playerId, holeIndex,
 * nineIndex and scoreFlag. moveNext and movePrev step it through score and putt cells, skipping
 * cells turned off in shared preferences, and getScoreView, getCurX/getCurY and the status string
 * all read the same state. loadProperty must run before any move call, because the lateinit enable
 * arrays are created there.
 */
package com.fenvelor.android.golttona.main

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnticipateOvershootInterpolator

import androidx.fragment.app.FragmentManager

import com.fenvelor.android.custom_view.MultiDispatchLayout
import com.fenvelor.android.golttona.ApplicationGolfine
import com.fenvelor.android.golttona.DialogFragmentPlayer
import com.fenvelor.android.golttona.engin.round_data.RoundData
import com.fenvelor.android.golttona.main.scorecard.FragmentHalf
import com.fenvelor.android.golttona.main.scorecard.FragmentHalfBlank
import com.fenvelor.android.golttona.main.scorecard.FragmentScorecardView
import com.fenvelor.android.utils.LogUtils
import com.fenvelor.golttonaF.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FragmentScorecardStyleB : FragmentScorecard() {

    /**
     * Page containers in display order; index i is meant to hold the half numbered nineIndex + i,
     * so at most three halves are laid out at once.
     */
    private val pageIds = intArrayOf(R.id.page1, R.id.page2, R.id.page3)

    //プロパティ画面
    private var fragmentPlayerData: FragmentPlayerData? = null

    /**
     * True when the cursor is on the score cell and false on the putt cell; next/prev flip it and
     * change player only on every second flip.
     */
    private var scoreFlag = true

    // For Score View action
    private var holeIndex = 0
    private var nineIndex = 0
    private var playerId = 0

    /**
     * Modes 0 and 1 both place the root at offset 0, and mode m >= 2 shows half m - 1; tablets are
     * forced to 1.
     */
    private var screenMode = 0

    private lateinit var rootView: View

    /**
     * Tag prefixes read from resources; each is joined with an index to form a fragment tag, e.g.
     * halfFormat + 2 tags the third half.
     */
    private lateinit var halfFormat: String
    private lateinit var playerFormat: String
    private lateinit var holeFormat: String

    /**
     * Per-player switches indexed by playerId, sized to the player count when loadProperty runs.
     */
    private lateinit var mbEnableScore: BooleanArray
    private lateinit var mbEnablePutt: BooleanArray

    private var mbPortrait = false
    private var mbTablet = false

    @SuppressLint("CommitTransaction")
    override fun onCreate(savedState: Bundle?) {
        halfFormat = requireContext().getString(R.string.tag_half)
        playerFormat = requireContext().getString(R.string.tag_player)
        holeFormat = requireContext().getString(R.string.tag_hole)


        // Children are added only on first creation; after a restore the child FragmentManager
        // brings them back itself, and adding them again would duplicate them.
        if (savedState == null) {
            childFragmentManager.beginTransaction().let { fragmentTransaction ->
                val ccData = (requireActivity().application as ApplicationGolfine).roundData.ccData
                val halfCount = ccData.halfCount
                for (index in pageIds.indices) {
                    // With halfCount 2, pages 0 and 1 get FragmentHalf 0 and 1 tagged
                    // halfFormat+"0" and halfFormat+"1", and page 2 gets a blank tagged
                    // halfFormat+"-1".
                    if (index < halfCount) {
                        fragmentTransaction.add(
                            pageIds[index],
                            FragmentHalf.newInstance(index),
                            halfFormat + index
                        )
                    } else {
                        fragmentTransaction.add(
                            pageIds[index],
                            FragmentHalfBlank(),
                            "$halfFormat-1"
                        )
                    }
                }
                fragmentTransaction.commit()
            }
        }
        mbTablet = resources.getBoolean(R.bool.tablet)
        mbPortrait = requireContext().getString(R.string.inf_land) == "portrait"

        loadProperty()
        super.onCreate(savedState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // On tablets the root layout never moves, and startAnimation is never reached there to
        // turn movement back on.
        if (mbTablet) {
            (view as MultiDispatchLayout).setCanMove(false)
        }
        GlobalScope.launch(Dispatchers.Main) {
            reload()
            invalidate()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_scorecard_style_b, container, false)
        // Forwards new and old bounds so page sizes follow the root size.
        rootView.addOnLayoutChangeListener { _: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int -> onRootLayoutChange(left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) }
        return rootView
    }

    override fun setPlayerId(iPlayerId: Int) {
        playerId = iPlayerId
        setStatusString()
    }


    /**
     * In mode 0 the status shows a name shared by all players; otherwise it shows the current
     * player's name. The text always goes to the half tagged halfFormat+"0", and nothing happens
     * if that half is absent.
     */
    private fun setStatusString() {
        val f = getStatusFragment() ?: return
        val roundData = (requireActivity().application as ApplicationGolfine).roundData
        if (screenMode == 0) {
            f.setStatusString(getStatusStringModeZero(roundData))
        }
        else {
            f.setStatusString(roundData.getDraviLinNames(playerId))
        }
    }

    /**
     * Players with values A, A and one empty player give A; A and B give "", and so do no
     * non-empty players or a null roundData.
     */
    private fun getStatusStringModeZero(roundData: RoundData?): String {
        if (roundData == null) return ""
        val playerCount = roundData.playerDataCount
        var result: String? = null
        for (index in 0 until playerCount) {
            if (roundData.getPlayerData(index).isEmpty()) continue
            if (result == null) result = roundData.getDraviLinNames(index)
            else if (result != roundData.getDraviLinNames(index)) return ""
        }
        return result ?: ""
    }

    override fun getPlayerId(): Int {
        return playerId
    }

    override fun getNineIndex(): Int {
        return nineIndex
    }

    /**
     * Builds one replacement per page for halves nine + index, using blanks past halfCount. With
     * nine=1 and halfCount 2, page 0 gets half 1, and pages 1 and 2 get blanks tagged
     * halfFormat+"2" and halfFormat+"3".
     */
    override fun setNineIndex(nine: Int) {
        nineIndex = nine
        childFragmentManager.beginTransaction().let { fragmentTransaction ->
            val ccData = (requireActivity().application as ApplicationGolfine).roundData.ccData
            val halfCount = ccData.halfCount
            for (index in pageIds.indices) {
                val pageIndex = nine + index
                if (pageIndex >= halfCount) fragmentTransaction.replace(
                    pageIds[index],
                    FragmentHalfBlank(),
                    halfFormat + pageIndex
                )
                else fragmentTransaction.replace(
                    pageIds[index],
                    FragmentHalf.newInstance(pageIndex),
                    halfFormat + pageIndex
                )
            }
        }
    }

    override fun getHoleIndex(): Int {
        return holeIndex
    }

    override fun setHoleIndex(hole: Int) {
        holeIndex = hole
    }

    override fun setScoreFlag(bScoreFlag: Boolean) {
        scoreFlag = bScoreFlag
    }

    override fun getScoreFlag(): Boolean {
        return scoreFlag
    }

    /**
     * プロパティ画面のFragment設定
     */
    override fun setPlayerDataFragment(fragmentPlayerData: FragmentPlayerData?) {
        this.fragmentPlayerData = fragmentPlayerData
    }

    override fun setScreenMode(mode: Int) {
        // The first check uses the requested mode, not newMode. On a tablet at mode 1, asking for
        // mode 3 skips that branch and then returns at the equality check, because newMode is 1.
        val newMode = if (mbTablet) 1 else mode
        if (this.screenMode <= 1 && mode <= 1) {
            // 0 or 1のアニメーションは無し
            this.screenMode = newMode
            setStatusString()
            return
        }

        if (this.screenMode == newMode) return
        if (!mbTablet) {
            startAnimation(this.screenMode, newMode)
        }
        this.screenMode = newMode
        setStatusString()
    }

    /**
     * Animates x (landscape) or y (portrait) between the two halves' offsets. With width 1000,
     * going from mode 1 (half 0, offset 0) to mode 3 (half 2) runs from 0 to -1000.
     */
    private fun startAnimation (fromMode: Int, toMode: Int) {
        if (!this::rootView.isInitialized) return
        val fH = getHalf(fromMode)
        val tH = getHalf(toMode)

        val animator = if (mbPortrait) {
            ValueAnimator.ofFloat(getY(fH), getY(tH))
        } else {
            ValueAnimator.ofFloat(getX(fH), getX(tH))
        }
        animator.duration = resources.getInteger(R.integer.scorecard_animation_duration).toLong()
        // A tension of 0.7 gives a small backswing before the move and a small overshoot after it.
        animator.interpolator = AnticipateOvershootInterpolator(0.7f)
        animator.addUpdateListener { animation ->
            if (mbPortrait) {
                rootView.y = animation.animatedValue as Float
            } else {
                rootView.x = animation.animatedValue as Float
            }
        }
        animator.start()

        // アニメーション中はタッチイベントを受け付けない
        val layout = rootView as MultiDispatchLayout
        layout.setCanMove(false)
        GlobalScope.launch {
            delay(layout.resources.getInteger(R.integer.scorecard_animation_duration).toLong())
            layout.setCanMove(true)
        }
    }

    /**
     * Each half step is half the root width, so with width 800, half 2 gives -800.
     */
    private fun getX(half: Int): Float  {
        if (!this::rootView.isInitialized) return 0f
        return ((-rootView.width) /2f) * half
    }

    private fun getY(half: Int): Float  {
        if (!this::rootView.isInitialized) return 0f
        return ((-rootView.height) /2f) * half
    }

    /**
     * Places the root without animation, using the same mapping as getHalf; modes 0 and 1 give
     * half 0, and mode 3 gives half 2.
     */
    private fun setScreen() {
        var mode: Int = screenMode - 1
        if (mode < 0) mode = 0
        if (mbPortrait) {
            rootView.y = getY(mode)
        } else {
            rootView.x = getX(mode)
        }
    }

    override fun getScreenMode(): Int {
        return screenMode
    }

    override fun reload() {
        setStatusString()
        reload(childFragmentManager)
    }

    /**
     * Walks depth-first. A child whose cast fails is skipped together with its whole subtree,
     * because the exception is caught before the recursive call. loadProperty runs again at every
     * level, rereading preferences.
     */
    private fun reload(fm: FragmentManager) {
        for (child in fm.fragments) {
            if (child.view == null) continue
            try {
                (child as FragmentScorecardView).reload()
                reload(child.getChildFragmentManager())
            } catch (e: ClassCastException) {
            }
        }
        loadProperty()
    }

    override fun invalidate() {
        // Logs how long the redraw pass took, in milliseconds.
        val start = System.currentTimeMillis()
        redraw(childFragmentManager)
        LogUtils.Message("redraw Time : " + (System.currentTimeMillis() - start))
    }

    private fun redraw(fm: FragmentManager) {
        for (child in fm.fragments) {
            if (child.view == null) continue
            try {
                (child as FragmentScorecardView).redraw()
                redraw(child.getChildFragmentManager())
            } catch (e: ClassCastException) {
            }
        }
    }

    override fun setCursorFragment(fragmentCursor: FragmentCursor) {
    }

    override fun setFragmentControlPanel(fragmentControlPanel: FragmentControlPanel) {
    }

    override fun movePrev() {
        // If no player has either cell enabled, the do-while below could never stop, so the call
        // returns first.
        if (activity == null || mbEnableScore.none { it } && mbEnablePutt.none { it }) return
        do {
            prev()
        } while (!if (scoreFlag) mbEnableScore[playerId] else mbEnablePutt[playerId])
        // Syncs the player panel, then sets mode nineIndex + 1 so the cursor's half is brought
        // into view.
        fragmentPlayerData?.setPlayerId(this.playerId)
        setScreenMode(nineIndex + 1)
    }

    /**
     * Steps backward in the order score p, putt p-1, score p-1. Past player 0 it goes to the last
     * player and the previous hole, then to the last hole of the previous half, then to the last
     * half. With two 9-hole halves, half 0 hole 0 player 0 score goes to the last player's putt at
     * half 1 hole 8.
     */
    private fun prev() {
        scoreFlag = !scoreFlag
        if (scoreFlag) return
        playerId--
        if (playerId >= 0) {
            setStatusString()
            return
        }

        if (activity == null) return
        val roundData = (requireActivity().application as ApplicationGolfine).roundData
        playerId = roundData.playerDataCount - 1
        setStatusString()
        holeIndex--
        if (holeIndex >= 0) return
        nineIndex--
        if (nineIndex >= 0) {
            holeIndex = roundData.ccData.getHoleCount(nineIndex) - 1
            return
        }
        nineIndex = roundData.ccData.halfCount - 1 // reset
        holeIndex = roundData.ccData.getHoleCount(nineIndex) - 1
    }

    override fun moveNext() {
        // Uses the same all-disabled guard as movePrev, so the loop always ends on an enabled
        // cell.
        if (activity == null || mbEnableScore.none { it } && mbEnablePutt.none { it }) return
        do {
            next()
        } while (!if (scoreFlag) mbEnableScore[playerId] else mbEnablePutt[playerId])
        fragmentPlayerData?.setPlayerId(this.playerId)
        setScreenMode(nineIndex + 1)
    }

    /**
     * Steps forward in the order score p, putt p, score p+1, moving the hole, then the half, then
     * wrapping to half 0. With two 9-hole halves, the last player's putt at half 1 hole 8 goes to
     * player 0's score at half 0 hole 0.
     */
    private fun next() {
        scoreFlag = !scoreFlag
        if (!scoreFlag) return
        playerId++

        if (activity == null) return
        val roundData = (requireActivity().application as ApplicationGolfine).roundData
        val playerCount = roundData.playerDataCount
        if (playerId < playerCount) {
            setStatusString()
            return
        }
        playerId = 0
        holeIndex++
        setStatusString()
        val holeCount = roundData.ccData.getHoleCount(nineIndex)
        if (holeIndex < holeCount) return
        holeIndex = 0
        nineIndex++
        if (nineIndex < roundData.ccData.halfCount) return
        nineIndex = 0 // reset
    }

    /**
     * This layout does not use directional moves.
     */
    override fun moveRight() {}
    override fun moveLeft() {}
    override fun moveUp() {}
    override fun moveDown() {}

    /**
     * Width of the current cell's value view, found through getScoreView.
     */
    override fun getScoreColWidth(): Float {
        val view = getScoreView()
        return view.width.toFloat()
    }

    override fun getScoreColHeight(): Float {
        val view = getScoreView()
        return view.height.toFloat()
    }

    /**
     * Root x plus the cell's on-screen offset from the root plus half the cell width; root x -500,
     * offset 120 and width 40 give -360.
     */
    override fun getCurX(): Float {
        val ints1 = IntArray(2)
        val ints2 = IntArray(2)
        val view = getScoreView()
        view.getLocationOnScreen(ints1)
        rootView.getLocationOnScreen(ints2)
        return rootView.x + (ints1[0] - ints2[0]) + view.width / 2f
    }

    /**
     * Same as getCurX on the vertical axis, using height.
     */
    override fun getCurY(): Float {
        val ints1 = IntArray(2)
        val ints2 = IntArray(2)
        val view = getScoreView()
        view.getLocationOnScreen(ints1)
        rootView.getLocationOnScreen(ints2)
        return rootView.y + (ints1[1] - ints2[1]) + view.height / 2f
    }

    /**
     * Each page is set to half the root's height (portrait) or width, so offsets from getX/getY
     * move by exactly one page. setScreen reapplies the offset because the step size has changed.
     */
    private fun onRootLayoutChange(left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        if (left == oldLeft && right == oldRight && top == oldTop && bottom == oldBottom) return // no change
        for (id in pageIds) {
            val view = rootView.findViewById<View>(id)
            val param = view.layoutParams
            if (mbPortrait) {
                param.height = (bottom - top) / 2
            } else {
                param.width = (right - left) / 2
            }
            view.layoutParams = param
        }
        setScreen()
    }

    /**
     * Follows a chain of tags: half by nineIndex, the fragment in score_area, the player tag, then
     * the hole tag. It returns score_value or put_value according to scoreFlag, and any missing
     * level throws at its !!.
     */
    private fun getScoreView(): View {
        val frag = childFragmentManager.findFragmentByTag(halfFormat + nineIndex)!!
        val frag2 = frag.childFragmentManager.findFragmentById(R.id.score_area)!!
        val frag3 = frag2.childFragmentManager.findFragmentByTag(playerFormat + playerId)!!
        val frag4 = frag3.childFragmentManager.findFragmentByTag(holeFormat + holeIndex)!!
        val view = frag4.view!!
        return if (scoreFlag)  {
            view.findViewById(R.id.score_value)
        } else  {
            view.findViewById(R.id.put_value)
        }
    }

    /**
     * Returns null when no child has the tag halfFormat+"0".
     */
    private fun getStatusFragment(): FragmentHalf? {
        return childFragmentManager.findFragmentByTag(halfFormat + "0") as FragmentHalf?
    }

    /**
     * Modes 0 and 1 give half 0, and mode m gives m - 1.
     */
    private fun getHalf (mode: Int): Int{
        return if (mode <= 1)  0 else mode - 1

    }

    /**
     * Recreates both arrays at the current player count. It reads "EnablePutt<i>" and
     * "EnableScore<i>" from the preferences named after DialogFragmentPlayer's class, and a
     * missing key counts as enabled.
     */
    private fun loadProperty() {
        val cc = (requireActivity().application as ApplicationGolfine).roundData
        val playerCount = cc.playerDataCount
        mbEnableScore = BooleanArray(playerCount)
        mbEnablePutt = BooleanArray(playerCount)

        val pref = requireContext().getSharedPreferences(DialogFragmentPlayer::class.java.name, Context.MODE_PRIVATE)
        for (i in 0 until playerCount) {
            mbEnablePutt[i] = pref.getBoolean("EnablePutt$i", true)
            mbEnableScore[i] = pref.getBoolean("EnableScore$i", true)
        }
    }
}
