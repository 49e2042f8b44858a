/*
 * Shows one player's score cell for one hole of one half of a scorecard, with score, putts, net
 * score or match result, and handicap, medal and dormy markers. newInstance packs player, half and
 * hole into the arguments, and onCreate reads them back. onViewCreated binds the child views.
 * reload reads the round data into fields through getColor and getValue, and redraw copies those
 * fields onto the views. reload must therefore run before redraw, because the lateinit texts are
 * set only in getValue. Tapping the cell moves the scorecard's selection to this cell and brings
 * up the control panel.
 */
package com.fenvelor.android.golttona.main.scorecard

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.fenvelor.android.custom_view.BasicShapeView
import com.fenvelor.android.custom_view.OutlineTextView
import com.fenvelor.android.golttona.main.FragmentMain
import com.fenvelor.golttonaF.R

class FragmentHalfScoreAreaPlayerRowScore : FragmentScorecardView() {
    /**
     * Key suffixes. Each is appended to the class name, so the argument keys are unique to this
     * fragment class.
     */
    private val PLAYER = "_player"
    private val HALF = "_half"
    private val HOLE = "_hole"

    private var player = 0
    private var half = 0
    private var hole = 0

    /**
     * match takes one of these four values and is passed unchanged to winOrLoss.setNumOfPolygon in
     * redraw.
     */
    private val NON = 1
    private val WIN = 1
    private val LOSS = -1
    private val EVEN = -2

    /**
     * Defaults apply until getColor sees a score above zero, since it returns early otherwise.
     */
    private var textColor = Color.BLACK
    private var outlineTextColor = Color.TRANSPARENT
    private var matchPertner = -1
    private var match = NON
    private lateinit var putText: String
    private var isVisibleMatch = false
    private var isHaveHdcp = false
    private var isHaveMedal = false
    private var mstchDormyVisibility = View.GONE
    private var mstchDormyColor = 0
    private lateinit var scoreText: String
    private lateinit var netScoreText: String

    private lateinit var scoreRootView: View
    private lateinit var matchDormy: View
    private lateinit var scoreValue: OutlineTextView
    private lateinit var subInformation: View
    private lateinit var putValue: OutlineTextView
    private lateinit var winOrLoss: BasicShapeView
    private lateinit var netScore: OutlineTextView
    private lateinit var winOrLossBack: View
    private lateinit var haveHacp: View
    private lateinit var medal: View

    companion object {
        /**
         * スコア領域用フラグメント生成
         * @param player プレイヤーの番号
         * @param half ハーフの番号
         * @param hole ホールの番号
         */
        fun newInstance(player: Int, half: Int, hole: Int): FragmentHalfScoreAreaPlayerRowScore {
            val fragment = FragmentHalfScoreAreaPlayerRowScore()
            val args = Bundle()
            // The companion can read the private PLAYER, HALF and HOLE only through an instance,
            // which is why fragment is used here.
            args.putInt(FragmentHalfScoreAreaPlayerRowScore::class.java.name + fragment.PLAYER, player)
            args.putInt(FragmentHalfScoreAreaPlayerRowScore::class.java.name + fragment.HALF, half)
            args.putInt(FragmentHalfScoreAreaPlayerRowScore::class.java.name + fragment.HOLE, hole)
            fragment.setArguments(args)
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val args = arguments
        if (args != null) {
            val name = FragmentHalfScoreAreaPlayerRowScore::class.java.getName()
            // A missing key falls back to 0, the same value as the field's own default.
            player = args.getInt(name + PLAYER, 0)
            half = args.getInt(name + HALF, 0)
            hole = args.getInt(name + HOLE, 0)
        }

        // The arguments are read before super.onCreate, so the indices are already set when the
        // base class runs its own creation.
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_scorecard_half_score_player_score, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState);

        matchDormy = view.findViewById(R.id.match_dormy)
        scoreValue = view.findViewById(R.id.score_value);
        subInformation = view.findViewById(R.id.sub_information);
        putValue = view.findViewById(R.id.put_value);
        winOrLoss = view.findViewById(R.id.win_or_loss);
        netScore = view.findViewById(R.id.net_score);
        winOrLossBack = view.findViewById(R.id.win_or_loss_back);
        haveHacp = view.findViewById(R.id.have_hacp);
        medal = view.findViewById(R.id.medal);
        scoreRootView = view.findViewById(R.id.score_root_view)
        // The whole cell is the tap target, not just the score text.
        scoreRootView.setOnClickListener(View.OnClickListener { onClickRootView() })
    }

