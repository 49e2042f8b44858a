/*
 * Shows the Las Vegas game style settings for four players: a name, a shot-order spinner and
 * computed points for each, plus a team-type spinner, an FtB check box and a rate button. Every
 * value lives in the application's roundData; each control writes there, and then setPoint
 * recomputes the points with getNetScoreString. The order spinners are enabled only for team types
 * 1 to 3. Any order or team change clears the shot order and rebuilds it only within that range.
 * Message 9910 from the dialogs makes recMessage call setScreen to reload everything.
 */
package com.fenvelor.android.golttona.game_style

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.CheckBox
import android.widget.Spinner
import android.widget.TextView
import com.fenvelor.android.golttona.ApplicationGolfine
import com.fenvelor.android.golttona.FragmentBase
import com.fenvelor.android.golttona.engin.round_data.RoundData
import com.fenvelor.android.utils.StringUtils.StringUtils
import com.fenvelor.golttonaF.R
import java.util.Locale

class FragmentDraviLinLasVegas: FragmentBase() {
    /**
     * Kept so that recMessage can redraw the screen outside onCreateView.
     */
    private lateinit var rootView: View

    override fun recMessage(msg: Int, param: Any?) {
        when (msg) {
            9910 -> setScreen(rootView)
            else -> {}
        }
    }

    /**
     * The three lists are in player order: position i in each list belongs to player i, so indexOf
     * on a view gives its player number.
     */
    private lateinit var spnOrders: ArrayList<Spinner>
    private lateinit var txtPlayers: ArrayList<TextView>
    private lateinit var txtPoints: ArrayList<TextView>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val rootView = inflater.inflate(R.layout.fragment_game_style_las_vegas, container, false)
        this.rootView = rootView

        // Spinner
        spnOrders = arrayListOf(rootView.findViewById(R.id.spnOrder1),
            rootView.findViewById(R.id.spnOrder2),
            rootView.findViewById(R.id.spnOrder3),
            rootView.findViewById(R.id.spnOrder4))

        //プレイヤー名
        txtPlayers = arrayListOf(rootView.findViewById(R.id.txtPlayer1),
            rootView.findViewById(R.id.txtPlayer2),
            rootView.findViewById(R.id.txtPlayer3),
            rootView.findViewById(R.id.txtPlayer4))

        //Point
        txtPoints = arrayListOf(rootView.findViewById(R.id.txtPoint1),
            rootView.findViewById(R.id.txtPoint2),
            rootView.findViewById(R.id.txtPoint3),
            rootView.findViewById(R.id.txtPoint4))

        // レート
        (rootView.findViewById(R.id.btnRate) as View).setOnClickListener {
            // The rate key passed to the dialog comes from the companion's miDraviLin.
            DialogFragmentRate.showDialog(this@FragmentDraviLinLasVegas, miDraviLin)
        }

