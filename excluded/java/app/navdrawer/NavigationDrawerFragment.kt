/*
 * Hosts the drawer menu. onCreateView inflates it, finds the activity's DrawerLayout, gives each
 * row a DrawerClickListener with its own mode, and fills the version and start-time labels. The
 * listeners call back into closeDrawer, openActivity and the launcher properties. onResult takes
 * the dialog and search events: 6200 or 6210 refresh the start times, and 1200 starts club search,
 * whose result reaches LauncherResultHandler mode 0. drawerLayout and rootView are set in
 * onCreateView, and drawerLayout is cleared in onDestroyView.
 */
package app.navdrawer

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.format.DateUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.f0_2
import app.callback.ResultContract
import app.dialog2.BaseAppFragment
import com.fenvelor.android.golttona.ApplicationGolfine
import com.fenvelor.android.golttona.search_cc.ActivitySearchClub
import com.fenvelor.golttonaF.R
import golf.score.Scorecard
import java.util.ArrayList

/**
 * Fragment used for managing interactions for and presentation of a navigation drawer.
 */
class NavigationDrawerFragment : BaseAppFragment() {
    /**
     * startLauncher and marketLauncher share ResultContract(18). searchLauncher and
     * settingsLauncher carry handler modes 0 and 1, which decide what happens when those screens
     * return.
     */
    val startLauncher = J(f0_2(2), ResultContract(18))
    val searchLauncher = J(f0_2(2), LauncherResultHandler(this, 0))
    val settingsLauncher = J(f0_2(2), LauncherResultHandler(this, 1))
    val marketLauncher = J(f0_2(2), ResultContract(18))
    var drawerLayout: DrawerLayout? = null

    fun closeDrawer() {
        // Does nothing while drawerLayout is null. With a layout but no drawer at Gravity.START,
        // it throws IllegalArgumentException.
        drawerLayout?.let { drawer -> drawer.d(Gravity.START)?.let {
            drawer.b(it)
        } ?: throw IllegalArgumentException("No drawer view found with gravity " + DrawerLayout.h(Gravity.START)) }
    }

    fun openDrawer() {
        drawerLayout?.let { drawer -> drawer.d(Gravity.START)?.let {
            drawer.m(it)
        } ?: throw IllegalArgumentException("No drawer view found with gravity " + DrawerLayout.h(Gravity.START)) }
    }

    /**
     * Entry 0 of the card list feeds the first-half label and entry 1 the second-half label, so
     * the list needs at least two CardScore items. outScore is the hour and inScore the minute, so
     * 7 and 30 give a time-only string for 7:30. A value of 0 and 0 leaves the label blank, so
     * 0:00 reads as unset.
     */
    fun updateStartTimes(root: View) {
        val golfine = requireActivity().application as ApplicationGolfine

        // スタート時間
        var t: TextView = root.findViewById(R.id.start_time_text_f9)
        var scorecard = golfine.scorecard
        var t0 = (scorecard.cards.z as ArrayList<*>)[0] as Scorecard.CardScore
        val h = t0.outScore
        val m = t0.inScore
        t.text = if (h == 0 && m == 0) "" else DateUtils.formatDateTime(
                scorecard.context,
                scorecard.toTimeMillis(h, m),
                DateUtils.FORMAT_SHOW_TIME
        )

        t = root.findViewById(R.id.start_time_text_b9)

        scorecard = golfine.scorecard
        t0 = (scorecard.cards.z as ArrayList<*>)[1] as Scorecard.CardScore
        val h2 = t0.outScore
        val m2 = t0.inScore
        t.text = if (h2 == 0 && m2 == 0) "" else DateUtils.formatDateTime(
                scorecard.context,
                scorecard.toTimeMillis(h2, m2),
                DateUtils.FORMAT_SHOW_TIME
        )
    }

