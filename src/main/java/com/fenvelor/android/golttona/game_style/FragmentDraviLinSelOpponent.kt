/*
 * Shows a four-by-four grid of pairing checkboxes, one for each ordered pair of different players,
 * and lets the user choose who plays whom for the DraviLin value passed in the arguments. All
 * reads and writes go to the RoundData held by ApplicationGolfine, so changes here are seen by any
 * other code using that object. onCreateView wires every checkbox to onVsCheckBoxClick and fills
 * the screen through setScreen. A click updates both players' opponent lists, then mirrors the
 * state onto the reverse checkbox and redraws every pairwise result and per-player total.
 */
package com.fenvelor.android.golttona.game_style

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import com.fenvelor.android.golttona.ApplicationGolfine
import com.fenvelor.android.golttona.FragmentBase
import com.fenvelor.android.golttona.engin.round_data.PlayerData
import com.fenvelor.android.golttona.engin.round_data.RoundData
import com.fenvelor.android.utils.StringUtils.StringUtils
import com.fenvelor.golttonaF.R

/**
 * ゲームスタイル対戦相手選択画面クラス
 * ・ゲームスタイルに応じた最新の対戦相手情報をRoundData.PlayerData.Opponentsより取得
 */
class FragmentDraviLinSelOpponent : FragmentBase() {

    //メンバ変数
    private var miDraviLin = 0     //取得したゲームスタイル
    /**
     * Both labels are loaded in onCreate and used as placeholder text: msOff where no pairing
     * exists, msOn where a pairing exists but no result can be shown yet.
     */
    private var msOn: String = ""      //ON 表示
    private var msOff: String = ""     //OFF　表示

    /**
     * If no arguments were set, miDraviLin stays 0, so every later opponent lookup uses the value
     * 0.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            miDraviLin = it.getInt(GAME_STYLE, 0)
        }
        msOn = getString(R.string.on)
        msOff = getString(R.string.off)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_game_style_sel_opponent, container, false)

        // Each of the twelve checkboxes is named chkAvsB for player A against player B; the
        // diagonal pairs (0vs0 and so on) have no checkbox.
        view.findViewById<CheckBox>(R.id.chk0vs1)
            .setOnClickListener { view -> onVsCheckBoxClick(view) }
        view.findViewById<CheckBox>(R.id.chk0vs2)
            .setOnClickListener { view -> onVsCheckBoxClick(view) }
        view.findViewById<CheckBox>(R.id.chk0vs3)
            .setOnClickListener { view -> onVsCheckBoxClick(view) }
        view.findViewById<CheckBox>(R.id.chk1vs0)
            .setOnClickListener { view -> onVsCheckBoxClick(view) }
        view.findViewById<CheckBox>(R.id.chk1vs2)
            .setOnClickListener { view -> onVsCheckBoxClick(view) }
        view.findViewById<CheckBox>(R.id.chk1vs3)
            .setOnClickListener { view -> onVsCheckBoxClick(view) }
        view.findViewById<CheckBox>(R.id.chk2vs0)
            .setOnClickListener { view -> onVsCheckBoxClick(view) }
        view.findViewById<CheckBox>(R.id.chk2vs1)
            .setOnClickListener { view -> onVsCheckBoxClick(view) }
        view.findViewById<CheckBox>(R.id.chk2vs3)
            .setOnClickListener { view -> onVsCheckBoxClick(view) }
        view.findViewById<CheckBox>(R.id.chk3vs0)
            .setOnClickListener { view -> onVsCheckBoxClick(view) }
        view.findViewById<CheckBox>(R.id.chk3vs1)
            .setOnClickListener { view -> onVsCheckBoxClick(view) }
        view.findViewById<CheckBox>(R.id.chk3vs2)
            .setOnClickListener { view -> onVsCheckBoxClick(view) }

        // The freshly inflated view is passed in explicitly, because the fragment's own view
        // property is not yet set until onCreateView returns.
        setScreen(view) //画面セット

        return view
    }

    /**
     * 画面セット
     */
    fun setScreen(view: View?) {
        // requireActivity throws if the fragment is not attached, so this must only run while
        // attached.
        if (view == null) return
        val application = requireActivity().application as ApplicationGolfine
        val roundData = application.roundData
        //player data 配列作成
        val arPlayerData: Array<PlayerData> = arrayOf(
            roundData.getPlayerData(0),
            roundData.getPlayerData(1),
            roundData.getPlayerData(2),
            roundData.getPlayerData(3)
        )
        // Row names come from players 0 to 3 in order.
        view.findViewById<TextView>(R.id.txtName0).text =
            arPlayerData[0].name
        view.findViewById<TextView>(R.id.txtName1).text =
            arPlayerData[1].name
        view.findViewById<TextView>(R.id.txtName2).text =
            arPlayerData[2].name
        view.findViewById<TextView>(R.id.txtName3).text =
            arPlayerData[3].name

        // Each call takes the player index first and the opponent index second, so chk0vs1
        // reflects whether player 1 is in player 0's opponent list.
        setCheckBox(arPlayerData,0,1,view.findViewById(R.id.chk0vs1))
        setCheckBox(arPlayerData,0,2,view.findViewById(R.id.chk0vs2))
        setCheckBox(arPlayerData,0,3,view.findViewById(R.id.chk0vs3))

        setCheckBox(arPlayerData,1,0,view.findViewById(R.id.chk1vs0))
        setCheckBox(arPlayerData,1,2,view.findViewById(R.id.chk1vs2))
        setCheckBox(arPlayerData,1,3,view.findViewById(R.id.chk1vs3))

        setCheckBox(arPlayerData,2,0,view.findViewById(R.id.chk2vs0))
        setCheckBox(arPlayerData,2,1,view.findViewById(R.id.chk2vs1))
        setCheckBox(arPlayerData,2,3,view.findViewById(R.id.chk2vs3))

        setCheckBox(arPlayerData,3,0,view.findViewById(R.id.chk3vs0))
        setCheckBox(arPlayerData,3,1,view.findViewById(R.id.chk3vs1))
        setCheckBox(arPlayerData,3,2,view.findViewById(R.id.chk3vs2))

        // Results and totals are drawn after the checkboxes, from the same RoundData state.
        setPoint(view)  //対戦結果
        setTotal(view)  //合計
    }

