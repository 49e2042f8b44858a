/*
 * Shows a club search result list and carries that result across recreation as JSON in a bundle.
 * D() writes searchType, searchValue and the whole searchResult into the bundle, and w() reads the
 * same keys back to rebuild the list without starting a new request. On a fresh start, w()
 * installs an empty CcAdapter and starts a ScoreLoader held in pendingRequest. On first creation,
 * v() also adds a SearchTitleFragment and an AdFragment. updateMessage() derives the status line
 * from pendingRequest, emptyMessage and the adapter's item count.
 */
package app.search

import analysis.ui.ScoreLoader
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog2.BaseAppFragment
import app.util.CompatHelper
import app.work.core.ViewInflater
import club.obrodex.ClubInfo
import com.fenvelor.golttonaF.R
import f3.SearchResult
import i1.FragmentTransactions
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import r5.TextBinder
import u2.AdFragment

class SearchCcFragment : BaseAppFragment() {
    var rootView: View? = null
    var listFragment: SearchTitleFragment? = null
    /**
     * Set by job 5900 in onResult(); x() logs its event only while this is false.
     */
    var notFoundLogged = false
    var searchType = 0
    /**
     * Holds the latest ScoreLoader started in w(); while it is non-null, updateMessage() shows no
     * text.
     */
    var pendingRequest: ScoreLoader? = null
    var searchValue = ""
    var emptyMessage = ""
    var searchResult: SearchResult<ClubInfo> = SearchResult()

    /**
     * Writes the keys w() reads back: Type, Value, and items, where items is the whole
     * searchResult encoded as one JSON string.
     */
    override fun D(bundle: Bundle) {
        bundle.putInt("Type", searchType)
        bundle.putString("Value", searchValue)
        val oResult = searchResult
        var text = ""
        try {
            val mainObj = JSONObject()
            mainObj.put("iMode", oResult.iMode)
            mainObj.put("iMaxPage", oResult.iMaxPage)
            mainObj.put("iPage", oResult.iPage)
            mainObj.put("iLimit", oResult.iLimit)
            mainObj.put("iCount", oResult.iCount)
            mainObj.put("sErr", oResult.sErr)
            val jsonArray = JSONArray()
            // Each ClubInfo goes out through toJson() and comes back in w() through the
            // ClubInfo(context, JSONObject) constructor.
            for (ci in oResult.items) {
                val item = ci
                jsonArray.put(item.toJson())
            }
            mainObj.put("items", jsonArray)
            text = mainObj.toString()
        } catch (ignored: JSONException) {
        }

        // If any put() threw, text is still empty here, and w() then restores an empty result
        // without parsing.
        bundle.putString("items", text)
    }

    /**
     * Shows nothing while a request is pending. Otherwise it shows emptyMessage if set, else the
     * not-found text when the adapter holds zero items, else an empty line. A missing adapter
     * counts as zero items.
     */
    fun updateMessage(rootView: View) {
        val msg = emptyMessage
        val txtMessage = rootView.findViewById<TextView>(R.id.txtMessage)
        var msgText = ""
        if (pendingRequest == null) {
            if (!msg.isEmpty()) {
                msgText = msg
            } else {
                val recyclerAdapter = rootView.findViewById<RecyclerView>(R.id.rvCC).adapter as CcAdapter?
                val count = recyclerAdapter?.items?.size ?: 0
                if (count == 0) {
                    msgText = n(R.string.msg_not_found)
                }
            }
        }
        TextBinder.bind(txtMessage, msgText)
    }

    /**
     * Job 5590 carries a ClubInfo whose fields become CourseSearchDialog arguments, shown only
     * when CompatHelper.canShowDialog allows it; other ids besides 5900 are ignored.
     */
    override fun onResult(jobId: Int, result: Any?) {
        when (jobId) {
            5590 -> run {
                val club = result as ClubInfo
                if (CompatHelper.canShowDialog(this)) {
                    val dialog = CourseSearchDialog()
                    val args = Bundle()
                    args.putString("KEY_CLUB_CODE", club.clubCode)
                    args.putString("KEY_ZIP_CODE", club.zipCode)
                    args.putString("KEY_ADDRESS", club.address)
                    args.putString("KEY_PHONE_NO", club.phoneNo)
                    args.putString("KEY_CLUB_NAME", club.clubName)
                    dialog.P(args)
                    dialog.S(i(), "")
                }
            }
            5900 -> run {
                notFoundLogged = true
            }
        }
    }