    /**
     * Modes 0, 2, 11, 12 and 13 land here. The drawer closes first, so a missing start drawer
     * throws before anything is launched.
     */
    fun openActivity(cls: Class<*>) {
        // ドロワーを閉じる
        closeDrawer()

        startLauncher.a(Intent(j(), cls).apply { addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) })
    }

    override fun onResult(eventType: Int, obj: Any?) {
        when (eventType) {
            6200,
            6210 -> updateStartTimes(rootView)
            1200 -> {
                // obj must be a non-null Bundle. getInt gives 0 for an absent SearchType.
                searchLauncher.a(Intent(requireContext(), ActivitySearchClub::class.java).apply {
                    (obj as Bundle).let {
                        putExtra("SearchType", it.getInt("SearchType"))
                        putExtra("SearchWord", it.getString("SearchWord"))
                    }
                })
            }
        }
    }

    /**
     * Read by onResult outside onCreateView. Accessing it before the first onCreateView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rootView: View

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.navigation_menu_main, container, false)

        rootView = root
        // The DrawerLayout is in the activity's layout, not in this fragment's.
        drawerLayout = requireActivity().findViewById(R.id.linMainMenu)

        // These mode numbers must match the cases in DrawerClickListener.onClick.
        root.also { grp ->
            grp.findViewById<View>(R.id.drawer_search_course).apply {
                setOnClickListener(DrawerClickListener(this@NavigationDrawerFragment, 6))
            }
            grp.findViewById<View>(R.id.drawer_score_book).apply {
                setOnClickListener(DrawerClickListener(this@NavigationDrawerFragment, 11))
            }
            grp.findViewById<View>(R.id.drawer_handicap).apply {
                setOnClickListener(DrawerClickListener(this@NavigationDrawerFragment, 12))
            }
            grp.findViewById<View>(R.id.drawer_game_style).apply {
                setOnClickListener(DrawerClickListener(this@NavigationDrawerFragment, 13))
            }
            grp.findViewById<View>(R.id.drawer_geares).apply {
                setOnClickListener(DrawerClickListener(this@NavigationDrawerFragment, 0))
            }
            grp.findViewById<View>(R.id.drawer_setting).apply {
                setOnClickListener(DrawerClickListener(this@NavigationDrawerFragment, 1))
            }
            grp.findViewById<View>(R.id.drawer_condition).apply {
                setOnClickListener(DrawerClickListener(this@NavigationDrawerFragment, 2))
            }
            grp.findViewById<View>(R.id.drawer_analysis).apply {
                setOnClickListener(DrawerClickListener(this@NavigationDrawerFragment, 3))
            }
            grp.findViewById<View>(R.id.drawer_start_time_f9).apply {
                setOnClickListener(DrawerClickListener(this@NavigationDrawerFragment, 4))
            }
            grp.findViewById<View>(R.id.drawer_start_time_b9).apply {
                setOnClickListener(DrawerClickListener(this@NavigationDrawerFragment, 5))
            }
            grp.findViewById<View>(R.id.drawer_start_time).apply {
                setOnClickListener(DrawerClickListener(this@NavigationDrawerFragment, 7))
            }
            grp.findViewById<View>(R.id.drawer_share).apply {
                setOnClickListener(DrawerClickListener(this@NavigationDrawerFragment, 8))
            }
            grp.findViewById<View>(R.id.drawer_review).apply {
                setOnClickListener(DrawerClickListener(this@NavigationDrawerFragment, 9))
            }
            grp.findViewById<View>(R.id.drawer_privacy_policy).apply {
                setOnClickListener(DrawerClickListener(this@NavigationDrawerFragment, 10))
            }
        }

        val packageManager = requireActivity().packageManager
        // If the lookup fails, the label shows the version text followed by an empty string.
        var version: String? = ""
        try {
            version = packageManager.getPackageInfo(requireActivity().packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
        }

        root.findViewById<TextView>(R.id.txtVersion).apply {
            text = "${this@NavigationDrawerFragment.resources.getText(R.string.version)} $version"
        }

        updateStartTimes(root)

        return root
    }

    override fun onDestroyView() {
        // Afterwards, closeDrawer and openDrawer become no-ops.
        drawerLayout = null

        super.onDestroyView()
    }
}