    /**
     * 対戦相手名を表示し、対戦相手に設定済みならチェックON
     */
    private fun setCheckBox(
        arPlayerData: Array<PlayerData>,
        iPlayer: Int,
        iOpponent: Int,
        view: CheckBox
    ) {
        // For example, chk2vs0 shows player 0's name and is checked when player 2's opponent list
        // for miDraviLin contains 0.
        view.text = arPlayerData[iOpponent].name

        // The checked state comes from iPlayer's opponent list for the current game style, while
        // the label uses iOpponent's name.
        setChecked(
            view,
            (arPlayerData[iPlayer].getOpponents(miDraviLin).isOpponent(iOpponent))
        )
    }

    /**
     * 対戦結果をセット
     * 対戦相手がいなければ msOff
     * match結果があれば、結果を表記
     * match 結果が無ければ、msOn(設定なし表記)
     */
    private fun setPoint(view: View) {
        // Each cell is refreshed on its own, so after any change the whole grid reflects the
        // current RoundData.
        setPoint(view.findViewById(R.id.txt0vs1), 0, 1)
        setPoint(view.findViewById(R.id.txt0vs2), 0, 2)
        setPoint(view.findViewById(R.id.txt0vs3), 0, 3)
        setPoint(view.findViewById(R.id.txt1vs0), 1, 0)
        setPoint(view.findViewById(R.id.txt1vs2), 1, 2)
        setPoint(view.findViewById(R.id.txt1vs3), 1, 3)
        setPoint(view.findViewById(R.id.txt2vs0), 2, 0)
        setPoint(view.findViewById(R.id.txt2vs1), 2, 1)
        setPoint(view.findViewById(R.id.txt2vs3), 2, 3)
        setPoint(view.findViewById(R.id.txt3vs0), 3, 0)
        setPoint(view.findViewById(R.id.txt3vs1), 3, 1)
        setPoint(view.findViewById(R.id.txt3vs2), 3, 2)
    }
    /**
     * The text is chosen in three stages: no pairing, or either player empty, gives msOff; a
     * pairing where player iPlayer has no score gives msOn; otherwise the net score string from
     * RoundData is zero-suppressed and shown.
     */
    private fun setPoint(view: TextView, iPlayer: Int, iOpponent: Int) {
        var sRet: String = msOff
        val application = requireActivity().application as ApplicationGolfine
        val roundData = application.roundData
        val playerData = roundData.getPlayerData(iPlayer)

        // Only iPlayer's list is checked here; setOpponent keeps the two players' lists in step,
        // so the reverse cell normally agrees.
        if (playerData.getOpponents(miDraviLin).isOpponent(iOpponent)) {
            //　対戦相手として設定されてる
            val playerData =
                roundData.getPlayerData(iPlayer)  //対戦者
            if ((!playerData.isEmpty) && ((!roundData.getPlayerData(iOpponent).isEmpty))) {
                //自分、対戦相手に指定したプレイヤー共に入力ある
                if (playerData.isEmptyScore) {  //対戦者スコア無し
                    sRet = msOn
                } else {    //対戦者スコアあり
                    val sNetScore =
                        roundData.getNetScoreString(
                            miDraviLin,
                            iPlayer,
                            iOpponent
                        )
                    if (sNetScore.isEmpty()) sRet = msOn
                    else
                        sRet = StringUtils.ZeroSuppress(sNetScore) //結果文字編集
                }
            }
        }
        view.text = sRet
    }

