/*
 * Handles taps on the navigation drawer's rows and picks the action from the integer mode fixed at
 * construction. Every action goes through the hosting NavigationDrawerFragment. Most modes close
 * its drawer and then start an activity through one of its launchers, open a time or search
 * dialog, or hand an intent to the system. The two start-time modes pass 6200 and 6210, and the
 * fragment's onResult matches those codes to refresh the start-time labels. Mode 7 only folds or
 * unfolds the start-time rows and leaves the drawer open.
 */
package app.navdrawer

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import app.search.SearchDialogFragment
import app.dialog2.TimeDialogFragment
import app.util.CompatHelper
import com.fenvelor.android.golttona.ApplicationGolfine
import com.fenvelor.android.golttona.analysis.ActivityAnalysis
import com.fenvelor.android.golttona.condition.ActivityCondition
import com.fenvelor.android.golttona.game_style.ActivityDraviLin
import com.fenvelor.android.golttona.gears.ActivityGears
import com.fenvelor.android.golttona.hdcpsystem.ActivityHdcpSystem
import com.fenvelor.android.golttona.milatia.ActivityBook
import com.fenvelor.android.golttona.setting.ActivitySettingMain
import com.fenvelor.golttonaF.R

/**
 * Values outside 0 to 12 fall to the last branch, so the 13 that the fragment gives the game-style
 * row opens the else-branch activity.
 */
class DrawerClickListener(private val host: NavigationDrawerFragment, private val mode: Int) : View.OnClickListener {