        val teamAdapter = AdapterTeamLasVegas(this)
        val teamSpinner = rootView.findViewById<Spinner>(R.id.spnTeam)
        teamSpinner.adapter = teamAdapter
        teamSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The team type is stored first. Only positions 1 to 3 then enable the order
                    // spinners; 0 disables them.
                    val roundData: RoundData = (requireActivity().application as ApplicationGolfine).roundData
                    // Player2,3,4 の順番決め有効無効
                    roundData.setLasVegasTeamType(position)
                    var isEnabled: Boolean = false
                    if (1 <= position && position < 4) {
                        isEnabled = true
                    }
                    for (spinner in spnOrders) {
                        spinner.isEnabled = isEnabled
                    }
                    // 順番情報のクリア、再設定
                    roundData.clearShotOrder()
                    // The shot order is always cleared but rebuilt only when ordering is enabled,
                    // so switching to position 0 leaves it empty.
                    if (isEnabled) {
                        roundData.setShotOrder()
                    }
                    setPoint()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }

        // On item selected listener
        for (spinner in spnOrders) {
            // All four spinners share one listener, which finds its player through
            // spnOrders.indexOf(parent).
            spinner.onItemSelectedListener = onSpnOrderItemSelectedListener
        }

        setScreen(rootView)

        return rootView
    }

    /**
     * Order position 0 means no order is chosen. The chosen position is saved on score entry (0,
     * 0) of the player who owns the spinner.
     */
    private val onSpnOrderItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            val roundData: RoundData = (requireActivity().application as ApplicationGolfine).roundData

            // プレイヤーの順番情報をセット
            roundData.getPlayerData(spnOrders.indexOf(parent)).getScoreData(0, 0).setShotOrder(position)

            if (position == 0) {
                // 選択クリア
                setPoint()
                return
            }
            // 重複順序クリア
            for (spinner in spnOrders) {
                // Keeps orders unique. For example, if player 1 picks 2 while player 3 already
                // shows 2, player 3's spinner goes back to 0.
                if (spinner != parent) {
                    if (spinner.selectedItemPosition == position) {
                        // 順序クリア
                        spinner.setSelection(0)
                    }
                }
            }

            // 順番情報のクリア、再設定
            roundData.clearShotOrder()
            // The rebuild uses the same 1 to 3 range as the team spinner.
            if (isSetLasVegassTeamTypeOrder()) {
                roundData.setShotOrder()
            }
            // 得点表示
            setPoint()
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {

        }
    }

    private fun setScreen(view: View) {
        val roundData = (requireActivity().application as ApplicationGolfine)
            .roundData

        // レート
        run {
            // The rate is shown with two decimals in the default locale.
            val fRate = roundData.getGameRate(miDraviLin)
            (view.findViewById<View>(R.id.btnRate) as Button).text =
                String.format(Locale.getDefault(), "%.02f", fRate)
        }

        // プレイヤー名
        for (textView in txtPlayers) {
            textView.text = roundData.getPlayerData(txtPlayers.indexOf(textView)).getName()
        }
        // 前打有効無効
        val ftb = view.findViewById<CheckBox>(R.id.chkFtB)
        // The stored value is applied before the new listener is attached, so restoring it does
        // not write back through that listener.
        ftb.setChecked(roundData.getFtB())
        ftb.setOnCheckedChangeListener { _, isChecked ->
            roundData.setFtB(isChecked)
            setPoint()
        }

        // 順番
        for (spinner in spnOrders) {
            // Restores each order spinner from its player's stored order.
            spinner.setSelection(roundData.getPlayerData(spnOrders.indexOf(spinner)).getScoreData(0, 0).getShotOrder())
        }
        setPoint()

        // チームタイプ
        view.findViewById<Spinner>(R.id.spnTeam).setSelection(roundData.getLasVegasTeamType())
    }

    /**
     * True only for team types 1 to 3, the types that use a shot order.
     */
    private fun isSetLasVegassTeamTypeOrder(): Boolean {
        val roundData = (requireActivity().application as ApplicationGolfine).roundData
        val iType = roundData.getLasVegasTeamType()
        if (1 <= iType && iType <= 3) {
            return true
        } else {
            return false
        }
    }

    private fun setPoint() {
        val roundData = (requireActivity().application as ApplicationGolfine).roundData
        if (roundData == null) {
            return // 未設定
        }

        for (textView in txtPoints) {
            // Gets this player's net score string under the game style key and shows it through
            // ZeroSuppress.
            val dValue = roundData.getNetScoreString(miDraviLin, txtPoints.indexOf(textView))
            textView.text = StringUtils.ZeroSuppress(dValue)
        }
    }

    companion object {

        fun newInstance(): FragmentDraviLinLasVegas {
            val frg = FragmentDraviLinLasVegas()
            val args = Bundle()
            // The arguments start empty, and nothing is read from them.
            frg.arguments = args
            return frg
        }

        /**
         * Game style key used for both the rate and the points. Because it lives in the companion,
         * one value is shared by every instance.
         */
        var miDraviLin = 4
    }
}
