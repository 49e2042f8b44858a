/*
 * Stableford style screen: it embeds an opponent grid for style 3, shows that style's factor on
 * the rate button, and lists seven labelled point buttons whose texts come from the scorecard's
 * stroke table. onCreate adds the child grid or recovers it, and onCreateView builds the labels
 * and buttons and runs refresh. onResult with id 9910 runs refresh again, so the factor, the point
 * texts and the child grid follow scorecard changes.
 */
package app.dravilin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.commit
import app.dialog2.BaseAppFragment
import com.fenvelor.android.golttona.ApplicationGolfine
import com.fenvelor.golttonaF.R
import format.DecimalFormats
import java.util.Locale

class StablefordFragment : BaseAppFragment() {

    /**
     * Null until onCreate sets it.
     */
    private var opponentFragment: OpponentSelectFragment? = null
    private lateinit var mvPoint: ArrayList<Button>
    private lateinit var rootView: View

    /**
     * The factor is shown with two decimals in the default locale. Point button ix shows
     * lookupStrokes(ix + strokeOffset), with a plus on positive values: with an offset of 2,
     * button 0 reads entry 2, so 1 shows "+1", 0 shows "0" and -1 shows "-1".
     */
    private fun refresh(view: View) {
        val app = requireActivity().application as ApplicationGolfine
        val button = view.findViewById<Button>(R.id.btnRate)
        button.text = String.format(
            Locale.getDefault(),
            "%.02f", app.scorecard.getStyleFactor(3)
        )

        // On the first refresh the child's view may not exist yet, because commit does not run at
        // once; bindViews then returns, and the child binds in its own onCreateView.
        opponentFragment?.let {
            it.bindViews(it.view)
        }

        val offset: Int = app.scorecard.strokeOffset
        mvPoint.forEachIndexed { ix, btn ->
            val stroke = app.scorecard.lookupStrokes(ix + offset)
            btn.text = if (stroke > 0) "+$stroke" else stroke.toString()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The child is added only on a fresh create, since the fragment manager restores it after
        // recreation. After recreation, opponentFragment is looked up from the restored child.
        if (savedInstanceState == null) {
            childFragmentManager.commit {
                opponentFragment = OpponentSelectFragment().also { child ->
                    child.arguments = Bundle().apply {
                        putInt("DraviLin", 3)
                    }
                    add(
                        R.id.linSelOpponent,
                        child
                    )
                }
            }
        } else {
            opponentFragment =
                childFragmentManager.findFragmentById(R.id.linSelOpponent) as? OpponentSelectFragment
        }
    }

    /**
     * Relies on onCreateView having already set rootView.
     */
    override fun onResult(resultId: Int, result: Any?) {
        if (resultId == 9910) {
            refresh(rootView)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        state: Bundle?
    ): View {
        val root = inflater.inflate(
            R.layout.fragment_game_style_stableford,
            container, false
        )
        rootView = root

        root.findViewById<View>(R.id.btnRate).setOnClickListener { DecimalFormats.selectDraviLin(3, this) }

        // The array needs at least seven entries, matched in order to the label views from N3 to
        // P3.
        val labels: Array<String> =
            requireContext().resources.getStringArray(R.array.array_score_long_name)

        listOf<TextView>(
            root.findViewById(R.id.txtN3),
            root.findViewById(R.id.txtN2),
            root.findViewById(R.id.txtN1),
            root.findViewById(R.id.txt0),
            root.findViewById(R.id.txtP1),
            root.findViewById(R.id.txtP2),
            root.findViewById(R.id.txtP3)

        ).apply {
            for (ix in 0..6) {
                get(ix).text = labels[ix]
            }
        }

        // Same order as the labels, so button ix pairs with label ix and with lookupStrokes(ix +
        // strokeOffset) in refresh.
        mvPoint = ArrayList()
        mvPoint.apply {
            addAll(
                arrayOf<Button>(
                    root.findViewById(R.id.btnPointN3),
                    root.findViewById(R.id.btnPointN2),
                    root.findViewById(R.id.btnPointN1),
                    root.findViewById(R.id.btnPoint0),
                    root.findViewById(R.id.btnPointP1),
                    root.findViewById(R.id.btnPointP2),
                    root.findViewById(R.id.btnPointP3)
                )
            )
            onEach {
                // The button's place in mvPoint is the dialog's index.
                it.setOnClickListener { v ->
                    StablefordDialog().apply {
                        arguments = Bundle().apply { putInt("Index", mvPoint.indexOf(v)) }
                    }.show(childFragmentManager, "")
                }
            }
        }

        refresh(root)

        return root
    }
}
