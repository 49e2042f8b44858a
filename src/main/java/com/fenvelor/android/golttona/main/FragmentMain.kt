/*
 * Hosts the main screen. On first creation it adds a toolbar, scorecard, cursor, control panel and
 * ad fragment as children, plus a player data pane on tablets only, and then wires them together
 * through the scorecard. Player, nine, hole, score flag and screen mode are read from shared
 * preferences in onCreate and pushed into the scorecard in onCreateView. onPause reads them back
 * from the scorecard and saves them. The screen mode is applied in onViewCreated, after the
 * wiring, and recMessage redraws all the children or shows a snackbar.
 */
package com.fenvelor.android.golttona.main

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.fenvelor.android.golttona.FragmentBase
import com.fenvelor.android.golttona.FragmentToolbarMain
import com.fenvelor.android.golttona.admob.Admob
import com.fenvelor.android.golttona.admob.FragmentAdmob
import com.fenvelor.golttonaF.R
import com.google.android.material.snackbar.Snackbar

class FragmentMain : FragmentBase() {
    private var miPlayerId: Int = 0
    private var miNineIdx: Int = 0
    private var miHoleNo: Int = 0
    private var mbScore= true
    /**
     * Stays 1 only until onCreate overwrites it from preferences; 0 keeps the cursor stopped and
     * the control panel closed.
     */
    private var miScreenMode=1

    var scorecardFragment: FragmentScorecard? = null
        private set
    var coursorFragment: FragmentCursor? = null
        private set
    var ctrlPanelFragment: FragmentControlPanel? = null
        private set
    private var mbTablet= false
    private var fragmentPlayerData: FragmentPlayerData? = null

    private lateinit var rootView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        val res = resources
        // Decides whether the player data pane exists at all; on phones fragmentPlayerData stays
        // null and every call on it is skipped.
        mbTablet=res.getBoolean(R.bool.tablet)

