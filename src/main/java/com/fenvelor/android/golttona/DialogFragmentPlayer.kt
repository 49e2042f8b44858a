/*
 * Shows a dialog for editing one player's name, handicap, match-play partner and two per-player
 * checkboxes for score and putt input. onCreate loads the name, handicap and partner from
 * app.golfine for the player id passed in the arguments. onCreateDialog reads the checkbox flags
 * from private SharedPreferences, lets saved instance state override them, then inflates and wires
 * the views. The partner spinner lists the other three players plus a "nothing" entry, and
 * miSpinnerIdx maps each position back to a player index. On OK the values go to
 * golfine.setPlayerInformation, the flags go to preferences, message 9910 is sent and the dialog
 * closes.
 */
package com.fenvelor.android.golttona

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.AdapterView.OnItemSelectedListener
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.fenvelor.android.utils.StringUtils.StringUtils
import com.fenvelor.golttonaF.R

import java.util.Locale

class DialogFragmentPlayer : DialogFragmentBase() {
    /**
     * Index of the player being edited, 0 to 3; it stays 0 when no arguments are given.
     */
    private var miPlayerId = 0
    /**
     * Partner player index; -1, or any value outside 0..3, means no partner and selects the
     * "nothing" spinner entry.
     */
    private var miPartner = -1
    private var msName = ""
    private var mdblHdcp = 0.0
    private var mbEnableScore = true
    private var mbEnablePutt = true
    /**
     * Maps spinner position to player index; three slots because the edited player is left out of
     * the four, e.g. miPlayerId 1 gives [0, 2, 3].
     */
    private val miSpinnerIdx = IntArray(3)
    private lateinit var mView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val b = arguments
        if (b != null) {
            miPlayerId = b.getInt(PLAYER_ID)
            miPartner = app!!.golfine.getMatchPlayPartnerIdx(miPlayerId)
            msName = app!!.golfine.getPlayerName(miPlayerId)
            mdblHdcp = app!!.golfine.getPlayerHdcp(miPlayerId)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        val pref = getSharedPreferences()
        // Both flags default to true, so a player with nothing stored has score and putt enabled.
        mbEnableScore = getSharedPreferences(pref, ENABLE_SCORE, miPlayerId)
        mbEnablePutt = getSharedPreferences(pref, ENABLE_PUTT, miPlayerId)
        // Saved state wins over preferences when the dialog is recreated.
        savedInstanceState?.let {
            mbEnableScore = it.getBoolean(ENABLE_SCORE, true)
            mbEnablePutt = it.getBoolean(ENABLE_PUTT, true)
        }
        mView = requireActivity().layoutInflater.inflate(R.layout.dialog_edit_player, null)
        initView()
        // Must run after initView, because it reads the checkboxes that initView fills.
        setCheckEnable()
        builder.setView(mView)
        return builder.create()
    }

    private fun initView() {
        // ボタンイベント処理登録
        mView.findViewById<View>(R.id.btnOk).setOnClickListener { onClickOk() }
        mView.findViewById<View>(R.id.btnCan).setOnClickListener { dismiss() }

        // プレイヤー名初期化
        mView.findViewById<TextView>(R.id.txtTitle).text = getInitPlayerName(miPlayerId)
        val edt = mView.findViewById<EditText>(R.id.edtValue)
        edt.setText(msName)
        // 音声入力
        edt.tag = SpeechControl(
            requireActivity(),
            mView.findViewById<View>(R.id.linSpeech) as LinearLayout,
            edt
        )
        // ハンディキャップ
        val edtHdcp = mView.findViewById<EditText>(R.id.edtHdcp)
        // The field is left empty when the handicap is 0 or less.
        edtHdcp.setText(handicapString)
        edtHdcp.addTextChangedListener(edtHdcpTextChangedListener)

        // チェックボックス
        val chk = mView.findViewById<CheckBox>(R.id.chkEnableScore)
        chk.isChecked = mbEnableScore
        chk.setOnClickListener { setCheckEnable() }
        val chk2 = mView.findViewById<CheckBox>(R.id.chkEnablePutt)
        chk2.isChecked = mbEnablePutt
        chk2.setOnClickListener { setCheckEnable() }

        // スピナー初期化
        val spn = mView.findViewById<Spinner>(R.id.spnPartner)
        spn.onItemSelectedListener = spnPartnerItemSelectedListener
        miPartner = app!!.golfine.getMatchPlayPartnerIdx(miPlayerId)
        val adapter = ArrayAdapter<String>(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item
        )
        // idx advances only for the other players, so it ends at 3 and fills miSpinnerIdx exactly.
        var idx = 0
        // 登録済みまたは初期値のプレイヤー名を代入
        for (i in 0..<4) {
            if (i == miPlayerId) {
                continue
            }
            adapter.add(getPlayerName(i))
            miSpinnerIdx[idx++] = i
        }
        // The "nothing" entry sits last, at position 3, which is past miSpinnerIdx, so the
        // listener turns it into -1.
        adapter.add(getString(R.string.msg_nothing)) // 対戦相手なし
        spn.adapter = adapter
        var iPos = -1
        // E.g. miPartner -1 gives iPos = 4 - 1 = 3, the "nothing" entry.
        if (miPartner < 0 || miPartner >= 4) {
            iPos = spn.adapter.count - 1 // 対戦相手なし を選択
        } else {
            for (i in miSpinnerIdx.indices) {
                if (miPartner == miSpinnerIdx[i]) {
                    // パートナー
                    iPos = i
                    break
                }
            }
        }
        spn.setSelection(iPos)
    }

