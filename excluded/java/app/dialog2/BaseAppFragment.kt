/*
 * Base for the app's fragments: onCreate caches the ApplicationGolfine in a companion field shared
 * by all instances and, when autoRegister is true, adds the fragment to its resultListeners, and
 * onDetach removes it.
 */
package app.dialog2

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.fenvelor.android.golttona.ApplicationGolfine

abstract class BaseAppFragment : Fragment(), DefaultResultListener {
    // onCreateでアプリのリスナーに登録するか
    var autoRegister: Boolean = true

    companion object {
        var sharedApp: ApplicationGolfine? = null
    }

    fun postEvent(result: Int, value: Any?) {
        ApplicationGolfine.dispatchEvent(result, value)
    }

    override fun onResult(result: Int, value: Any?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (sharedApp == null) {
            sharedApp = this.requireActivity().application as ApplicationGolfine
        }
        // autoRegister is read here, so a subclass must change it before onCreate, for example in
        // an init block.
        if (autoRegister) sharedApp?.resultListeners?.add(this)
    }

    override fun onDetach() {
        sharedApp?.resultListeners?.remove(this)
        super.onDetach()
    }
}