    /**
     * 合計表記
     * 設定があるプレイヤー かつ スコアあり　⇒　合計スコアをセット
     * 設定が無い or スコア無し　⇒　msOn (設定が無い表記)
     * 全て設定が無ければ　⇒　msOff (設定なし表記)
     */
    private fun setTotal(view: View) {
        // One total per player, indexed 0 to 3 to match the name rows.
        setTotal(view.findViewById(R.id.txtTotal0), 0)
        setTotal(view.findViewById(R.id.txtTotal1), 1)
        setTotal(view.findViewById(R.id.txtTotal2), 2)
        setTotal(view.findViewById(R.id.txtTotal3), 3)
    }

    private fun setTotal(
        view: TextView,
        iPlayer: Int
    ) {
        var sRet: String = msOff
        val application = requireActivity().application as ApplicationGolfine
        val roundData = application.roundData

        // iCntOpponent counts iPlayer's paired opponents, and iCntInput counts how many of those
        // have scores.
        var iCntInput = 0
        var iCntOpponent = 0
        for (iplayer in 0..3) {
            if (iplayer == iPlayer) continue    //自分自身なら次

            // For example, if player 1 is paired with 0 and 3 and only 3 has scores, the loop ends
            // with iCntOpponent 2 and iCntInput 1, so a total is shown if player 1 has scores too.
            if (roundData.getPlayerData(iPlayer)
                    .getOpponents(miDraviLin)
                    .isOpponent(iplayer)) {
                //プレイヤーに対する対戦相手プレイヤー

                //プレイヤーに対戦相手設定出来てる
                iCntOpponent++
                if (!roundData.getPlayerData(iplayer).isEmptyScore) {
                    //対戦相手にスコア有
                    iCntInput++
                }
            }
        }
        // With no opponents at all the text stays msOff; with opponents but no usable scores on
        // either side it becomes msOn.
        if (iCntOpponent > 0) {
            //プレイヤー対戦相手あり
            if (roundData.getPlayerData(iPlayer).isEmptyScore) {
                //スコア無し
                sRet = msOn
            } else if (iCntInput==0) {
                //対戦相手未入力
                sRet = msOn
            } else  {
                //　対戦相手スコア入力済み
                sRet = StringUtils.ZeroSuppress(
                    roundData.getNetScoreString(miDraviLin, iPlayer)
                ) //結果文字編集
            }
        }
        view.text = sRet
    }

    /**
     * Setting isChecked from code does not fire the click listener, so the mirroring in
     * onVsCheckBoxClick cannot loop back into itself.
     */
    private fun setChecked(cb: CheckBox, check: Boolean) {
        if (cb.isChecked == check) return
        cb.isChecked = check
    }

