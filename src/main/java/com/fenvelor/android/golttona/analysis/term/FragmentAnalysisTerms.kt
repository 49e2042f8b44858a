/*
 * Hosts the analysis terms screen: it inflates a layout, and on first creation it fills that
 * layout's containers with a toolbar, the main terms fragment and an ad fragment.
 */
package com.fenvelor.android.golttona.analysis.term

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenvelor.android.golttona.FragmentBase
import com.fenvelor.android.golttona.FragmentToolbar
import com.fenvelor.android.golttona.admob.FragmentAdmob
import com.fenvelor.golttonaF.R

class FragmentAnalysisTerms : FragmentBase() {
    companion object {
        fun newInstance(): FragmentAnalysisTerms {
            return FragmentAnalysisTerms()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The child fragment manager restores its children after recreation, so adding them again
        // here would create duplicates.
        if (savedInstanceState == null) {
            val ft = childFragmentManager.beginTransaction()
            // The toolbar's title comes from the action_analysis string resource.
            ft.add(R.id.my_awesome_toolbar, FragmentToolbar.newInstance(getString(R.string.action_analysis)))
            ft.add(R.id.analysis_main, FragmentAnalysisTermsMain.newInstance())
            ft.add(R.id.linAdmob, FragmentAdmob())
            ft.commit()
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_analysis_terms, container, false)
    }
}
