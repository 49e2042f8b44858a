/*
 * Receives results from the drawer fragment's search and settings launchers and branches on mode.
 * Mode 0, for search, ignores the result and only resets ad state in the free version. Any other
 * mode, as used for settings, acts on the returned result code.
 */
package app.navdrawer

import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.ui.MessageBar
import app.util.CompatHelper
import com.fenvelor.android.golttona.ApplicationGolfine
import com.fenvelor.golttonaF.R

class LauncherResultHandler(private val host: NavigationDrawerFragment, private val mode: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (mode) {
            0 -> {
                val activity = host.requireActivity()
                if (CompatHelper.isFreeVersion(activity)) {
                    CompatHelper.adConfig?.let { d ->
                        d.b(activity)
                        CompatHelper.adConfig = null
                        CompatHelper.loadAdIfNeeded(activity)
                    }
                }
            }
            else -> {
                val resultCode = result.resultCode
                // -999 finishes the activity but does not return, so the restore check and the
                // 9910 event still run. Codes 3 and 999 reload the round into dataSet and show the
                // restored message.
                if (resultCode == -999) {
                    host.requireActivity().finish()
                }
                if (resultCode == 3 || resultCode == 999) {
                    val event_golf = (host.requireActivity().application as ApplicationGolfine).gfDataManager

                    // データ再設定
                    event_golf.dataSet = event_golf.loadRound()

                    MessageBar.make(
                            host.requireActivity().findViewById<View>(R.id.container),
                            host.getString(R.string.msg_restored)
                    )
                            .show()
                }

                host.postEvent(9910, null)
            }
        }
    }

}