    /**
     * 対戦相手をセット
     * プレイヤーの対戦相手に互いを追加
     * 画面対戦結果更新
     */
    private fun setOpponent(
        iPlayer: Int,
        iOpponent: Int,
        bAdd: Boolean
    ) {
        // A player is never paired with themselves.
        if (iPlayer==iOpponent) return
        val application = requireActivity().application as ApplicationGolfine
        val roundData = application.roundData

        //現在プレイヤー 対戦相手  設定
        roundData.getPlayerData(iPlayer).getOpponents(miDraviLin).setOpponent(iOpponent,bAdd)
        // Both directions are written with the same bAdd, so adding or removing a pairing keeps
        // the two players' lists symmetric.
        roundData.getPlayerData(iOpponent).getOpponents(miDraviLin).setOpponent(iPlayer,bAdd)

        //対戦結果更新
        setPoint(view!!)

        //合計更新
        setTotal(view!!)
    }

    /**
     * 対戦相手に関する checkbox操作時
     */
    private fun onVsCheckBoxClick(v: View) {
        // Returning early when the fragment has no view also keeps the view!! calls in setOpponent
        // from being reached without a view.
        val view = view ?: return
        val chk = v as CheckBox
        // A CheckBox toggles before its click listener runs, so this is the state the user just
        // chose.
        val bChk: Boolean = chk.isChecked   //選択したチェック状態

        // Each branch updates RoundData for the clicked pair and receives the reverse checkbox; an
        // unknown id leaves checkBox null and changes nothing.
        var checkBox: CheckBox? = null
        when (v.id) {
            R.id.chk0vs1 -> checkBox = getCheckBox(
                bChk,
                view,
                R.id.chk1vs0,
                0,
                1
            )
            R.id.chk0vs2 -> checkBox = getCheckBox(
                bChk,
                view,
                R.id.chk2vs0,
                0,
                2
            )
            R.id.chk0vs3 -> checkBox = getCheckBox(
                bChk,
                view,
                R.id.chk3vs0,
                0,
                3
            )
            R.id.chk1vs0 -> checkBox = getCheckBox(
                bChk,
                view,
                R.id.chk0vs1,
                1,
                0
            )
            R.id.chk1vs2 -> checkBox = getCheckBox(
                bChk,
                view,
                R.id.chk2vs1,
                1,
                2
            )
            R.id.chk1vs3 -> checkBox = getCheckBox(
                bChk,
                view,
                R.id.chk3vs1,
                1,
                3
            )
            R.id.chk2vs0 -> checkBox = getCheckBox(
                bChk,
                view,
                R.id.chk0vs2,
                2,
                0
            )
            R.id.chk2vs1 -> checkBox = getCheckBox(
                bChk,
                view,
                R.id.chk1vs2,
                2,
                1
            )
            R.id.chk2vs3 -> checkBox = getCheckBox(
                bChk,
                view,
                R.id.chk3vs2,
                2,
                3
            )
            R.id.chk3vs0 -> checkBox = getCheckBox(
                bChk,
                view,
                R.id.chk0vs3,
                3,
                0
            )
            R.id.chk3vs1 -> checkBox = getCheckBox(
                bChk,
                view,
                R.id.chk1vs3,
                3,
                1
            )
            R.id.chk3vs2 -> checkBox = getCheckBox(
                bChk,
                view,
                R.id.chk2vs3,
                3,
                2
            )
        }
        // For example, checking chk0vs2 adds 2 to player 0's list and 0 to player 2's list, then
        // checks chk2vs0 to match.
        if(checkBox != null) setChecked(
            checkBox,
            bChk
        )
    }

    /**
     * Despite returning a checkbox, this first updates the opponent lists and redraws results and
     * totals, and only then looks up the reverse checkbox by id.
     */
    private fun getCheckBox(
        bChk: Boolean,
        view: View,
        id: Int,
        iPlayer: Int,
        iOpponent: Int
    ): CheckBox {
        setOpponent(iPlayer, iOpponent, bChk)
        return view.findViewById(id)
    }

    companion object {
        /**
         * The argument key used by newInstance when writing and by onCreate when reading back.
         */
        private const val GAME_STYLE = "DraviLin"

        /**
         * A new instance of fragment FragmentDraviLinSelOpponent.
         */

        fun newInstance(draviLin: Int): FragmentDraviLinSelOpponent {
            // Passing the value through the arguments Bundle lets the fragment get it again in
            // onCreate when the system recreates it.
            val fragment = FragmentDraviLinSelOpponent()
            val args = Bundle()
            args.putInt(GAME_STYLE, draviLin)
            fragment.arguments = args
            return fragment
        }
    }
}
