/*
 * Builds a screen whose layout is filled with three child fragments: a toolbar titled from a
 * string resource, FragmentHdcpSystemSetting in linHdcpSys, and an ad fragment in linAdmob.
 */
package com.fenvelor.android.golttona.hdcpsystem

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.fenvelor.android.golttona.FragmentBase
import com.fenvelor.android.golttona.FragmentToolbar
import com.fenvelor.android.golttona.admob.FragmentAdmob
import com.fenvelor.golttonaF.R

class FragmentHdcpSystem : FragmentBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Children are added only on first creation; after a restore the child fragment manager
        // brings them back itself, so adding them again would create duplicates.
        if (savedInstanceState == null) {
            val fragmentTransaction = childFragmentManager.beginTransaction()
            fragmentTransaction.add(R.id.my_awesome_toolbar, FragmentToolbar.newInstance(getString(
                R.string.hdcp_system)))
            fragmentTransaction.add(R.id.linHdcpSys, FragmentHdcpSystemSetting.newInstance())
            fragmentTransaction.add(R.id.linAdmob, FragmentAdmob())
            fragmentTransaction.commit()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_hdcp_system, container, false)
    }

    companion object {

        /**
         * The arguments bundle is empty, so every instance is set up the same way.
         */
        fun newInstance() : FragmentHdcpSystem {
            val fragment = FragmentHdcpSystem()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
