/*
 * Shows one hole's brind-hole image and animates it in or out whenever that hole's course data
 * changes. onCreateView reads the half and hole indices from its arguments, binds the image and
 * calls updateBrindHole once. After that, onResult calls updateBrindHole each time event 5410
 * arrives; HandicapSettingsFragment and HandicapClickListener post that event after changing
 * settings. updateBrindHole fetches the hole through courseData.g and picks a grow or a shrink
 * animation from the e field of the result.
 */
package handicap

import anim.AnimationEndListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import app.dialog2.BaseAppFragment
import com.fenvelor.android.golttona.ApplicationGolfine
import com.fenvelor.golttonaF.R

class HandicapBrindHoleFragment : BaseAppFragment() {

    lateinit var mBrindHoleView: ImageView
    /**
     * Both indices stay 0 when the arguments are missing or lack HalfIndex or HoleIndex, and
     * onCreateView sets them before the first lookup.
     */
    var halfIndex = 0
    var holeIndex = 0

    private fun updateBrindHole() {
        val app = requireActivity().application as ApplicationGolfine
        val unit = app.appComponent().courseData.g(halfIndex, holeIndex)

        // A nonzero e grows the image in and zero shrinks it out. The visibility checks skip the
        // animation when the view is already in the target state, and this method never sets
        // visibility itself.
        if (unit.e != 0) {
            // Visible state
            if (mBrindHoleView.visibility != View.VISIBLE) {
                // Any running animation is cancelled and cleared first, so a half-finished grow or
                // shrink is not left running under the new one.
                val anim = mBrindHoleView.animation
                if (anim != null) {
                    anim.cancel()
                }
                mBrindHoleView.animation = null

                // The pivot is given in pixels at the view's centre. On the call from onCreateView
                // the view is not laid out yet, so width and height are 0 and the pivot falls at
                // the top-left corner.
                val scaleAnim = ScaleAnimation(
                    0.0f, 1.0f, 0.0f, 1.0f,
                    mBrindHoleView.width / 2f, mBrindHoleView.height / 2f
                )
                scaleAnim.duration = 300L
                scaleAnim.setAnimationListener(
                    AnimationEndListener(
                        mBrindHoleView,
                        11
                    )
                )
                mBrindHoleView.startAnimation(scaleAnim)
            }
        } else {
            // Invisible state
            if (mBrindHoleView.visibility == View.VISIBLE) {
                val anim = mBrindHoleView.animation
                if (anim != null) {
                    anim.cancel()
                }
                mBrindHoleView.animation = null

                val scaleAnim = ScaleAnimation(
                    1.0f, 0.0f, 1.0f, 0.0f,
                    mBrindHoleView.width / 2f, mBrindHoleView.height / 2f
                )
                scaleAnim.duration = 300L
                scaleAnim.setAnimationListener(
                    AnimationEndListener(
                        mBrindHoleView,
                        10
                    )
                )
                mBrindHoleView.startAnimation(scaleAnim)
            }
        }
    }

    override fun onResult(eventId: Int, payload: Any?) {
        if (eventId == 5410) {
            updateBrindHole()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.fragment_hdcp_system_setting_brind_hole,
            container,
            false
        )

        val args = arguments
        if (args != null) {
            this.halfIndex = args.getInt("HalfIndex", 0)
            this.holeIndex = args.getInt("HoleIndex", 0)
        }

        mBrindHoleView = view.findViewById(R.id.chkBrindHole)
        updateBrindHole()

        return view
    }

}
