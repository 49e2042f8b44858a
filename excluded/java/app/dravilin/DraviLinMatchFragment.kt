/*
 * Shows a rate button filled from the shared game data and hosts an OpponentSelectFragment child
 * in linSelOpponent, passing it a DraviLin argument of 1. onCreate adds or recovers the child, and
 * onCreateView inflates the layout and binds it. bindViews also rebinds the child, so both refresh
 * together whenever onResult gets request 9910.
 */
package app.dravilin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.dialog2.BaseAppFragment
import app.shot.ClickHandler
import com.fenvelor.android.golttona.ApplicationGolfine
import com.fenvelor.golttonaF.R
import java.util.Locale

class DraviLinMatchFragment : BaseAppFragment() {
    lateinit var rootView: View
    /**
     * Null until onCreate runs, and null after recreation if no OpponentSelectFragment is found in
     * the container.
     */
    var matchFragment: OpponentSelectFragment? = null

    override fun onResult(requestCode: Int, data: Any?) {
        when (requestCode) {
            9910 -> bindViews(rootView)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adds the child only on first creation; after recreation the child fragment manager
        // restores it, and matchFragment is looked up from it then.
        if (null == savedInstanceState) {
            val hostManager = childFragmentManager
            val transaction = hostManager.beginTransaction()
            val matchFragment = OpponentSelectFragment()
            val args = Bundle()
            args.putInt("DraviLin", 1)
            matchFragment.arguments = args
            this.matchFragment = matchFragment
            transaction.add(R.id.linSelOpponent, matchFragment)
            transaction.commit()
        } else {
            matchFragment = childFragmentManager.findFragmentById(R.id.linSelOpponent) as? OpponentSelectFragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_game_style_match, container, false)
        rootView = view

        view.findViewById<View>(R.id.btnRate).setOnClickListener(ClickHandler(this, 6))

        bindViews(view)

        return view
    }

    fun bindViews(view : View) {
        val gameData = (requireActivity().application as ApplicationGolfine).getGameData()
        val pt = gameData.getStyleFactor(1)
        (view.findViewById(R.id.btnRate) as Button).text = String.format(Locale.getDefault(), "%.02f", pt)
        // The child receives its own view, which is null until the child has created it; the
        // transaction from onCreate may not have run yet when onCreateView first binds.
        matchFragment?.let { it.bindViews(it.view) }
    }
}
