/*
 * Shows and edits the analysis search conditions held in one SearchQuery. onCreateView creates
 * that query from the context. It attaches a TermsClickListener with an action number to each
 * button and a DateRangeToggleListener to each date checkbox, then fills the views. The dialogs
 * those listeners open report back through onResult under request codes 500 to 505. Each code
 * writes the picked value into the query, saves it and calls bindSearchCond again, so the screen
 * mirrors the query.
 */
package app.analysis3

import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import app.dialog2.BaseAppFragment
import com.fenvelor.golttonaF.R
import golf.score.SearchQuery
import java.util.Calendar

class AnalysisTermsFragment : BaseAppFragment()
{
    lateinit var rootView: View
    /**
     * TermsClickListener reads and fills this same query to seed its dialogs. It is only set in
     * onCreateView, so listeners and onResult must not touch it before the view has been created.
     */
    lateinit var moSimCond: SearchQuery

    /**
     * Copies every displayed field from moSimCond into the views. A null view makes it do nothing,
     * which covers onResult arriving while the fragment has no view. A disabled date bound shows
     * an empty button label.
     */
    private fun bindSearchCond(viewArg: View?) {
        viewArg?.apply {
            findViewById<CheckBox>(R.id.chkFromDate).isChecked = moSimCond.fromEnabled
            findViewById<Button>(R.id.btnFromDate).text = if (moSimCond.fromEnabled) {
                // Calendar.getInstance starts at the current moment, so only the date fields are
                // replaced and the time of day stays. The stored month is 1-based while
                // Calendar.MONTH is 0-based, so a fromMonth of 3 becomes 2 for March. Only year
                // and date are formatted, so the leftover time never shows.
                val epochMillisec = Calendar.getInstance().run {
                    set(Calendar.YEAR, moSimCond.fromYear)
                    set(Calendar.MONTH, moSimCond.fromMonth - 1)
                    set(Calendar.DAY_OF_MONTH, moSimCond.fromDay)
                    timeInMillis
                }
                DateUtils.formatDateTime(moSimCond.context, epochMillisec,
                        DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_SHOW_DATE)
            } else {
                ""
            }

            findViewById<CheckBox>(R.id.chkToDate).isChecked = moSimCond.toEnabled
            findViewById<Button>(R.id.btnToDate).text = if (moSimCond.toEnabled) {
                // Same conversion as for the from date, using the to fields.
                val epochMillisec = Calendar.getInstance().run {
                    set(Calendar.YEAR, moSimCond.toYear)
                    set(Calendar.MONTH, moSimCond.toMonth - 1)
                    set(Calendar.DAY_OF_MONTH, moSimCond.toDay)
                    timeInMillis
                }
                DateUtils.formatDateTime(moSimCond.context, epochMillisec,
                        DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_SHOW_DATE)
            } else {
                ""
            }

            findViewById<Button>(R.id.btnCompe).text = moSimCond.competitionName
            findViewById<Button>(R.id.btnMemo).text = moSimCond.memo
            // Names are stored separated by tabs. Each name goes on its own line and two line
            // breaks follow the list, so A tab B shows as A, a newline, B and two newlines, and an
            // empty value shows nothing.
            findViewById<TextView>(R.id.txtPlayerName).text = if (moSimCond.playerNames.isEmpty()) {
                ""
            } else {
                moSimCond.playerNames.replace("\t", "\n").let {
                    if (it.isEmpty()) {
                        ""
                    } else {
                        "$it\n\n"
                    }
                }
            }
            // Club names use the same tab-separated storage and the same line layout as the player
            // names.
            findViewById<TextView>(R.id.txtCCName).text = if (moSimCond.clubNames.isEmpty()) {
                ""
            } else {
                moSimCond.clubNames.replace("\t", "\n").let {
                    if (it.isEmpty()) {
                        ""
                    } else {
                        "$it\n\n"
                    }
                }
            }
        }
    }

