/*
 * Hosts the condition screen: it inflates a container layout and, on first creation, fills three
 * of its containers with child fragments for the toolbar, the condition editor and an ad.
 */
package com.fenvelor.android.golttona.condition

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.fenvelor.android.golttona.FragmentBase
import com.fenvelor.android.golttona.FragmentToolbar
import com.fenvelor.android.golttona.admob.FragmentAdmob
import com.fenvelor.golttonaF.R

class FragmentCondition : FragmentBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //　画面が切り替わっても変わらないもの
        if ( savedInstanceState == null) {
            val ft = childFragmentManager.beginTransaction()

            ft.add(R.id.my_awesome_toolbar, FragmentToolbar.newInstance(getString(R.string.action_condition)))
            ft.add(R.id.linConditionMain, FragmentConditionMain())
            ft.add(R.id.linAdmob, FragmentAdmob())

            ft.commit()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_condition, container, false)
    }
}
