/*
 * Builds the handicap system settings screen and keeps its widgets in step with handicapSettings
 * in the application component. onCreateView binds the widgets, gives each control a
 * HandicapClickListener with its own actionId, and calls refreshViews. refreshViews copies the
 * stored values into the widgets and enables, disables, shows or hides them. onActivityCreated
 * then fills each half's containers with a HandicapHoleNoFragment and a HandicapBrindHoleFragment
 * for every hole. After a setting changes, refreshViews runs again and event 5410 is posted so the
 * brind-hole children re-check their holes.
 */
package handicap

import anim.AnimationEndListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.ScaleAnimation
import android.widget.Button
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import app.dialog2.BaseAppFragment
import app.shot.SelectionListener
import com.fenvelor.android.golttona.ApplicationGolfine
import com.fenvelor.golttonaF.R
import textbind.TextBinder
import transactions.FragmentTransactions

class HandicapSettingsFragment : BaseAppFragment() {

    /**
     * This is the root view, set in onCreateView. HandicapClickListener and onResult both pass it
     * to refreshViews, so onCreateView must have run first.
     */
    lateinit var mView: View

    lateinit var spnHdcpSystem: Spinner
    lateinit var chkNegativHdcp: CheckBox
    lateinit var rdoNoCutHdcp: RadioButton
    lateinit var rdo3OverCutHdcp: RadioButton
    lateinit var rdoDoubleParCutHdcp: RadioButton
    lateinit var btnMaxHdcp: Button
    lateinit var btnReset: Button
    lateinit var txtMaxHdcp: TextView

    /**
     * HandicapClickListener calls this with index 0, 1 or 2. The value is stored only if the
     * clicked radio ends up checked, so a click that leaves it unchecked changes nothing.
     */
    fun setCutRadioChecked(view: View, index: Int) {
        val app = requireActivity().application as ApplicationGolfine

        val radio = view as RadioButton
        if (radio.isChecked) {
            app.appComponent().handicapSettings.w = index
        }
    }

    fun refreshViews(view: View) {
        val app = requireActivity().application as ApplicationGolfine
        val data = app.appComponent().handicapSettings

        // A u of 0 disables the maximum-handicap, negative and cut controls and shrinks reset
        // away. A u of 4 keeps the controls enabled but still hides reset. Any other value enables
        // everything and grows reset in.
        val enabled = data.u != 0
        txtMaxHdcp.isEnabled = enabled
        btnMaxHdcp.isEnabled = enabled
        chkNegativHdcp.isEnabled = enabled
        rdoNoCutHdcp.isEnabled = enabled
        rdo3OverCutHdcp.isEnabled = enabled
        rdoDoubleParCutHdcp.isEnabled = enabled

        if (enabled) {
            if (data.u == 4) {
                // A visibility of 0 is View.VISIBLE, so reset only shrinks while it is shown.
                if (btnReset.visibility == 0) {
                    shrinkOut(btnReset)
                }
            } else if (btnReset.visibility != View.VISIBLE) {
                val anim = btnReset.animation
                if (anim != null) {
                    anim.cancel()
                }
                // Reset grows from its centre over 300 ms, the reverse of shrinkOut. The
                // visibility check above stops it from growing again while it is already visible.
                val scaleAnim = ScaleAnimation(
                    0.0f, 1.0f, 0.0f, 1.0f,
                    btnReset.width / 2f, btnReset.height / 2f
                )
                scaleAnim.duration = 300L
                scaleAnim.setAnimationListener(AnimationEndListener(btnReset, 9))
                btnReset.startAnimation(scaleAnim)
            }
        } else if (btnReset.visibility == 0) {
            shrinkOut(btnReset)
        }

        val txtF9 = view.findViewById<View>(R.id.txtCourseNameF9) as TextView
        val txtB9 = view.findViewById<View>(R.id.txtCourseNameB9) as TextView
        TextBinder.bind(txtF9, app.appComponent().courseData.c(0))
        TextBinder.bind(txtB9, app.appComponent().courseData.c(1))

        // u also serves as the spinner position, so it must be a valid item index.
        spnHdcpSystem.setSelection(data.u)
        btnMaxHdcp.text = data.v.toString()
        chkNegativHdcp.isChecked = data.x != 0

        // A w outside 0 to 2 matches no branch and leaves the radios as they were.
        val cut = data.w
        if (cut == 0) {
            rdoNoCutHdcp.setChecked(true)
            rdo3OverCutHdcp.setChecked(false)
            rdoDoubleParCutHdcp.setChecked(false)
        } else if (cut == 1) {
            rdoNoCutHdcp.setChecked(false)
            rdo3OverCutHdcp.setChecked(true)
            rdoDoubleParCutHdcp.setChecked(false)
        } else if (cut == 2) {
            rdoNoCutHdcp.setChecked(false)
            rdo3OverCutHdcp.setChecked(false)
            rdoDoubleParCutHdcp.setChecked(true)
        }
    }