    /***
     * クリックイベント：画面モード変更
     */
    private fun onClickRootView() {
        //スコア入力・修正時はカーソルを表示
        //コントロールパネルが非表示の場合は表示に変更し、カーソルを表示
        val fm = getActivity()?.getSupportFragmentManager() ?: return
        //メインフラグメントを取得
        val mainFragmentDormy = fm.findFragmentByTag(FragmentMain::class.java.getName())
        // The cast needs a FragmentMain to be registered under its class name as tag.
        val mainFragment = mainFragmentDormy as FragmentMain
        val fragmentScorecard = mainFragment.scorecardFragment
        if (fragmentScorecard != null) {        //スコアカードフラグメント
            fragmentScorecard.setPlayerId(player)
            fragmentScorecard.setNineIndex(half)
            fragmentScorecard.setHoleIndex(hole)
            // The screen mode is the half index plus one, so half 0 selects mode 1.
            fragmentScorecard.setScreenMode(half + 1)
            fragmentScorecard.setScoreFlag(true)

            val ctrlPanel = mainFragment.ctrlPanelFragment
            if (ctrlPanel != null) {
                // An open panel is only invalidated. A closed panel is opened and the cursor is
                // started as well.
                if (ctrlPanel.isOpen()) {
                    ctrlPanel.invalidate()
                } else {
                    ctrlPanel.setOpen(true)

                    val cursorFragmentL =
                        mainFragment.coursorFragment
                    if (cursorFragmentL != null) {
                        cursorFragmentL.startCursor()
                    }
                }
            }
        }
    }

    override fun reload() {
        getColor()
        getValue()

        //ハンディキャップ
        isHaveHdcp = getApp().getGolfine().isMatchPlayHandycapHole(player, half, hole)
        // The match marker is hidden from the hole where the match is over onward, as
        // isVisibleMatch feeds winOrLoss in redraw.
        val isMatchOver = getApp().getRoundData().isMatchOver(player, half, hole)
        //マッチ終了後は非表示
        isVisibleMatch = !isMatchOver

        matchPertner = getApp().getRoundData().getPlayerData(player).getMatchPlayPartner()
        // A negative partner means no match play. In that case redraw shows the net score instead
        // of the match marker.
        if (matchPertner < 0) {
            match = NON
        } else {
            val matchNet = getApp().getRoundData().getMatchValue(player, matchPertner, half, hole)
            // Only the sign of matchNet counts. For example, -2 gives LOSS, 3 gives WIN and 0
            // gives EVEN.
            match = if (matchNet < 0) LOSS else if (matchNet > 0) WIN else EVEN
        }

        //メダルプレーか
        val isMedalPlay = getApp().getGolfine().getOlympicCompetitiors(player)
        val medalPoint = getApp().getGolfine().getMedal(player, half, hole)
        val addPoint = getApp().getGolfine().getOtherPointValue(player, half, hole)
        // The medal appears only for a player where getOlympicCompetitiors is true and there is
        // either a medal point of 0 or more or an added point above 0.
        isHaveMedal = isMedalPlay && (medalPoint >= 0 || addPoint > 0)

        val isDormy = getApp().getRoundData().getVisibleMatchplayUnderLine(player, half, hole)
        // A signed value selects both visibility and drawable. Negative gives the loss drawable,
        // positive gives the win drawable, and 0 hides the view with resource 0.
        mstchDormyVisibility = if (isDormy != 0) View.VISIBLE else View.GONE
        mstchDormyColor = if (isDormy < 0) {
            R.drawable.match_dormy_loss
        } else if (isDormy > 0) {
            R.drawable.match_dormy_win
        } else {
            0
        }
    }

