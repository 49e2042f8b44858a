/*
 * Shows club search results for a search type and value passed in through the fragment arguments.
 * On first creation it adds a title fragment and an ad fragment, then starts a CCList background
 * task that normalizes the value for the chosen type and calls ServerData.searchCC for the first
 * page. When the task finishes, the result goes into a RecyclerView adapter and is sent to other
 * fragments as message 5520. The result lives in the companion object, so a recreated fragment
 * redraws from it instead of searching again.
 */
package com.fenvelor.android.golttona.search_cc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fenvelor.android.golttona.CopulaSync
import com.fenvelor.android.golttona.FragmentBase
import com.fenvelor.android.golttona.admob.FragmentAdmob
import com.fenvelor.android.golttona.engin.cc_list.CCListItem
import com.fenvelor.android.golttona.engin.download_data.SearchCCResult
import com.fenvelor.android.golttona.engin.download_data.ServerData
import com.fenvelor.android.utils.StringUtils.JPString
import com.fenvelor.android.utils.UIUtils
import com.fenvelor.golttonaF.R

import java.util.Locale

class FragmentSearchCC : FragmentBase() {

    private lateinit var mView: View

    /**
     * Search type code; onCreate reads it from the arguments and inBackground branches on it (0 to
     * 4).
     */
    private var miType = 0
    /**
     * Only page 1 is ever requested, so at most MAX_PAGE_ITEMS rows are shown.
     */
    private val miPage = 1
    private var msValue: String? = ""