    override fun onResult(eventId: Int, payload: Any?) {
        if (eventId == 5420) {
            // The payload must be an Int or the cast throws. Negative values are clamped, so -3 is
            // stored as 0 while 15 is stored unchanged.
            var value = payload as Int
            if (value < 0) {
                value = 0
            }
            val app = requireActivity().application as ApplicationGolfine
            val data = app.appComponent().handicapSettings
            data.v = value
            refreshViews(mView)
            postEvent(5410, null)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Children are added only on a fresh start. On restore, the child fragment manager brings
        // back the ones added before, and adding them again would duplicate them.
        if (savedInstanceState == null) {
            val childFragmentManager = childFragmentManager
            val tx = FragmentTransactions.begin(childFragmentManager, childFragmentManager)
            val holeNoIds = intArrayOf(
                R.id.brind_hole_no_f9,
                R.id.brind_hole_no_b9,
                R.id.brind_hole_no_e9
            )
            val brindIds = intArrayOf(
                R.id.brind_hole_f9,
                R.id.brind_hole_b9,
                R.id.brind_hole_e9
            )

            val app = requireActivity().application as ApplicationGolfine
            val courseData = app.appComponent().courseData

            // One hole-number and one blind-hole fragment per hole of each half.
            val half = 0 until (courseData.z as ArrayList<*>).size
            // The number of halves comes from the size of courseData.z, and holes per half come
            // from courseData.f. Each container array has three entries, so a fourth half would
            // throw ArrayIndexOutOfBoundsException. For example, two halves of 9 holes add 36
            // child fragments.
            half.forEach { i ->
                val holeCount = courseData.f(i)
                var j = 0
                while (j < holeCount) {
                    val holeNoContainer = holeNoIds[i]
                    val noFrag = HandicapHoleNoFragment()
                    val noArgs = Bundle()
                    noArgs.putInt("HalfIndex", i)
                    noArgs.putInt("HoleIndex", j)
                    noFrag.arguments = noArgs
                    tx.e(holeNoContainer, noFrag, null, 1)

                    val brindContainer = brindIds[i]
                    val brindFrag = HandicapBrindHoleFragment()
                    val brindArgs = Bundle()
                    brindArgs.putInt("HalfIndex", i)
                    brindArgs.putInt("HoleIndex", j)
                    brindFrag.arguments = brindArgs
                    tx.e(brindContainer, brindFrag, null, 1)

                    j++
                }
            }

            tx.d(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_hdcp_system_setting, container, false)
        mView = view

        spnHdcpSystem = view.findViewById(R.id.spnHdcpSys)
        chkNegativHdcp = view.findViewById(R.id.chkNegativHdcp)
        rdoNoCutHdcp = view.findViewById(R.id.rdoNoCutHdcp)
        rdo3OverCutHdcp = view.findViewById(R.id.rdo3OverCutHdcp)
        rdoDoubleParCutHdcp = view.findViewById(R.id.rdoDoubleParCutHdcp)
        btnMaxHdcp = view.findViewById(R.id.btnMaxHdcp)
        btnReset = view.findViewById(R.id.btnReset)
        txtMaxHdcp = view.findViewById(R.id.txtMaxHdcp)

        // Each id selects one branch of HandicapClickListener.onClick. Reset's 5 falls into its
        // else branch.
        spnHdcpSystem.onItemSelectedListener =
            SelectionListener(this, 3)
        chkNegativHdcp.setOnClickListener(
            HandicapClickListener(
                this,
                0
            )
        )
        rdoNoCutHdcp.setOnClickListener(
            HandicapClickListener(
                this,
                1
            )
        )
        rdo3OverCutHdcp.setOnClickListener(
            HandicapClickListener(
                this,
                2
            )
        )
        rdoDoubleParCutHdcp.setOnClickListener(
            HandicapClickListener(
                this,
                3
            )
        )
        btnMaxHdcp.setOnClickListener(HandicapClickListener(this, 4))
        btnReset.setOnClickListener(HandicapClickListener(this, 5))

        // Calling refreshViews here means the widgets show the stored values on the first draw,
        // before any click.
        refreshViews(view)
        return view
    }

    companion object {
        /**
         * Used by both hide paths in refreshViews. It cancels any running animation, then scales
         * the view from full size to zero about its centre over 300 ms.
         */
        fun shrinkOut(view: View) {
            val anim = view.animation
            if (anim != null) {
                anim.cancel()
            }
            val scaleAnim = ScaleAnimation(
                1.0f, 0.0f, 1.0f, 0.0f,
                view.width / 2f, view.height / 2f
            )
            scaleAnim.duration = 300L
            scaleAnim.setAnimationListener(AnimationEndListener(view, 8))
            view.startAnimation(scaleAnim)
        }
    }

}
