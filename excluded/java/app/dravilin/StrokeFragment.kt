/*
 * Stroke style screen: it embeds an opponent grid for style 0 and shows that style's factor on the
 * rate button, whose click goes to a ClickHandler built with this fragment and 8. onCreate adds
 * the child grid or recovers it, and onCreateView runs refresh once. onResult with id 9910
 * refreshes both the factor and the child grid; other ids are ignored.
 */
package app.dravilin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.commit
import app.dialog2.BaseAppFragment
import app.shot.ClickHandler
import com.fenvelor.android.golttona.ApplicationGolfine
import com.fenvelor.golttonaF.R
import java.util.Locale

class StrokeFragment : BaseAppFragment() {

    private var opponentFragment: OpponentSelectFragment? = null
    private lateinit var rootView: View

    private fun refresh(view: View) {

        val app = requireActivity().application as ApplicationGolfine
        val button = view.findViewById<Button>(R.id.btnRate)
        button.text = String.format(
            Locale.getDefault(),
            "%.02f", app.scorecard.getStyleFactor(0)
        )
        // The child's view can still be null on the first call, and bindViews then does nothing.
        opponentFragment?.let {
            it.bindViews(it.view)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The child is added only when there is no saved state; after recreation the restored
        // child is looked up by its container id.
        if (savedInstanceState == null) {
            childFragmentManager.commit {
                opponentFragment = OpponentSelectFragment().also { child ->
                    child.arguments = Bundle().apply {
                        putInt("DraviLin", 0)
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

    override fun onResult(resultId: Int, result: Any?) {
        when (resultId) {
            9910 -> {
                refresh(rootView)
                return
            }

            else -> {
                return
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        state: Bundle?
    ): View {
        val root = inflater.inflate(
            R.layout.fragment_game_style_stroke,
            container, false
        )
        // Kept for onResult, which refreshes from this view.
        rootView = root

        root.findViewById<View>(R.id.btnRate).setOnClickListener(ClickHandler(this, 8))

        refresh(root)

        return root
    }

}
