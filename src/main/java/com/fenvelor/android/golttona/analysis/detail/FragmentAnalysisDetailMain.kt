package com.fenvelor.android.golttona.analysis.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.fenvelor.android.golttona.FragmentBase
import com.fenvelor.golttonaF.R

/**
 * 分析詳細画面のコンテナ(fragment_analysis_detail_main)。
 * Minimal for now: keeps the arguments and shows the layout; the analysis run, the child
 * fragments and messages 340/341/420 are still to be added.
 */
class FragmentAnalysisDetailMain : FragmentBase() {
    private var msUserList: Array<String>? = null
    private var mdblMin = 0.0
    private var mdblMax = 0.0
    private var miBookNo = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            msUserList = it.getStringArray("UserList")
            mdblMin = it.getDouble("MinStroke")
            mdblMax = it.getDouble("MaxStroke")
            miBookNo = it.getInt("BookNo", -1)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_analysis_detail_main, container, false)
    }

    companion object {
        @JvmStatic
        fun newInstance(userList: Array<String>?, minStroke: Double, maxStroke: Double, bookNo: Int): FragmentAnalysisDetailMain {
            val fragment = FragmentAnalysisDetailMain()
            val args = Bundle()
            args.putStringArray("UserList", userList)
            args.putDouble("MinStroke", minStroke)
            args.putDouble("MaxStroke", maxStroke)
            args.putInt("BookNo", bookNo)
            fragment.arguments = args
            return fragment
        }
    }
}
