/*
 * Shows four players, each with an order spinner, a name and a points label, plus a team spinner,
 * a rate button and a checkbox, all read from the application-wide game data. onCreateView
 * collects the views into lists, wires the listeners and calls bindViews. bindViews fills every
 * view from the game data and ends by calling updatePoints. SpinnerItemSelectedListener writes
 * spinner choices back into the same game data and calls updatePoints, and onResult rebinds after
 * request 9910.
 */
package app.dravilin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.Spinner
import android.widget.TextView
import app.dialog2.BaseAppFragment
import app.shot.ClickHandler
import app.text.DecimalFormats
import com.fenvelor.android.golttona.ApplicationGolfine
import com.fenvelor.golttonaF.R
import java.util.Locale

class DraviLinLasVegasFragment : BaseAppFragment() {
    /**
     * Kept so onResult can rebind later; reading it before onCreateView has run throws.
     */
    lateinit var rootView: View
    /**
     * Order spinners, player names and points labels are index-aligned: position i in each list
     * belongs to player i.
     */
    lateinit var spnOrders: ArrayList<Spinner>
    /**
     * One listener instance is shared by all four order spinners; it tells them apart by the
     * parent spinner passed in.
     */
    val teamListener = SpinnerItemSelectedListener(this, SpinnerItemSelectedListener.TYPE_TEAM)
    lateinit var txtPlayers: ArrayList<TextView>
    lateinit var txtPoints: ArrayList<TextView>

    override fun onResult(requestCode: Int, data: Any?) {
        when (requestCode) {
            9910 -> bindViews(rootView)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_game_style_las_vegas, container, false)
        rootView = view

        spnOrders = ArrayList()
        spnOrders.addAll(arrayOf(view.findViewById(R.id.spnOrder1) as Spinner, view.findViewById(R.id.spnOrder2) as Spinner, view.findViewById(R.id.spnOrder3) as Spinner, view.findViewById(R.id.spnOrder4) as Spinner))
        txtPlayers = ArrayList()
        txtPlayers.addAll(arrayOf(view.findViewById(R.id.txtPlayer1) as TextView, view.findViewById(R.id.txtPlayer2) as TextView, view.findViewById(R.id.txtPlayer3) as TextView, view.findViewById(R.id.txtPlayer4) as TextView))
        txtPoints = ArrayList()
        txtPoints.addAll(arrayOf(view.findViewById(R.id.txtPoint1) as TextView, view.findViewById(R.id.txtPoint2) as TextView, view.findViewById(R.id.txtPoint3) as TextView, view.findViewById(R.id.txtPoint4) as TextView))

        view.findViewById<View>(R.id.btnRate).setOnClickListener(ClickHandler(this, 5))

        val adapter = ItemAdapter(0)
        adapter.context = requireContext()
        adapter.data = (requireActivity().application as ApplicationGolfine).getGameData()
        (view.findViewById(R.id.spnTeam) as Spinner).adapter = adapter
        (view.findViewById(R.id.spnTeam) as Spinner).onItemSelectedListener = SpinnerItemSelectedListener(this, SpinnerItemSelectedListener.TYPE_STYLE)

        for (spinner in spnOrders) {
            spinner.onItemSelectedListener = teamListener
        }

        bindViews(view)

        return view
    }

    fun bindViews(view: View) {
        val gameData = (requireActivity().application as ApplicationGolfine).getGameData()
        val pt = gameData.getStyleFactor(4)
        (view.findViewById(R.id.btnRate) as Button).text = String.format(Locale.getDefault(), "%.02f", pt)
        for (playerView in txtPlayers) {
            playerView.text = gameData.getPlayer(txtPlayers.indexOf(playerView)).name
        }
        (view.findViewById(R.id.chkFtB) as CheckBox).isChecked = gameData.adjustedScoring
        (view.findViewById(R.id.chkFtB) as CheckBox).setOnCheckedChangeListener(ToggleListener(gameData, this))

        for (spinner in spnOrders) {
            // Each order spinner shows the order stored in its player's entry (0, 0).
            spinner.setSelection(gameData.getPlayer(spnOrders.indexOf(spinner)).getEntry(0, 0).order)
        }

        // The style spinner is selected after points are computed; when its position changes, its
        // listener clears the ranks, possibly re-ranks, then refreshes points again.
        updatePoints()

        (view.findViewById(R.id.spnTeam) as Spinner).setSelection(gameData.selectedStyle)
    }

    fun updatePoints() {
        val gameData = (requireActivity().application as ApplicationGolfine).getGameData()
        for (ptView in txtPoints) {
            // Every label uses the same constant 4 passed to getStyleFactor in bindViews, with the
            // label's list position as the player index.
            ptView.text = DecimalFormats.format(gameData.getNetScoreString(4, txtPoints.indexOf(ptView)))
        }
    }
}