    override fun redraw() {
        matchDormy.setVisibility(mstchDormyVisibility)
        matchDormy.setBackgroundResource(mstchDormyColor)
        //スコア
        // スコアが未入力？
        if (scoreText.length == 0) {
            scoreValue.setVisibility(View.INVISIBLE)
        } else {
            scoreValue.setVisibility(View.VISIBLE)
            scoreValue.setOutlineColor(outlineTextColor)
            scoreValue.setTextColor(textColor)
            scoreValue.setText(scoreText)
        }

        //パット・ネットｽｺｱ
        putValue.setText(putText)

        //追加情報場所設定（パット数、ネットスコア等を保持する場所）
        subInformation.setVisibility(View.VISIBLE)
        // subInformation is hidden only when both putts and net score are empty.
        if (putText.length == 0) { //パット数未入力
            if (netScoreText.length == 0) { //かつ、ネットスコア未計算
                subInformation.setVisibility(View.INVISIBLE)
            }
        }
        winOrLoss.setVisibility(View.INVISIBLE)
        // The netScore and winOrLossBack views switch between shown and GONE, depending on whether
        // the player has a match partner.
        if (matchPertner < 0) {
            //非マッチプレーの場合ネットスコア表示
            netScore.setText(netScoreText)
            netScore.setVisibility(View.VISIBLE)
            winOrLossBack.setVisibility(View.GONE)
        } else {
            // マッチプレーの場合勝敗表示（星形）
            netScore.setVisibility(View.GONE)
            winOrLossBack.setVisibility(View.VISIBLE)
            winOrLoss.setVisibility(if (isVisibleMatch) View.VISIBLE else View.INVISIBLE)
            winOrLoss.setNumOfPolygon(match)
        }

        haveHacp.setVisibility(if (isHaveHdcp) View.VISIBLE else View.GONE)
        medal.setVisibility(if (isHaveMedal) View.VISIBLE else View.GONE)

        val pos = IntArray(2)
        scoreRootView.getLocationOnScreen(pos)
    }

    private fun getColor() {
        //スコアと規程打数の比較結果でスコア文字色を設定
        val score = getApp().getGolfine().getScore(player, half, hole)
        // A score of 0 or less counts as not entered, so the previous colors are kept.
        if (score <= 0) {
            return
        }
        val par = getApp().getGolfine().getPar(half, hole)
        //スコア文字色
        outlineTextColor = if (score < par * 3) {
            if (score <= par) {
                ContextCompat.getColor(requireContext(), R.color.par_text_outline_color)//par以下はアウトラインを付ける
            } else {
                Color.TRANSPARENT
            }
        } else {
            Color.TRANSPARENT
        }

        // For par 4, a score of 12 or more uses tpar, 8 to 11 uses doublepar, 5 to 7 uses
        // score_text_color, and 4 or less uses par_text_color.
        val textColorId = if (score >= par * 3) {
            R.color.tpar_score_text_color
        } else if (score >= par * 2) {
            R.color.doublepar_score_text_color
        } else {
            if (score <= par) {
                R.color.par_text_color
            } else {
                R.color.score_text_color
            }
        }
        textColor = ContextCompat.getColor(requireContext(), textColorId)
    }

    private fun getValue() {
        val putNum = getApp().getGolfine().getPutt(player, half, hole)
        // A putt count of 0 is shown as "0". Only negative values become empty.
        putText = if (putNum < 0) {
            ""
        } else {
            putNum.toString()
        }

        val score = getApp().getGolfine().getScore(player, half, hole)
        scoreText = if (score <= 0) {
            ""
        } else {
            score.toString()
        }

        val par = getApp().getGolfine().getPar(half, hole)
        // The net score is the score minus par, with a plus sign only when positive. For par 4, a
        // score of 6 gives "+2", 3 gives "-1" and 4 gives "0". If par or score is not above zero,
        // the text is empty.
        val result = if (par <= 0 || score <= 0) "" else {
            val netScore = score - par
            if (netScore > 0) {
                "+${netScore}"
            } else {
                "${netScore}"
            }
        }
        netScoreText = result
    }
}
