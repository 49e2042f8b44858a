/*
 * Base fragment that registers itself with the application's message list from onCreate to
 * onDestroy and forwards outgoing messages to the application. Subclasses override the empty
 * recMessage to react.
 */
package com.fenvelor.android.golttona

import android.os.Bundle
import androidx.fragment.app.Fragment

abstract class FragmentBase : Fragment(), InterfaceBase {
    companion object {
        /**
         * Shared by all instances and set once, from the first fragment created.
         */
        private var app: ApplicationGolfine? = null
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if(app == null)
            app = requireActivity().application as ApplicationGolfine;
        app?.addMessageList(this)
    }

    override fun onDestroy() {
        app?.removeMessageList(this)
        super.onDestroy()
    }

    protected fun sendMessage(msg: Int, param: Any?) {
        ApplicationGolfine.sendMessage(msg, param)
    }

    override fun recMessage(msg: Int, param: Any?) {
    }
}
