/*
 * Base for the app's dialogs: onCreate names the screen, logs a "screen" analytics event when the
 * network is available, and adds the dialog to the application's resultListeners, while onDismiss
 * removes it again and resets the shared dismissing flag.
 */
package app.dialog2

import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.util.CompatHelper
import com.fenvelor.android.golttona.ApplicationGolfine
import java.util.concurrent.atomic.AtomicBoolean

/**
 * DialogFragmentの基底クラス
 */
abstract class BaseAppDialogFragment : DialogFragment(), DefaultResultListener {
    companion object {
        /**
         * The companion makes this one flag shared by every dialog instance, and onDismiss sets it
         * back to false.
         */
        val dismissing = AtomicBoolean(false)
    }

    lateinit var app: ApplicationGolfine

    /**
     * 画面名（アナリティクスの"screen"イベントで送信）
     */
    var screenName = ""

    fun postEvent(result: Int, value: Any?) {
        ApplicationGolfine.dispatchEvent(result, value)
    }

    override fun onResult(result: Int, value: Any?) {
    }

    override fun onDismiss(dialog: DialogInterface) {
        app.resultListeners.remove(this)
        super.onDismiss(dialog)
        dismissing.set(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (screenName.isEmpty()) {
            // A subclass that sets screenName before calling super.onCreate keeps its own name;
            // otherwise the class simple name is logged.
            screenName = this::class.java.simpleName
        }
        val context = this.context
        if (CompatHelper.isNetworkAvailable(context)) {
            CompatHelper.logAnalyticsEvent(context, "screen", screenName, null, null)
        }
        app = (this.requireActivity().application as ApplicationGolfine)
        app.resultListeners.add(this)
        super.onCreate(savedInstanceState)
    }
}