    /**
     * クリック時の処理設定
     */
    override fun onClick(v: View) {
        when (mode) {
            // アプリ共通設定
            1 -> {
                host.closeDrawer()

                // Settings go through settingsLauncher, so LauncherResultHandler mode 1 acts on
                // the result code when this screen returns.
                host.settingsLauncher.a(Intent(host.j(), ActivitySettingMain::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                })
            }
            // コンディション
            2 -> host.openActivity(ActivityCondition::class.java)
            // 集計
            3 -> {
                host.closeDrawer()

                // Launched like openActivity through startLauncher, but written out here so the
                // BookNo extra of -1 can be added.
                host.startLauncher.a(Intent(host.j(), ActivityAnalysis::class.java).apply {
                    putExtra("BookNo", -1)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                })
            }
            // スタート時間(前半)
            4 -> {
                host.closeDrawer()

                // The dialog starts at the data manager's calendar time in epoch milliseconds.
                // 6200 tags the first-half pick and 6210 in mode 5 the second-half one, and either
                // code refreshes both labels in the fragment.
                val event_golf = (host.requireActivity().application as ApplicationGolfine).gfDataManager

                // 時間選択
                TimeDialogFragment.showDialog(host, event_golf.calendar().timeInMillis, 6200)
            }
            // スタート時間(後半)
            5 -> {
                host.closeDrawer()

                val event_golf = (host.requireActivity().application as ApplicationGolfine).gfDataManager

                // 時間選択
                TimeDialogFragment.showDialog(host, event_golf.calendar().timeInMillis, 6210)
            }
            // コース検索
            6 -> {
                // The dialog opens only when shouldShowOnce allows it, but the drawer closes
                // either way, after the dialog is requested rather than before.
                if (CompatHelper.shouldShowOnce(host)) {
                    SearchDialogFragment().apply {
                        P(Bundle())
                    }.S(host.i(), "")
                }

                host.closeDrawer()
            }
            // スタート時間
            7 -> {
                val root: View = v.rootView

                val tableTimes = root.findViewById<View>(R.id.drawer_times)
                val titleIcon = root.findViewById<ImageView>(R.id.drawer_start_drop)

                // VISIBLE collapses to GONE with a down arrow, and any other state expands to
                // VISIBLE with an up arrow. The same rotation animation plays both ways.
                if (tableTimes.visibility == View.VISIBLE) {
                    // 折りたたむ
                    val a = AnimationUtils.loadAnimation(host.j(), R.anim.menue_routate)
                    titleIcon.setImageResource(R.drawable.ic_arrow_drop_down_black_18dp)
                    titleIcon.startAnimation(a)
                    tableTimes.visibility = View.GONE
                } else {
                    // 展開する
                    val a = AnimationUtils.loadAnimation(host.j(), R.anim.menue_routate)
                    titleIcon.setImageResource(R.drawable.ic_arrow_drop_up_black_18dp)
                    titleIcon.startAnimation(a)
                    tableTimes.visibility = View.VISIBLE
                }
            }
            // 共有
            8 -> {
                host.closeDrawer()

                CompatHelper.logCommonEvent(host.h(), "Share", "", null)

                // The link points at the store page for this build's own package id. The body is
                // the hashtag subject line, a space, then that link.
                val url = "https://play.google.com/store/apps/details" + "?id=" + host.requireActivity().packageName

                // 取り合えず"#"付きの文字列を書いておく
                val subject = "#" + host.getString(R.string.app_name) + "\n"
                val body = subject + " " + url

                val context = host.requireContext()
                val intent = Intent().setAction("android.intent.action.SEND")
                // The calling package, and below it the calling activity, are stored under both
                // the androidx and the older support-library key names.
                intent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", context.packageName)
                intent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", context.packageName)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)

                // Search for, and copy the calling activity from the calling Context
                var activityContext: Context? = context
                var callingActivity: Activity? = null
                // Walks the ContextWrapper chain through baseContext until an Activity appears. If
                // the chain ends at a non-wrapper first, callingActivity stays null and the
                // calling-activity extras are skipped.
                while (activityContext is ContextWrapper) {
                    if (activityContext is Activity) {
                        callingActivity = activityContext
                        break
                    }
                    activityContext = activityContext.baseContext
                }

                if (callingActivity != null) {
                    val componentName = callingActivity.componentName
                    intent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName)
                    intent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName)
                }

                val t = context.getText(R.string.action_share)

                intent.putExtra(Intent.EXTRA_SUBJECT, subject)
                intent.putExtra(Intent.EXTRA_TEXT, body as CharSequence)
                intent.type = "text/plain"
                intent.action = Intent.ACTION_SEND
                // Clearing the stream extra and clip data, and masking out only the read-URI grant
                // bit, leaves a plain-text share that grants no URI access, while other flags such
                // as NEW_DOCUMENT are kept.
                intent.removeExtra(Intent.EXTRA_STREAM)
                intent.clipData = null
                intent.flags = intent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION.inv()
                context.startActivity(Intent.createChooser(intent, t))
            }
            // レビュー
            9 -> {
                host.closeDrawer()

                CompatHelper.logCommonEvent(host.h(), "Review", "", null)

                // マーケットアプリが無い場合は処理しない
                try {
                    // This lookup of the market app's package works only as a presence test.
                    // NameNotFoundException ends the click with nothing opened, after the drawer
                    // has already closed.
                    host.requireActivity().packageManager.getApplicationInfo("com.android.vending", PackageManager.GET_META_DATA)
                } catch (e: PackageManager.NameNotFoundException) {
                    return
                }

                val myAppPackage = host.requireActivity().packageName
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$myAppPackage"))
                try {
                    // Any exception from launching the market: URI is printed and swallowed.
                    host.marketLauncher.a(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // プライバシーポリシー
            10 -> {
                host.closeDrawer()

                CompatHelper.logCommonEvent(host.h(), "PrivacyPolicy", "", null)

                // マーケットアプリが無い場合は処理しない
                try {
                    // The same market-app check gates this web page, so without that package
                    // nothing opens.
                    host.requireActivity().packageManager.getApplicationInfo("com.android.vending", PackageManager.GET_META_DATA)
                } catch (e: PackageManager.NameNotFoundException) {
                    return
                }

                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/privacy-policy"))
                try {
                    // Started directly rather than through a launcher, so no result comes back. A
                    // launch failure is printed and swallowed.
                    host.requireActivity().startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // スコア記録
            11 -> host.openActivity(ActivityBook::class.java)
            // ｹｲﾝｸﾞHDCP
            12 -> host.openActivity(ActivityHdcpSystem::class.java)
            // ゲアードロッワー選択
            0 -> host.openActivity(ActivityGears::class.java)
            // ゲームスタイル
            else -> host.openActivity(ActivityDraviLin::class.java)
        }
    }

}