    /**
     * Maps 0..3 to the default resource names; any other id gives "".
     */
    private fun getInitPlayerName(iPlayerId: Int): String {
        var name: String = ""
        name = when (iPlayerId) {
            0 -> getString(R.string.init_Player_name_1)
            1 -> getString(R.string.init_Player_name_2)
            2 -> getString(R.string.init_Player_name_3)
            3 -> getString(R.string.init_Player_name_4)
            else -> ""
        }
        return name
    }

    /**
     * Falls back to the default name when the stored name is empty; ids outside 0..3 give "".
     */
    private fun getPlayerName(iPlayerId: Int): String {
        var name = ""
        if (iPlayerId >= 0 && iPlayerId < 4) {
            name = app!!.golfine.getPlayerName(iPlayerId)
            if (name.isEmpty()) {
                name = getInitPlayerName(iPlayerId)
            }
        }
        return name
    }

    /**
     * Keeps at least one score or putt flag on across all players. checkCount counts the flags
     * stored for the other three players. If none is on and this player has exactly one box
     * checked, that box is disabled so it cannot be unchecked. In every other case both boxes stay
     * enabled, and each click runs this check again.
     */
    private fun setCheckEnable() {
        val chsk = mView.findViewById<CheckBox>(R.id.chkEnableScore)
        val chp = mView.findViewById<CheckBox>(R.id.chkEnablePutt)
        if (checkCount() == 0) {
            if (chp.isChecked && !chsk.isChecked) {
                chsk.isEnabled = true
                chp.isEnabled = false
                return
            } else if (chsk.isChecked && !chp.isChecked) {
                chsk.isEnabled = false
                chp.isEnabled = true
                return
            }
        }
        chsk.isEnabled = true
        chp.isEnabled = true
    }

    /**
     * This is empty when the handicap is 0 or negative. Otherwise it is formatted with one decimal
     * and a point as the decimal mark before zero suppression.
     */
    private val handicapString: String
        get() {
            var s = ""
            if (mdblHdcp > 0) {
                s = String.format(Locale.US, "%.01f", mdblHdcp)
                s = StringUtils.ZeroSuppress(s)
            }
            return s
        }

    // ハンディキャップ（本数）文字列チェック
    private val edtHdcpTextChangedListener: TextWatcher = object : TextWatcher {
        // Captured before every change so that an edit removing characters can be undone.
        private var msOldValue = ""

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            msOldValue = s.toString()
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // 入力制限を超えているか判断
            val aryVal = s.toString().split(".")
            // Accepts up to UPPER (2) digits before the point and LOWER (1) after it, e.g. "12.5"
            // returns here, while "123" or "1.25" goes on to be reverted.
            if (aryVal.isEmpty() || ((aryVal[0].length <= UPPER && (aryVal.size != 2 || aryVal[1].length <= LOWER)))) {
                return
            }

            // 文字が増えていた場合、消す
            val edt = mView.findViewById<EditText>(R.id.edtHdcp)
            val sOld = msOldValue
            // Characters were inserted, so they are cut out again; e.g. typing "3" after "12"
            // gives start 2, count 1, and the text returns to "12". The setText call fires this
            // watcher again, but the shorter text passes the check and returns early.
            if (count != 0) {
                val t = StringBuilder(s)
                t.delete(start, start + count)
                edt.setText(t.toString())
                try {
                    edt.setSelection(start)
                } catch (e: Exception) {
                    // 変更時にカーソルが最後尾になっている場合などで例外発生のため
                }

            }

            // 文字が減っていた場合、前の状態に復元
            if (before != 0) {
                edt.setText(sOld)
                try {
                    edt.setSelection(start + before) // この場合のstartは減る前の文字数
                } catch (e: Exception) {
                    // 変更時にカーソルが最後尾になっている場合などで例外発生のため
                }

            }
        }