    /**
     * Type and Value are copied out of z, which is then cleared so they are read once. The child
     * fragments are added only when bundle is null, so listFragment is set only on that path.
     */
    public override fun v(bundle: Bundle?) {
        super.v(bundle)
        val prm = z
        if (prm != null) {
            searchType = prm.getInt("Type")
            val s = prm.getString("Value")
            if (s != null)
                searchValue = s
            prm.clear()
        }

        if (bundle == null) {
            val fm = i()
            val ft = FragmentTransactions.beginTransaction(fm, fm)
            val fragment = SearchTitleFragment()
            val args = Bundle()
            args.putInt("Type", searchType)
            args.putString("Value", searchValue)
            fragment.P(args)
            listFragment = fragment
            ft.g(R.id.my_awesome_toolbar, fragment)
            ft.g(R.id.linAdmob, AdFragment())
            ft.d(false)
        }
    }

    override fun w(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = ViewInflater.inflate(inflater, "inflater", R.layout.fragment_search_cc, container, false)
        rootView = view

        val recyclerView = view.findViewById<RecyclerView>(R.id.rvCC)
        recyclerView.setLayoutManager(LinearLayoutManager(1))

        if (savedInstanceState != null) {
            searchType = savedInstanceState.getInt("Type")
            val s = savedInstanceState.getString("Value")
            if (s != null)
                searchValue = s
            val context = L()
            val itemsJson = savedInstanceState.getString("items")
            // Every field is zeroed first, so a missing, empty or half-parsed items string still
            // yields a usable result. sSearchString is not in the saved JSON, so it stays empty
            // after a restore and x() skips logging.
            val restored = SearchResult<ClubInfo>(0)
            restored.iMode = 0
            restored.iMaxPage = 0
            restored.iPage = 0
            restored.iLimit = 0
            restored.iCount = 0
            restored.sSearchString = ""
            val list = ArrayList<ClubInfo>()
            restored.items = list
            restored.sErr = ""
            if (itemsJson != null && !itemsJson.isEmpty()) {
                try {
                    val mainObj = JSONObject(itemsJson)
                    restored.iMode = mainObj.getInt("iMode")
                    restored.iMaxPage = mainObj.getInt("iMaxPage")
                    restored.iPage = mainObj.getInt("iPage")
                    restored.iLimit = mainObj.getInt("iLimit")
                    restored.iCount = mainObj.getInt("iCount")
                    // optString with a default covers a missing sErr key, since org.json's put()
                    // drops a key whose value is null.
                    restored.sErr = mainObj.optString("sErr", "")
                    val jsonArray = mainObj.getJSONArray("items")
                    // list is the same object as restored.items, so items parsed before a
                    // JSONException stay in the result.
                    list.clear()
                    for (index in 0 until jsonArray.length()) {
                        restored.items.add(ClubInfo(context, jsonArray.getJSONObject(index)))
                    }
                } catch (ignored: JSONException) {
                }
            }
            searchResult = restored
            // The saved error text becomes emptyMessage, which updateMessage() prefers over the
            // not-found text.
            emptyMessage = restored.sErr
            recyclerView.setAdapter(
                CcAdapter(
                    L(),
                    searchResult.items
                )
            )

            view.findViewById<View>(R.id.linWait).visibility = View.INVISIBLE
            updateMessage(view)
            savedInstanceState.clear()
            return view
        }

        recyclerView.setAdapter(CcAdapter(this.L(), ArrayList()))
        // Only the newest loader is kept; any previous one gets e() before it is replaced.
        pendingRequest?.e()
        val loader = ScoreLoader(this)
        loader.k()
        pendingRequest = loader
        return view
    }

    /**
     * Calls e() on the pending loader, then logs NotFoundCC_ plus the search string when items
     * exist, the string is non-empty and notFoundLogged is false.
     */
    override fun x() {
        pendingRequest?.e()

        if (searchResult.items.isNotEmpty()) {
            searchResult.items.size
            val searchString = searchResult.sSearchString
            if (searchString.isNotEmpty() && !notFoundLogged) {
                CompatHelper.logCommonEvent(
                    h(),
                    "NotFoundCC_$searchString",
                    null,
                    null
                )
                notFoundLogged = false
            }
        }
        super.x()
    }
}
