/*
 * Shows the toolbar header of the club search screen: the search type label, the search value and
 * the number of results. The parent search fragment creates it with a type and a value. It redraws
 * when it receives message 5520 carrying a SearchCCResult. Type, value and count are saved in the
 * instance state, so a recreated screen shows the same header even though the search does not run
 * again.
 */
package com.fenvelor.android.golttona.search_cc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.fenvelor.android.golttona.FragmentBase
import com.fenvelor.android.golttona.engin.download_data.SearchCCResult
import com.fenvelor.android.utils.UIUtils
import com.fenvelor.golttonaF.R

import java.util.Locale

class FragmentSearchCCTitle : FragmentBase() {

    private lateinit var mView: View
    private var miType = 0
    private var msValue = ""
    private var miCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            miType = it.getInt(TYPE)
            msValue = it.getString(VALUE, "")
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_search_cc_title, container, false)
        mView = view

        // Toolbar
        val toolbar = requireActivity().findViewById<Toolbar>(R.id.my_awesome_toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_back)
        toolbar.setNavigationOnClickListener {
            requireActivity().finish()
        }

        if (savedInstanceState != null) {
            miType = savedInstanceState.getInt(TYPE)
            msValue = savedInstanceState.getString(VALUE, "")
            miCount = savedInstanceState.getInt(DATA_COUNT)
        }
        setScreen(view)

        return view
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(TYPE, miType)
        outState.putString(VALUE, msValue)
        outState.putInt(DATA_COUNT, miCount)
    }

    /**
     * A 5520 message with a null parameter keeps the old count but still redraws.
     */
    override fun recMessage(msg: Int, param: Any?) {
        when(msg) {
            5520 -> {
                param?.let {
                    miCount = (it as SearchCCResult).iCount
                }
                setScreen(mView)
            }
        }
    }

    /**
     * search_types and search_type_code are read as parallel arrays. The label is the entry whose
     * code equals miType, or empty if no code matches.
     */
    private fun setScreen(view: View) {
        // set type title
        val ary = resources.getStringArray(R.array.search_types)
        val aryCd = resources.getIntArray(R.array.search_type_code)

        var sType = ""
        for (idx in ary.indices) {
            if (aryCd[idx] == miType) {
                sType = ary[idx]
                break
            }
        }
        UIUtils.setText(view.findViewById(R.id.txtSearchType) as TextView, sType)

        // set search string title
        val sStr: String = if (miType == 4) "" else msValue
        UIUtils.setText(view.findViewById(R.id.txtSearchString) as TextView, sStr)

        // set search results count title
        var sWk = ""
        // A count of zero shows nothing, so the line stays blank until results arrive.
        if (miCount != 0) {
            sWk = String.format(
                    Locale.getDefault(),
                    getString(R.string.msg_search_club),
                    miCount)
        }
        UIUtils.setText(view.findViewById(R.id.txtCount) as TextView, sWk)
    }

    companion object {
        private const val TYPE = "Type"
        private const val VALUE = "Value"
        private const val DATA_COUNT = "DataCount"

        //
        // invoke when call newInstance
        //
        fun newInstance(iType: Int,
                        sValue: String? ): FragmentSearchCCTitle {
            return FragmentSearchCCTitle().apply {
                arguments = Bundle().apply {
                    putInt(TYPE, iType)
                    putString(VALUE, sValue)
                }
            }
        }
    }
}
