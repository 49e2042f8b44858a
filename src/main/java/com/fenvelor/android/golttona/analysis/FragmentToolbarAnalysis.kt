/*
 * Inflates a title bar showing a title and subtitle from its arguments and sets up the host
 * activity's toolbar. The toolbar is looked up in the activity's views, not in this fragment's
 * layout. Its back icon finishes the activity. Only a negative book number adds a menu, whose edit
 * item opens ActivityAnalysisTerms. onCreate reads the arguments written by newInstance before
 * onCreateView uses them.
 */
package com.fenvelor.android.golttona.analysis

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar

import com.fenvelor.android.golttona.FragmentBase
import com.fenvelor.android.golttona.analysis.term.ActivityAnalysisTerms
import com.fenvelor.android.utils.UIUtils
import com.fenvelor.golttonaF.R

/**
 * toolbar 下部固定
 */
class FragmentToolbarAnalysis : FragmentBase() {

    private var msTitle = ""
    private var msSubTitle = ""
    /**
     * Stays -1 when there are no arguments or the key is missing, and -1 turns the menu on.
     */
    private var miBookNo = -1

    /**
     * The result of the terms screen is ignored.
     */
    private val startForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        // 戻り時に処理する
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val arg = arguments
        if (arg != null) {
            msTitle = arg.getString(TITLE, "")
            msSubTitle = arg.getString(SUB_TITLE, "")
            miBookNo = arg.getInt("BookNo", -1)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        val v = inflater.inflate(R.layout.fragment_toolbar, container, false)
        val toolbar = requireActivity().findViewById<Toolbar>(R.id.my_awesome_toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_back)
        // Back finishes the whole host activity rather than popping a fragment.
        toolbar.setNavigationOnClickListener { requireActivity().finish() }

        // For example, book number 3 shows no menu and -1 shows the edit menu.
        if ( miBookNo < 0 ) {
            toolbar.inflateMenu(R.menu.menu_analysis)
            // Returns true only for menu_edit to mark it handled, and false for any other item so
            // it is passed on.
            toolbar.setOnMenuItemClickListener { item ->
                if (item.itemId == R.id.menu_edit) {
                    // 解析設定へ
                    val intent = Intent(activity, ActivityAnalysisTerms::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startForResult.launch(intent)
                    true
                } else {
                    false
                }
            }
        }

        // Title表示
        UIUtils.setText(v.findViewById(R.id.txtTitle), msTitle)
        // The title and subtitle are empty strings when their arguments were not given.
        UIUtils.setText(v.findViewById(R.id.txtSubTitle), msSubTitle)
        return v
    }

    companion object {
        private const val TITLE = "Title"
        private const val SUB_TITLE = "SubTitle"

        @JvmStatic
        fun newInstance(sTitle: String, sSubTitle: String, iBookNo: Int): FragmentToolbarAnalysis {
            val args = Bundle()
            args.putString(TITLE, sTitle)
            args.putString(SUB_TITLE, sSubTitle)
            args.putInt("BookNo", iBookNo)
            val fragment = FragmentToolbarAnalysis()
            fragment.arguments = args
            return fragment
        }
    }


}