    /**
     * The codes match those sent by TermsClickListener. 500 and 501 expect epoch milliseconds as a
     * Long, 502 and 503 a String, and 504 and 505 an array of Strings. Every handled code saves
     * before rebinding so the stored query and the screen stay in step, and any other code changes
     * nothing.
     */
    override fun onResult(requestCode: Int, value: Any?) {
        when (requestCode) {
            500 -> {
                val value2 = value as Long
                val cal = Calendar.getInstance().apply { timeInMillis = value2 }
                moSimCond.fromYear = cal.get(Calendar.YEAR)
                // Converts back to the query's 1-based month, so a Calendar.MONTH of 0 is stored
                // as 1.
                moSimCond.fromMonth = cal.get(Calendar.MONTH) + 1
                moSimCond.fromDay = cal.get(Calendar.DAY_OF_MONTH)
                moSimCond.save()
                bindSearchCond(view)
            }
            501 -> {
                val value2 = value as Long
                val cal = Calendar.getInstance().apply { timeInMillis = value2 }
                moSimCond.toYear = cal.get(Calendar.YEAR)
                moSimCond.toMonth = cal.get(Calendar.MONTH) + 1
                moSimCond.toDay = cal.get(Calendar.DAY_OF_MONTH)
                moSimCond.save()
                bindSearchCond(view)
            }
            502 -> {
                // Whitespace around the input is removed before storing, so "  Open  " is saved as
                // "Open".
                val value2 = (value as String).trim()
                moSimCond.competitionName = value2
                moSimCond.save()
                bindSearchCond(view)
            }
            503 -> {
                val value2 = (value as String).trim()
                moSimCond.memo = value2
                moSimCond.save()
                bindSearchCond(view)
            }
            504 -> {
                // A null result leaves the stored club names as they are and skips the save.
                if (value == null) {
                    return
                }
                // Rebuilds the list from scratch, joining trimmed entries with tabs and dropping
                // blank ones. [" A ", "", "B"] becomes A tab B, and an empty array clears the
                // condition.
                moSimCond.clubNames = ""
                for (xx in value as Array<String>) {
                    val value2 = xx.trim()
                    if (value2.isNotEmpty()) {
                        if (moSimCond.clubNames.isEmpty()) {
                            moSimCond.clubNames = value2
                        } else {
                            moSimCond.clubNames += "\t$value2"
                        }
                    }
                }
                moSimCond.save()
                bindSearchCond(view)
            }
            505 -> {
                if (value == null) {
                    return
                }
                // Cleared first so that only the names in this result remain. Each name is added
                // through addPlayerName rather than joined here.
                moSimCond.playerNames = ""
                for (xx in value as Array<String>) {
                    moSimCond.addPlayerName(xx)
                }
                moSimCond.save()
                bindSearchCond(view)
            }
            else -> {
                // Do nothing.
            }
        }
    }

    /**
     * Action numbers pair with request codes: action 0 is answered by 500 and so on up to action 5
     * with 505. A new SearchQuery is created every time the view is built.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_analysis_terms_main, container, false)
        this.rootView = view
        this.moSimCond = SearchQuery(requireContext())
        view.findViewById<View>(R.id.btnFromDate).setOnClickListener(TermsClickListener(this, 0));
        view.findViewById<View>(R.id.btnToDate).setOnClickListener(TermsClickListener(this, 1));
        view.findViewById<View>(R.id.btnCompe).setOnClickListener(TermsClickListener(this, 2));
        view.findViewById<View>(R.id.btnMemo).setOnClickListener(TermsClickListener(this, 3));
        view.findViewById<View>(R.id.btnCCName).setOnClickListener(TermsClickListener(this, 4));
        view.findViewById<View>(R.id.btnPlayerName).setOnClickListener(TermsClickListener(this, 5));

        view.findViewById<CheckBox>(R.id.chkFromDate)
            .setOnCheckedChangeListener(DateRangeToggleListener(this, 0))
        view.findViewById<CheckBox>(R.id.chkToDate)
            .setOnCheckedChangeListener(DateRangeToggleListener(this, 1))
        // Fills the views once before returning, so the first screen shows the query's current
        // values.
        bindSearchCond(view)
        return view
    }
}