        // Children are added only on first creation; on recreation the fragment manager restores
        // them, and the reference fields stay null until onCreateView finds them by tag.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().apply {
                add(R.id.my_awesome_toolbar, FragmentToolbarMain.newInstance())
                FragmentScorecard.newInstance().let {
                    add(R.id.scorecard_view, it, TAG_SCORECARD_FRAGMENT)
                    scorecardFragment = it
                }
                FragmentCursor.newInstance().let {
                    add(R.id.cursor_view, it, TAG_CURSOR_FRAGMENT)
                    coursorFragment = it
                }
                FragmentControlPanel.newInstance().let {
                    add(R.id.score_area_view, it, TAG_CTRL_PANEL_FRAGMENT)
                    ctrlPanelFragment = it
                }
                if (mbTablet) {
                    FragmentPlayerData.newInstance().let {
                        add(R.id.pvDataView, it, TAG_PLAYER_DATA_FRAGMENT)
                        fragmentPlayerData = it
                    }
                }
                add(R.id.linAdmob, FragmentAdmob()) //Admob
            }.commit()
        }
        // The same preference file name is used in onPause, so what is written there is read back
        // here.
        val prefs = requireContext().getSharedPreferences(
            "javaClass", Context.MODE_PRIVATE
        )
        miPlayerId = prefs.getInt("PlayerId", 0)
        miNineIdx = prefs.getInt("NineIdx", -1)
        miHoleNo = prefs.getInt("HoleNo", 0)
        // A missing NineIdx (-1) means HoleNo holds an absolute hole; for example HoleNo 12
        // becomes nine 1, hole 3.
        if (miNineIdx < 0) {
            miNineIdx = miHoleNo / 9
            miHoleNo %= 9
        }
        mbScore = prefs.getBoolean("ScoreFlag", true)
        // Default screen mode is derived from the nine, e.g. nine 1 gives 2; a stored ScreenMode
        // overrides it.
        miScreenMode=miNineIdx+1
        miScreenMode=prefs.getInt("ScreenMode",miScreenMode)

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_main, container, false).also {
            rootView = it
        }
        // After recreation the child references are recovered by the tags used when they were
        // added; the player data lookup is only done on tablets.
        if (savedInstanceState != null) {
            childFragmentManager.let {
                scorecardFragment = it.findFragmentByTag(TAG_SCORECARD_FRAGMENT) as FragmentScorecard?
                coursorFragment = it.findFragmentByTag(TAG_CURSOR_FRAGMENT) as FragmentCursor?
                ctrlPanelFragment = it.findFragmentByTag(TAG_CTRL_PANEL_FRAGMENT) as FragmentControlPanel?
                if (mbTablet) {
                    fragmentPlayerData = it.findFragmentByTag(TAG_PLAYER_DATA_FRAGMENT) as FragmentPlayerData?
                }
            }
        }

        // Fragment 相互の参照の為
        scorecardFragment?.run card@{
            // Restored position and flag go into the scorecard before the other children are
            // linked to it.
            playerId = miPlayerId
            nineIndex = miNineIdx
            holeIndex = miHoleNo
            scoreFlag = mbScore
            setPlayerDataFragment(fragmentPlayerData)

            // The links go both ways, cursor to scorecard and scorecard to cursor; the cursor is
            // started unless the screen mode is 0.
            coursorFragment?.run {
                setScorecardFragment(this@card)
                this@card.setCursorFragment(this)
                if (miScreenMode != 0) {
                    startCursor()
                }
            }
            ctrlPanelFragment?.run {
                setScoreCardFragment(this@card)
                this@card.setFragmentControlPanel(this)
            }
            fragmentPlayerData?.setPlayerId(miPlayerId)
        }
        // The ad container is hidden when Admob.isFree returns false.
        if (!Admob.isFree(requireContext())){
            //Admob非表示
            view.findViewById<View>(R.id.linAdmob).visibility=View.GONE
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Done here rather than in onCreateView so the scorecard and panel are already linked when
        // the mode is applied.
        scorecardFragment?.setScreenMode(miScreenMode)
        ctrlPanelFragment?.setOpen(miScreenMode != 0)
    }

    override fun onResume() {
        super.onResume()
        ctrlPanelFragment?.invalidate()
    }

    override fun onPause() {
        super.onPause()
        // Nothing is saved if there is no scorecard fragment; the screen mode is also copied back
        // into miScreenMode.
        scorecardFragment?.run {
            requireContext().apply {
                val prefs = getSharedPreferences(
                    "javaClass", Context.MODE_PRIVATE
                )
                val editor = prefs.edit()
                editor.putInt("PlayerId", playerId)
                editor.putInt("NineIdx", nineIndex)
                editor.putInt("HoleNo", holeIndex)
                editor.putBoolean("ScoreFlag", scoreFlag)
                miScreenMode= screenMode
                editor.putInt("ScreenMode",screenMode)
                editor.apply()
            }
        }
    }

    override fun recMessage(msg: Int, param: Any?) {
        when (msg) {
            // Each of these message codes only triggers a full redraw; 35 also shows a snackbar.
            4110, 5410, 9910 -> {
                redrawCard()
            }
            35 -> {
                redrawCard()
                Snackbar.make(rootView, getString(R.string.msg_read_to_scorecard), Snackbar.LENGTH_LONG).show()
            }
            5900 -> {
                // A null or empty string parameter is ignored; only a non-empty one shows the
                // download failure snackbar.
                val s = param as String? ?: return
                if (s.isEmpty()) {
                    return
                }
                // ダウンロード失敗時
                Snackbar.make(rootView, getString(R.string.err_download_failed), Snackbar.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Reloads the scorecard first, then asks the scorecard and control panel to redraw and resets
     * the player data pane, which is null on phones.
     */
    private fun redrawCard() {
        scorecardFragment?.reload()

        scorecardFragment?.invalidate()
        ctrlPanelFragment?.invalidate()
        fragmentPlayerData?.reset()

    }

    /**
     * Tags used both to add the children and to find them again after recreation.
     */
    companion object {
        private const val TAG_CTRL_PANEL_FRAGMENT = "TagCtrlPanelFragment"
        private const val TAG_CURSOR_FRAGMENT = "TagCursorFragment"
        private const val TAG_PLAYER_DATA_FRAGMENT = "TagPlayerDataFragment"
        private const val TAG_SCORECARD_FRAGMENT = "TagScorecardFragment"
    }

}
