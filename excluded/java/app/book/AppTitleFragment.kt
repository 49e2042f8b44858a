/*
 * Shows the header for the current scorecard. onCreateView inflates the layout and gives the
 * activity's shared toolbar a back icon whose clicks go to a ClickHandler. bindTitle then fills in
 * the course name, summary, comment and play date from the application's scorecard. onResult calls
 * bindTitle again for two action codes and reuses the rootView kept by onCreateView, so
 * onCreateView must run first.
 */
package app.book

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.dialog2.BaseAppFragment
import app.shot.ClickHandler
import app.util.TextBinder
import com.fenvelor.android.golttona.ApplicationGolfine
import com.fenvelor.golttonaF.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AppTitleFragment : BaseAppFragment() {
    lateinit var rootView : View

    override fun onCreateView(
        inflater : LayoutInflater, container : ViewGroup?, savedInstanceState : Bundle?
        ) : View {
        val rootView = inflater.inflate(R.layout.fragment_app_title, container, false)
        // Kept so onResult, which gets no view argument, can rebind into this same tree.
        this.rootView = rootView

        // 1. Get the Toolbar
        val toolbar = requireActivity().findViewById<Toolbar>(R.id.my_awesome_toolbar)

        // 2. Set a custom icon
        toolbar.setNavigationIcon(R.drawable.ic_back)

        // 3. Set the click listener for the navigation icon
        toolbar.setNavigationOnClickListener(ClickHandler(this, 19))
        bindTitle(rootView)
        return rootView
    }

    /**
     * Reads the application's scorecard again on every call, so calling it after the data changes
     * redraws the whole header.
     */
    fun bindTitle(rootView : View) {
        // タイトルのデータを更新
        val application = requireActivity().application as ApplicationGolfine
        val scorecard = application.scorecard

        val txtCCName = rootView.findViewById<TextView>(R.id.txtCCName)
        val txtMemo = rootView.findViewById<TextView>(R.id.txtMemo)
        val txtCompetition = rootView.findViewById<TextView>(R.id.txtCompetition)
        val txtPlayDate = rootView.findViewById<TextView>(R.id.txtPlayDate)

        // The cast fails when courseName is null or is not a String.
        TextBinder.bind(txtCCName, scorecard.event.courseName as String)

        val summary = scorecard.summary
        // GONE rather than INVISIBLE, so an empty summary leaves no blank row in the header; the
        // comment row below is handled the same way.
        rootView.findViewById<View>(R.id.linMemo).visibility =
            if (summary.isEmpty()) View.GONE else View.VISIBLE
        TextBinder.bind(txtMemo, summary)

        val comment = scorecard.comment
        rootView.findViewById<View>(R.id.linCompe).visibility =
            if (comment.isEmpty()) View.GONE else View.VISIBLE
        TextBinder.bind(txtCompetition, comment)

        // The pattern comes from a string resource, so each locale's resources can order the date
        // differently; toTimeMillis(0, 0) supplies the instant that is formatted.
        val dateFormat = scorecard.context.getString(R.string.date_format)
        val scoreDate = SimpleDateFormat(dateFormat, Locale.getDefault())
            .format(Date(scorecard.toTimeMillis(0, 0)))
        TextBinder.bind(txtPlayDate, scoreDate)
    }

    override fun onResult(action : Int, `object` : Any?) {
        if (action == 2900 ||
            action == 9910) {
            bindTitle(rootView)
        }
    }
}
