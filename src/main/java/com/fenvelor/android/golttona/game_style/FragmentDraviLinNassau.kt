/*
 * Edits the Nassau game settings: three spinners pick a style and three buttons show points, plus
 * a rate button and an embedded opponent-selection child. Spinner i and point button i share index
 * i, the index passed to getNassauStyle, setNassauStyle, getNassauPoint and the point dialog.
 * onCreateView binds the views and listeners, then setScreen copies the round data into them. A
 * spinner change writes back and calls setScreen, and message 9910 triggers the same refresh.
 */
package com.fenvelor.android.golttona.game_style

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.Spinner

import com.fenvelor.android.golttona.ApplicationGolfine
import com.fenvelor.android.golttona.FragmentBase
import com.fenvelor.golttonaF.R

import java.util.Locale

class FragmentDraviLinNassau : FragmentBase() {
    private var rootView: View? = null
    /**
     * List order fixes the index: 0 Total9, 1 Front9, 2 Back9, and pointButton must keep the same
     * order.
     */
    private lateinit var gemePoint: ArrayList<Spinner>
    private var flgSelOpponent: FragmentDraviLinSelOpponent? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val fragView =
            inflater.inflate(R.layout.fragment_game_style_nassau, container, false)
        rootView = fragView
        // ﾚｰﾄﾎﾞﾀﾝ処理
        btnRate = fragView.findViewById(R.id.btnRate)
        btnRate.setOnClickListener {
            DialogFragmentRate.showDialog(this@FragmentDraviLinNassau, miDraviLin)
        }
        // 各ゲームのスピナー
        // variable "gemePointのｉのインデックス"であらわす
        // スピナー処理
        gemePoint = arrayListOf(
            fragView.findViewById(R.id.spnTotal9Game),
            fragView.findViewById(R.id.spnFront9Game),
            fragView.findViewById(R.id.spnBack9Game)
        )
        // 各画面のポイントボタン処理
        pointButton = arrayListOf(
            fragView.findViewById(R.id.btnTotalPoint),
            fragView.findViewById(R.id.btnFront9Point),
            fragView.findViewById(R.id.btnBack9Point)
        )

        // The listener property is initialised at construction, so it already exists when it is
        // assigned here.
        for (spinner in gemePoint) {
            spinner.onItemSelectedListener = onPointItemSelectedListener
        }

        for (button in pointButton) {
            // indexOf maps the clicked button back to 0, 1 or 2, e.g. the Back9 button opens the
            // dialog with 2.
            button.setOnClickListener {
                DialogFragmentPoint.showDialog(
                    this@FragmentDraviLinNassau,
                    pointButton.indexOf(button)
                )
            }
        }

        setScreen()
        return fragView
    }

    private fun setScreen() {
        val game = requireActivity().application as ApplicationGolfine
        // The round data is fetched from the application on each refresh rather than kept in a
        // field.
        val dataRound = game.getRoundData()
        // ゲームコードの取得
        for (spinner in gemePoint) {
            val pointIndex = gemePoint.indexOf(spinner)
            val code =
                dataRound.getNassauStyle( pointIndex)
            // If setSelection fires the listener, its guard sees equal values and writes nothing.
            spinner.setSelection(code)
        }
        // ポイントの取得
        val strPoints = getString(R.string.point)
        for (button in pointButton) {
            val points = dataRound.getNassauPoint(
                   pointButton.indexOf( button)
            )
            // The point count is followed directly by the point string resource, with no space
            // between.
            button.text = "$points$strPoints"
        }
        // レートの取得
        val rate = dataRound.getGameRate(miDraviLin)
        // Formatted with two decimals in the default locale, e.g. a rate of 2 shows as 2.00.
        btnRate.text = String.format(Locale.getDefault(), "%.02f", rate)
        // 対戦相手選択画面も更新
        flgSelOpponent?.setScreen(flgSelOpponent?.view)
    }


    // スピナーの変更処理
    private val onPointItemSelectedListener: AdapterView.OnItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // 変数gemePointのi番目
            val game = requireActivity().application as ApplicationGolfine
            val roundData = game.getRoundData()
            // ポイントスタイルが同じ場合は処理しない
            val pointIndex = gemePoint.indexOf(parent)
            // This guard stops a refresh loop, e.g. Front9 (index 1) moved to position 2 while the
            // stored style is 0: the style becomes 2 and the screen redraws, and the redraw's
            // setSelection(2) then matches and returns.
            if (roundData.getNassauStyle(  pointIndex) == position)
                return
            roundData.setNassauStyle(pointIndex, position )
            setScreen()
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }



    // Rx処理
    override fun recMessage(msg: Int, param: Any?) {
        // Only code 9910 refreshes the screen; other codes are ignored.
        when(msg){
            9910 -> {
                setScreen()
            }
        } // end of Command
    }

    private lateinit var pointButton: ArrayList<Button>
    private lateinit var btnRate: Button
    // 呼び出し元処理が必要なのでオブジェクトを取得
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            // ★Activity起動時だけ処理したいこと
            // 再社会されずに開始の一回だけ追加
            val transaction = childFragmentManager.beginTransaction()

            // Created only on a fresh start; after recreation the restored child is looked up
            // below.
            flgSelOpponent = FragmentDraviLinSelOpponent
                .newInstance(miDraviLin)
            transaction.add(R.id.linSelOpponent, flgSelOpponent!!)

            transaction.commit()
        } else {
            // The safe cast leaves flgSelOpponent null if the container holds no matching
            // fragment, and setScreen then skips the child refresh.
            flgSelOpponent = childFragmentManager
                .findFragmentById(R.id.linSelOpponent) as? FragmentDraviLinSelOpponent
        }
    }

    /**
     * miDraviLin is shared by all instances and is passed to getGameRate, the rate dialog and the
     * opponent child.
     */
    companion object {
        // 各ゲームの「ゲームスタイル」キー(他のゲームの設定とかぶらないように)
        var miDraviLin = 2

        // スタート
        fun newInstance(): FragmentDraviLinNassau {
            return FragmentDraviLinNassau()
        }
    }
}