    /**
     * Non-null only while a search runs; setMessage relies on this to hide the status text during
     * loading.
     */
    private var task: CCList? = null
    private var msErrorMsg: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            miType = it.getInt(TYPE)
            msValue = it.getString(VALUE)
        }

        // Child fragments are added only on first creation, because the child fragment manager
        // restores them after recreation.
        if (savedInstanceState == null) {
            val trans = childFragmentManager.beginTransaction()
            // add Fragment Title
            trans.add(R.id.my_awesome_toolbar,
                    FragmentSearchCCTitle.newInstance(miType, msValue)
            )
            // add Fragment Admob
            trans.add(R.id.linAdmob, FragmentAdmob())
            trans.commit()
        }
    }

    override fun onDestroy() {
        task?.cancel()
        super.onDestroy()
    }

    /**
     * Message 5590 carries the tapped CCListItem and opens its detail dialog.
     */
    override fun recMessage(msg: Int, param: Any?) {
        when (msg) {
            5590 -> {
                openDetailDialog(param as CCListItem)
            }
        }
    }
    fun openDetailDialog(item: CCListItem) {
        DialogFragmentSearchCourse.showDialog(
                this,
                item.clubCode,
                item.zipCode,
                item.address,
                item.phoneNo,
                item.clubName)
    }
    @Suppress("DEPRECATED_IDENTITY_EQUALS")
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.fragment_search_cc, container, false)
        mView = view

        val rvCC = view.findViewById<RecyclerView>(R.id.rvCC)
        val lm = LinearLayoutManager(activity)
        rvCC.setLayoutManager(lm)
        // On recreation, a missing moRet leaves nothing to redraw, so the activity closes rather
        // than showing an empty list.
        if (savedInstanceState == null) {
            // no op
        } else {
            if (moRet == null) {
                requireActivity().finish()
            } else {
                // The saved bundle repeats the type and value that onCreate already took from the
                // arguments.
                miType = savedInstanceState.getInt(TYPE)
                msValue = savedInstanceState.getString(VALUE)
                msErrorMsg = moRet!!.sErr

                rvCC.adapter = AdapterSearchClub(requireContext(), moRet!!.items)
                view!!.findViewById<View>(R.id.linWait).visibility = View.INVISIBLE
                setMessage(view)
            }
        }

        // task
        if (null === savedInstanceState) {
            task?.cancel()
            CCList().apply {
                execute()
                task = this
            }
        }
        return view
    }

    /**
     * Chooses the status text in priority order: empty while the task runs, then the server error,
     * then "not found" if the adapter is missing or has zero rows.
     */
    private fun setMessage(view: View) {
        val t = view.findViewById<View>(R.id.txtMessage) as TextView

        val msg: String?
        if (task != null) {
            msg = ""
        } else if (msErrorMsg.isNotEmpty())  {
            msg = msErrorMsg
        } else {
            val rvCC = view.findViewById<RecyclerView>(R.id.rvCC)
            val adp = rvCC.adapter as AdapterSearchClub?
            msg = if ((adp?.itemCount ?: 0) == 0) getString(R.string.msg_not_found) else ""
        }
        UIUtils.setText(t, msg)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(TYPE, miType)
        outState.putString(VALUE, msValue)
    }

    /**
     * Keeps only ASCII digits; for example "123-4567" gives "1234567", and null or a digit-free
     * string gives "".
     */
    private fun getNumeric(sParam: String?): String? {
        var sRet = ""
        sParam?.let {
            val sb = StringBuilder()
            for (idx in it.indices) {
                when(val tmp = it.substring(idx, idx+1)) {
                    "0", "1",  "2", "3", "4", "5", "6", "7", "8", "9" -> sb.append(tmp)
                }
            }
            sRet = sb.toString()
        }
        return sRet
    }
    /**
     * Runs the search through CopulaSync: preExecute, then inBackground, then postExecute (or
     * cancelled).
     */
    private inner class CCList : CopulaSync() {
        private lateinit var moSD: ServerData

        /**
         * Shows the wait panel and clears the previous result, so a failed or cancelled search
         * cannot show stale rows.
         */
        override fun preExecute() {
            mView.findViewById<View>(R.id.linWait).visibility = View.VISIBLE

            moSD = ServerData(activity)
            moRet?.items?.let {
                it.clear()
            }
            moRet = null
        }

        override fun inBackground() {
            when(miType) {
                // Types 0 and 1 send only the digits of the value.
                0,
                1 -> {
                    moRet = moSD.searchCC(miType, getNumeric(msValue), miPage, MAX_PAGE_ITEMS)
                }
                // Type 2 normalizes the value: spaces are removed, each remove_text entry is
                // deleted, and in a Japanese locale each replace_text pair is applied. Every
                // string is first passed through JPString.ganaToKana and toSmall so that the value
                // and the table entries compare in the same form.
                2 -> {
                    var sStr = msValue
                    val ary = resources.getStringArray(R.array.remove_text)
                    // each entry is "from,to"
                    val replaces = resources.getStringArray(R.array.replace_text)
                    val jpFlg = Locale.JAPANESE.language == Locale.getDefault().language
                    val out = if (jpFlg) {
                        sStr = JPString.toSmall(JPString.ganaToKana(sStr)).replace(" ", "")
                        for (sIn in ary) {
                            sStr = JPString.myReplaceAll(JPString.toSmall(JPString.ganaToKana(sIn)), "", sStr)
                        }

                        for (sIn in replaces) {
                            val sArray = sIn.split(",").toTypedArray()
                            sStr = sStr!!.replace(JPString.toSmall(JPString.ganaToKana(sArray[0])), JPString.toSmall(JPString.ganaToKana(sArray[1])))
                        }
                        sStr
                    } else {
                        sStr = sStr!!.replace(" ", "")
                        sStr = sStr.lowercase(Locale.getDefault())
                        for (sIn in ary) {
                            sStr = sStr!!.replace(sIn.lowercase(Locale.getDefault()), "")
                        }
                        sStr
                    }
                    moRet = moSD.searchCC(miType, out, miPage, MAX_PAGE_ITEMS)
                }
                3 -> {
                    // Type 3 sends the value without spaces; type 4 sends it unchanged.
                    moRet = moSD.searchCC(miType, msValue!!.replace(" ", ""), miPage, MAX_PAGE_ITEMS)
                }
                4 -> {
                    moRet = moSD.searchCC(miType, msValue, miPage, MAX_PAGE_ITEMS)
                }
            }
            // keep the error message
            msErrorMsg = moRet!!.sErr
        }

        override fun progressUpdate(obj: Any) {}

        override fun postExecute() {
            // A cancelled search only clears task and leaves the views alone.
            if (isCancelled) {
                task = null
                return
            }

            val rvCC = mView.findViewById<RecyclerView>(R.id.rvCC)
            rvCC.adapter = AdapterSearchClub(requireContext(), moRet!!.items)
            mView.findViewById<View>(R.id.linWait).visibility = View.INVISIBLE

            // task must be cleared before setMessage, which otherwise always shows an empty
            // message.
            task = null
            setMessage(mView)
            // The title fragment handles 5520 to show the result count.
            sendMessage(5520, moRet)
        }

        override fun cancelled() {
            // no op
        }
    }

    companion object {
        private const val TYPE = "Type"
        private const val VALUE = "Value"
        // search result
        private var moRet: SearchCCResult? = null
        // const
        private const val MAX_PAGE_ITEMS = 200

        // invoke when call newInstance
        fun newInstance(
                iType: Int,
                sValue: String?): FragmentSearchCC {
            return FragmentSearchCC().apply {
                arguments = Bundle().apply {
                    putInt(TYPE, iType)
                    putString(VALUE, sValue)

                }
            }
        }
    }
}
