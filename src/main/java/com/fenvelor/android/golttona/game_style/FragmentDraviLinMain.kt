/*
 * Hosts the game style screen by inflating one layout and filling its containers with a toolbar,
 * six game-style child fragments and an ad fragment. The children are added once in onCreate, and
 * onCreateView only supplies the layout that holds their container ids.
 */
package com.fenvelor.android.golttona.game_style

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.fenvelor.android.golttona.FragmentBase
import com.fenvelor.android.golttona.FragmentToolbar
import com.fenvelor.android.golttona.admob.FragmentAdmob
import com.fenvelor.golttonaF.R

class FragmentDraviLinMain : FragmentBase() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val rootView = inflater.inflate(R.layout.fragment_game_style_main, container, false)
        return rootView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment manager restores child fragments after recreation, so adding them again
        // when a saved state exists would put a second copy into each container.
        if (savedInstanceState == null) {
            // ★Activity起動時だけ処理したいこと
            // 再社会されずに開始の一回だけ追加
            val transaction = childFragmentManager.beginTransaction()
            transaction.add(R.id.my_awesome_toolbar,
                FragmentToolbar.newInstance(getString(R.string.action_game_style)))
            transaction.add(R.id.linStroke, FragmentDraviLinStroke.newInstance())
            transaction.add(R.id.linMatch, FragmentDraviLinMatch.newInstance())
            transaction.add(R.id.linNassau, FragmentDraviLinNassau.newInstance())
            transaction.add(R.id.linStableford, FragmentDraviLinStableford.newInstance())
            transaction.add(R.id.linOlympic, FragmentDraviLinOlympic.newInstance())
            transaction.add(R.id.linLasVegas, FragmentDraviLinLasVegas.newInstance())
            transaction.add(R.id.linAdmob, FragmentAdmob())
            // Commit is asynchronous, so the children attach after onCreate returns rather than at
            // once.
            transaction.commit()
        }
    }

    companion object {

        /**
         * Takes no arguments, so a plain constructor call is all the setup the fragment needs.
         */
        fun newInstance(): FragmentDraviLinMain {
            val fragment = FragmentDraviLinMain()
            return fragment
        }
    }
}
