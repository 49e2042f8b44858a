/*
 * Shows the match game's rate on a button and embeds an opponent-selection child fragment keyed by
 * miDraviLin. onCreate creates or re-finds the child, onCreateView inflates the layout and fills
 * it through setScreen, and message 9910 repeats that refresh later. setScreen reads the rate from
 * the application's round data and also asks the child to redraw.
 */
package com.fenvelor.android.golttona.game_style

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import com.fenvelor.android.golttona.ApplicationGolfine
import com.fenvelor.android.golttona.FragmentBase
import com.fenvelor.golttonaF.R

import java.util.Locale

class FragmentDraviLinMatch : FragmentBase() {
    private lateinit var rootView: View
    /**
     * Public and nullable; it stays null when no opponent fragment is found in the container after
     * recreation.
     */
    var flgSelOpponent : FragmentDraviLinSelOpponent? = null
    // 呼び出し元処理が必要なのでオブジェクトを取得
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            // ★Activity起動時だけ処理したいこと
            // 再社会されずに開始の一回だけ追加
            val transaction = childFragmentManager.beginTransaction()
            // The child is created here on a fresh start. After recreation the restored child
            // is looked up instead, so setScreen can refresh the opponent list.
            flgSelOpponent = FragmentDraviLinSelOpponent.newInstance(miDraviLin)
            transaction.add(R.id.linSelOpponent, flgSelOpponent!!)

            transaction.commit()
        } else {
            // The safe cast yields null instead of throwing when the container holds no fragment
            // of that type.
            flgSelOpponent = childFragmentManager.findFragmentById(R.id.linSelOpponent) as? FragmentDraviLinSelOpponent
        }
    }

    /**
     * rootView is lateinit, so this relies on onCreateView having run before message 9910 arrives;
     * any other code does nothing.
     */
    override fun recMessage(msg: Int, param: Any?) {
        when(msg){
            9910 -> {
                setScreen(rootView)
            }
        } // end of Command

    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val fragView = inflater.inflate(R.layout.fragment_game_style_match, container, false)
        rootView = fragView
        with(fragView){
            findViewById<View>(R.id.btnRate).setOnClickListener {
                // The dialog is opened with this fragment and the key held in miDraviLin.
                DialogFragmentRate.showDialog(this@FragmentDraviLinMatch, miDraviLin)
            }

        }

        // Runs before the view is returned, so the rate is shown from the first frame.
        setScreen(fragView)
        return fragView
    }

    private fun setScreen(fragView: View) {
        // The cast throws if the application is not an ApplicationGolfine; the child's current
        // view, possibly null, is passed on to its own setScreen.
        val game = requireActivity().application as ApplicationGolfine
        val rate = game.getRoundData().getGameRate(miDraviLin)
        with(fragView){
            val btnRate = findViewById<Button>(R.id.btnRate)
            // Two decimals in the default locale, e.g. a rate of 1.5 shows as 1.50, or 1,50 where
            // the comma is the decimal mark.
            btnRate.text  = String.format(Locale.getDefault(),"%.02f", rate)
        }
        // 対戦相手選択画面も更新
        flgSelOpponent?.setScreen(flgSelOpponent?.view)
    }

    /**
     * miDraviLin is a mutable companion value shared by every instance, passed to the child, the
     * rate dialog and getGameRate.
     */
    companion object {
        // 各ゲームの「ゲームスタイル」キー
        var miDraviLin = 1
        // スタート
        fun newInstance(): FragmentDraviLinMatch {
            val fragment = FragmentDraviLinMatch()
            return fragment
        }
    }
}