        override fun afterTextChanged(s: Editable) {
        }
    }
    private val spnPartnerItemSelectedListener: OnItemSelectedListener = object : OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // Position 3 ("nothing") lies outside miSpinnerIdx and maps to -1.
            miPartner = if (position >= 0 && position < miSpinnerIdx.size) {
                miSpinnerIdx[position]
            } else {
                -1
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }

    fun onClickOk() {
        // The trimmed name may be empty; getPlayerName then shows the default name for this
        // player.
        msName = mView.findViewById<EditText>(R.id.edtValue).text.toString()
            .trim()
        mdblHdcp = getHandicap()
        // プレイヤ情報保存
        app!!.golfine.setPlayerInformation(miPlayerId, msName, mdblHdcp, miPartner)

        val p = getSharedPreferences()
        val edt = p.edit()
        // The flags are read from the checkboxes at OK time, not from mbEnableScore and
        // mbEnablePutt.
        setSharedPreferences(
            edt,
            ENABLE_SCORE,
            miPlayerId,
            mView.findViewById<CheckBox>(R.id.chkEnableScore).isChecked
        )
        setSharedPreferences(
            edt,
            ENABLE_PUTT,
            miPlayerId,
            mView.findViewById<CheckBox>(R.id.chkEnablePutt).isChecked
        )
        // apply commits to memory at once and writes to disk in the background.
        edt.apply()

        // メイン画面リフレッシュ
        sendMessage(9910, null)

        // ダイアログを閉じる
        dismiss()
    }

    private fun getHandicap(): Double {
        var d = 0.0
        val str = mView.findViewById<EditText>(R.id.edtHdcp).text.toString()
            .trim()
        if (str.isNotEmpty() && str.replace(".", "").isNotEmpty()) {
            try {
                d = str.toDouble()
            } catch (ignore: NumberFormatException) {
            }
        }
        return d
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.apply {
            putInt(PLAYER_ID, miPlayerId)
            putInt(PARTNER_ID, miPartner)
            putString(NAME, msName)
            putDouble(HDCP, mdblHdcp)
            putBoolean(ENABLE_SCORE, mbEnableScore)
            putBoolean(ENABLE_PUTT, mbEnablePutt)
        }
    }

    /**
     * Counts the enabled score and putt flags stored for the three other players, so the result
     * ranges from 0 to 6.
     */
    private fun checkCount(): Int {
        val pref = getSharedPreferences()
        var iCount = 0
        for (i in 0..<4) {
            if (i == miPlayerId) {
                continue
            }
            if (getSharedPreferences(pref, ENABLE_SCORE, i)) {
                iCount += 1
            }
            if (getSharedPreferences(pref, ENABLE_PUTT, i)) {
                iCount += 1
            }
        }
        return iCount
    }

    private fun getSharedPreferences(): SharedPreferences {
        // The preference file is named after this class's fully qualified name.
        return requireActivity().getSharedPreferences(DialogFragmentPlayer::class.java.name, Context.MODE_PRIVATE)
    }

    private fun getSharedPreferences(pref: SharedPreferences, key: String, playerId: Int): Boolean {
        // The key is the name with the player index appended, e.g. "EnableScore2"; a missing key
        // reads as true.
        return pref.getBoolean(key + playerId, true)
    }

    private fun setSharedPreferences(
        edt: SharedPreferences.Editor,
        key: String,
        playerId: Int,
        value: Boolean
    ) {
        // A true value is stored by removing the key, since a missing key already reads as true,
        // so only false is written.
        if (value) {
            edt.remove(key + playerId)
        } else {
            edt.putBoolean(key + playerId, false)
        }
    }

    companion object {
        const val ENABLE_SCORE = "EnableScore"
        private const val PLAYER_ID = "PlayerId"
        private const val PARTNER_ID = "PartnerId"
        private const val NAME = "Name"
        private const val HDCP = "HDCP"
        const val ENABLE_PUTT = "EnablePutt"
        private const val LOWER = 1
        private const val UPPER = 2

        /**
         * Returns without showing anything when isReadyShowDialog returns false. The player id
         * travels in the arguments to onCreate, and the dialog is shown in the fragment's child
         * manager.
         */
        fun showDialog(fragment: Fragment, iPlayerId: Int) {
            if (!isReadyShowDialog(fragment)) {
                return
            }
            val dlg = DialogFragmentPlayer()
            val b = Bundle()
            b.putInt(PLAYER_ID, iPlayerId)
            dlg.arguments = b
            dlg.show(fragment.childFragmentManager, "")
        }
    }
}
