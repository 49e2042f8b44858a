/*
 * Builds the side navigation drawer's contents, where each row opens another screen, a dialog, a
 * share chooser, the store review page or the privacy policy page. The drawer layout belongs to
 * the host activity and is looked up in onCreateView, and row actions close it through closeMenu
 * before acting. The start time rows open DialogFragmentTime with codes 6200 or 6210. When either
 * code comes back through recMessage, setScreen redraws both start time texts from the
 * application's round data, and message 9100 closes the drawer.
 */
package com.fenvelor.android.golttona

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ShareCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.fenvelor.android.golttona.admob.Admob
import com.fenvelor.android.golttona.analysis.ActivityAnalysis
import com.fenvelor.android.golttona.condition.ActivityCondition
import com.fenvelor.android.golttona.game_style.ActivityDraviLin
import com.fenvelor.android.golttona.gears.ActivityGears
import com.fenvelor.android.golttona.hdcpsystem.ActivityHdcpSystem
import com.fenvelor.android.golttona.milatia.ActivityBook
import com.fenvelor.android.golttona.search_cc.DialogFragmentSearch
import com.fenvelor.android.golttona.setting.ActivitySettingMain
import com.fenvelor.golttonaF.R

class FragmentMainMenu: FragmentBase() {
    private lateinit var rootView: View
    /**
     * Null after onDestroyView, so isOpen, openMenu and closeMenu do nothing once the view is
     * gone.
     */
    private var mDrawerLayout: DrawerLayout? = null
    /**
     * Registered as a property initializer because the activity result API must be registered
     * before the fragment is created; the result callback does nothing.
     */
    private val startForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.navigation_menu_main, container, false)
        // Looked up in the activity, not in rootView.
        mDrawerLayout = requireActivity().findViewById<View>(R.id.linMainMenu) as DrawerLayout
        var viewGroup = rootView.findViewById<View>(R.id.drawer_search_course)
        viewGroup.setOnClickListener {onClickSearchClub()}

        viewGroup = rootView.findViewById(R.id.drawer_score_book)
        viewGroup.setOnClickListener {onClickBook()}

        viewGroup = rootView.findViewById(R.id.drawer_handicap)
        viewGroup.setOnClickListener {onClickHdcp()}

        viewGroup = rootView.findViewById(R.id.drawer_game_style)
        viewGroup.setOnClickListener {onClickDraviLin()}

        viewGroup = rootView.findViewById(R.id.drawer_geares)
        viewGroup.setOnClickListener {onClickGear()}

        viewGroup = rootView.findViewById(R.id.drawer_setting)
        viewGroup.setOnClickListener {onClickSetting()}

        viewGroup = rootView.findViewById(R.id.drawer_condition)
        viewGroup.setOnClickListener {onClickCondition()}

        viewGroup = rootView.findViewById(R.id.drawer_analysis)
        viewGroup.setOnClickListener {onClickAnalysis()}

        viewGroup = rootView.findViewById<View>(R.id.drawer_start_time_f9)
        viewGroup.setOnClickListener {onClickStartTimeF9()}

        viewGroup = rootView.findViewById<View>(R.id.drawer_start_time_b9)
        viewGroup.setOnClickListener {onClickStartTimeB9()}

        viewGroup = rootView.findViewById<View>(R.id.drawer_start_time)
        // v.rootView is the top of the window's hierarchy, so openTimeMenu can reach views outside
        // the clicked row.
        viewGroup.setOnClickListener {v -> openTimeMenu(v.rootView)}

        viewGroup = rootView.findViewById<View>(R.id.drawer_share)
        viewGroup.setOnClickListener {onClickShare()}

        viewGroup = rootView.findViewById(R.id.drawer_review)
        viewGroup.setOnClickListener {onClickReview()}

        viewGroup = rootView.findViewById(R.id.drawer_privacy_policy)
        viewGroup.setOnClickListener {onClickPrivacyPolicy()}

        val packageManager = requireActivity().packageManager
        // Stays empty if the package lookup fails, leaving only the label and a trailing space.
        var versionName = ""
        try {
            versionName = packageManager.getPackageInfo(requireActivity().packageName, 0).versionName
        } catch (ignored: PackageManager.NameNotFoundException) {
        }

        viewGroup = rootView.findViewById<TextView>(R.id.txtVersion)
        viewGroup.text = getText(R.string.version).toString() + " " + versionName

        setScreen(rootView)

        return rootView
    }

    /**
     * Index 0 fills the f9 text and index 1 fills the b9 text; runs at creation and again on
     * messages 6200 and 6210.
     */
    private fun setScreen(view: View) {
        val app = requireActivity().application as ApplicationGolfine

        var viewGroup = view.findViewById<View>(R.id.start_time_text_f9)
        (viewGroup as TextView).text = app.roundData.getStartTimeString(0)

        viewGroup = view.findViewById<TextView>(R.id.start_time_text_b9)
        viewGroup.text = app.roundData.getStartTimeString(1)
    }

    fun onClickSearchClub() {
        closeMenu()
        DialogFragmentSearch.showDialog(this)
    }

    fun onClickBook() {
        startActivityForResult(ActivityBook::class.java)
    }

    fun onClickHdcp() {
        startActivityForResult(ActivityHdcpSystem::class.java)
    }

    fun onClickDraviLin() {
        startActivityForResult(ActivityDraviLin::class.java)
    }

    fun onClickGear() {
        startActivityForResult(ActivityGears::class.java)
    }

    fun onClickSetting() {
        startActivityForResult(ActivitySettingMain::class.java)
    }

    fun onClickCondition() {
        startActivityForResult(ActivityCondition::class.java)
    }

    fun onClickAnalysis() {
        closeMenu()
        val intent = Intent(context, ActivityAnalysis::class.java)
        // Passes -1 as BookNo, while the other screens get no extra.
        intent.putExtra("BookNo", -1)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startForResult.launch(intent)
    }

    fun onClickStartTimeF9() {
        closeMenu()
        val app = requireActivity().application as ApplicationGolfine
        // The same code comes back in recMessage, which then refreshes both start time texts.
        DialogFragmentTime.showDialog(this, app.golfine.playDateInMillis, 6200)
    }

    fun onClickStartTimeB9() {
        closeMenu()
        val app = requireActivity().application as ApplicationGolfine
        DialogFragmentTime.showDialog(this, app.golfine.playDateInMillis, 6210)
    }

    fun onClickShare() {
        closeMenu()
        Share()
    }

    fun onClickReview() {
        closeMenu()
        Review()
    }

    fun onClickPrivacyPolicy() {
        closeMenu()
        PrivacyPolicy()
    }

    /**
     * Toggles the drawer_times group between visible and gone, and swaps the arrow icon to match
     * the new state.
     */
    private fun openTimeMenu(view: View) {
        var item = view.findViewById<View>(R.id.drawer_times)
        val img = view.findViewById<View>(R.id.drawer_start_drop) as ImageView

        if (item.visibility == View.VISIBLE) {
            openTimeMenuIconAnimation(img, false)
            item.visibility = View.GONE
        } else {
            openTimeMenuIconAnimation(img, true)
            item.visibility = View.VISIBLE
        }
    }

    private fun openTimeMenuIconAnimation(img: ImageView, bOpen: Boolean) {
        // Loads the animation again on each toggle, and sets the new icon before playing it.
        val animation = AnimationUtils.loadAnimation(context, R.anim.menue_routate)
        img.setImageResource(if (bOpen) R.drawable.ic_arrow_drop_up_black_18dp else R.drawable.ic_arrow_drop_down_black_18dp)
        img.startAnimation(animation)
    }

    override fun recMessage(msg: Int, param: Any?) {
        when (msg) {
            // Checks isOpen first, so the close runs only while the drawer is open.
            9100 -> if(isOpen())
                closeMenu()
            6200,
            6210 -> setScreen(rootView)
        }
    }

    private fun PrivacyPolicy() {
        //--- Open Policy Page ---
        Admob.sendGAEvent(activity as Activity?, "Common", "PrivacyPolicy", "")
        val context = requireContext()
        val sp = context.getSharedPreferences("Golttona", Context.MODE_PRIVATE)
        var url = "http://www.app-publisher.example/golltona/pc/privacypolicy/"
        // A non-empty stored ConnectURL replaces the default, with the policy path appended; an
        // empty stored value keeps the default.
        val sp_url = sp.getString("ConnectURL", "")
        if (sp_url != null)
            url = if(sp_url.isEmpty()) "http://www.app-publisher.example/golltona/pc/privacypolicy/" else sp_url + "/golltona/pc/privacypolicy/"
        // Returns without opening the page when isInstall reports false.
        if (!isInstall())
            return

        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // Any failure to start the viewer is printed and otherwise ignored.
        try {
            requireActivity().startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun Review() {
        //--- Start Google Play ---
        Admob.sendGAEvent(activity as Activity?, "Common", "Review", "")
        if (!isInstall())
            return

        // The market scheme opens the store page for this app's own package name.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + requireActivity().packageName))
        try {
            requireActivity().startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * True only when the package manager finds the store package named in the call.
     */
    private fun isInstall(): Boolean {
        var isInstall = false
        try {
            requireActivity().packageManager.getApplicationInfo("com.android.vending", PackageManager.GET_META_DATA)
            isInstall = true
        } catch (ignored: PackageManager.NameNotFoundException) {
        }

        return isInstall
    }

    private fun Share() {
        Admob.sendGAEvent(activity as Activity?, "Common", "Share", "")
        val url = "https://play.google.com/store/apps/details?id=${requireActivity().packageName}"
        // The subject is the app name with a leading '#' and a trailing newline; the shared text
        // is that subject, a space and the store link.
        val subjectstrings = "#" + getString(R.string.app_name) + "\n"
        val shareText = "$subjectstrings $url"

        val builder = ShareCompat.IntentBuilder(requireContext())
        builder.setChooserTitle(R.string.action_share)
        builder.setSubject(subjectstrings)
        builder.setText(shareText)
        builder.setType("text/plain")
        builder.startChooser()
    }

    /**
     * Shared launcher for plain screens. It closes the drawer, then starts cls with
     * FLAG_ACTIVITY_CLEAR_TOP, which clears activities above an existing instance in the task.
     */
    private fun startActivityForResult(cls: Class<*>) {
        closeMenu()
        val intent = Intent(context, cls)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startForResult.launch(intent)
    }

    override fun onDestroyView() {
        // Cleared here because the drawer belongs to the activity's view, not to this fragment's.
        mDrawerLayout = null
        super.onDestroyView()
    }

    fun isOpen(): Boolean {
        return mDrawerLayout?.isDrawerOpen(Gravity.START) ?: false
    }

    fun openMenu() {
        mDrawerLayout?.openDrawer(Gravity.START)
    }

    fun closeMenu() {
        mDrawerLayout?.closeDrawer(Gravity.START)
    }
}
