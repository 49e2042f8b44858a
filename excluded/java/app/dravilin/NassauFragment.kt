/*
 * Shows and edits the Nassau scoring settings for the scorecard held by the application object.
 * The view is inflated with three spinners and three point buttons in the same fixed order.
 * refreshPoints copies the scorecard's point modes, point weights and style-2 factor into those
 * widgets. It runs once when the view is built and again when onResult receives request code 9910.
 * onCreate adds an OpponentSelectFragment child only on first creation and looks it up after
 * recreation, so the same child is rebound rather than duplicated.
 */
package app.dravilin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Spinner
import app.dialog2.BaseAppFragment
import app.shot.ClickHandler
import app.shot.SelectionListener
import com.fenvelor.android.golttona.ApplicationGolfine
import com.fenvelor.golttonaF.R
import java.util.Locale

// Nassau(내소) 게임 방식 세부 설정 화면
class NassauFragment : BaseAppFragment() {

    /**
     * A single listener instance is shared by all three spinners.
     */
    private val spinnerListener = SelectionListener(this, 2)

    /**
     * Null until onCreate runs, and stays null after recreation if no OpponentSelectFragment is
     * found in the container.
     */
    var opponentFragment: OpponentSelectFragment? = null

    lateinit var mView: View
    /**
     * Position matters: entry i is set from pointModes[i], in total, front 9, back 9 order as
     * built in onCreateView.
     */
    lateinit var gemePoint: ArrayList<Spinner>
    /**
     * Same order as gemePoint; entry i shows pointWeights[i].
     */
    lateinit var pointButton: ArrayList<Button>
    lateinit var btnRate: Button

    /**
     * Needs gemePoint, pointButton and btnRate to be assigned, so it can only run after
     * onCreateView has filled them; earlier calls throw on the lateinit fields.
     */
    fun refreshPoints() {
        val pro = (requireActivity().application as ApplicationGolfine)
        val mScorecard = pro.scorecard

        for (spi in gemePoint) {
            // Each spinner is a distinct view, so indexOf yields its own position in the list.
            val idx = gemePoint.indexOf(spi)
            spi.setSelection(mScorecard.pointModes[idx])
        }

        val point = getString(R.string.point)
        for (nat in pointButton) {
            val idx = pointButton.indexOf(nat)
            // A weight of 3 shows as "3" followed by the localized point string.
            nat.text = "${mScorecard.pointWeights[idx]}${point}"
        }

        // Style 2 matches the "DraviLin" argument given to the opponent child. A factor of 1.5
        // shows as "1.50", or "1,50" under a comma-decimal locale.
        val factor = mScorecard.getStyleFactor(2)
        btnRate.text = "%.02f".format(Locale.getDefault(), factor)

        // The child is assigned on first creation, or looked up from the child fragment manager
        // after recreation, so the opponent view is rebound here.
        opponentFragment?.let {
            it.bindViews(it.view)
        }
    }

    override fun onResult(requestCode: Int, data: Any?) {
        // Any other request code is ignored.
        if (requestCode == 9910) {
            refreshPoints()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After recreation the child fragment manager restores the child itself, so adding again
        // here would put a second child in the container.
        if (savedInstanceState == null) {
            val fmt = this.childFragmentManager
            fmt.beginTransaction().run {

                opponentFragment = OpponentSelectFragment().let {
                    it.arguments = Bundle().apply {
                        putInt("DraviLin", 2)
                    }
                    it
                }.also {
                    add(R.id.linSelOpponent, it)
                }

                commit()
            }
        } else {
            // The safe cast leaves the field null when the container holds nothing or some other
            // fragment type.
            opponentFragment = childFragmentManager.findFragmentById(R.id.linSelOpponent) as? OpponentSelectFragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_game_style_nassau, container, false).apply {
            mView = this

            btnRate = findViewById(R.id.btnRate)
            btnRate.setOnClickListener(ClickHandler(this@NassauFragment, 7))

            gemePoint = ArrayList<Spinner>().apply {
                addAll(
                    arrayOf(
                        findViewById(R.id.spnTotal9Game),
                        findViewById(R.id.spnFront9Game),
                        findViewById(R.id.spnBack9Game),
                    )
                )
            }

            pointButton = ArrayList<Button>().apply {
                addAll(
                    arrayOf(
                        findViewById(R.id.btnTotalPoint),
                        findViewById(R.id.btnFront9Point),
                        findViewById(R.id.btnBack9Point),
                    )
                )
            }

            for (spi in gemePoint) {
                spi.onItemSelectedListener = spinnerListener
            }

            for (nat in pointButton) {
                // Each button gets its own listener that holds that button.
                nat.setOnClickListener(PointClickListener(this@NassauFragment, nat))
            }

            // Runs inside apply, after every list and button is assigned and before the view is
            // returned.
            refreshPoints()
        }
    }
}
