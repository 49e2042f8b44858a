/*
 * Provides the shared base for the app's dialog fragments. A process-wide flag lets only one of
 * them be opened at a time: callers first ask isReadyShowDialog, which claims the flag, then show
 * the dialog, and onDismiss releases it. While alive, each instance is registered in the
 * ApplicationGolfine message list. Subclasses post messages through sendMessage and override
 * recMessage to receive them.
 */
package com.fenvelor.android.golttona

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.fenvelor.android.golttona.admob.Admob
import java.util.concurrent.atomic.AtomicBoolean

abstract class DialogFragmentBase  : DialogFragment(), InterfaceBase {
    companion object{
        /**
         * Shared by every subclass instance; it is true from a successful isReadyShowDialog until
         * the next onDismiss of any DialogFragmentBase.
         */
        private val exists: AtomicBoolean = AtomicBoolean(false)
        private fun isExistsOtherDialog(): Boolean {
            return exists.get()
        }
        private fun setExistsOtherDialog(flag: Boolean) {
            exists.set(flag)
        }
        /**
         * Returns false when another dialog holds the flag or the fragment is not resumed. On true
         * the flag is claimed, so the caller must show a dialog that is later dismissed, or no
         * further dialog can open.
         */
        fun isReadyShowDialog(fragment: Fragment): Boolean {
            if (isExistsOtherDialog()) {
                return false
            }
            if (!fragment.isResumed){
                return false
            }
            setExistsOtherDialog(true)
            return true
        }
        /**
         * Unlike the Fragment overload, this one does not check a resumed state, only the shared
         * flag.
         */
        fun isReadyShowDialog(activity: FragmentActivity): Boolean {
            if (isExistsOtherDialog()) {
                return false
            }
            setExistsOtherDialog(true)
            return true
        }
    }

    protected lateinit var app:ApplicationGolfine
    @JvmName("getApplicationGolfine") protected fun getApp() = app
    override fun onCreate(savedInstanceState: Bundle?) {
        Admob.sendGAScreen(this, this::class.java.simpleName)
        // The application must be an ApplicationGolfine or the cast throws; registering here lets
        // recMessage receive broadcasts until onDismiss removes this instance.
        app=requireActivity().application as ApplicationGolfine
        app.addMessageList(this)
        super.onCreate(savedInstanceState)
    }
    override fun onDismiss(dialog: DialogInterface) {
        app.removeMessageList(this)
        super.onDismiss(dialog)
        setExistsOtherDialog(false)
    }
    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
    }

    /**************************************************************************
     *
     *     Message
     *
     **************************************************************************/
    protected fun sendMessage(msg:Int, param:Any?){
        ApplicationGolfine.sendMessage(msg, param)
    }
    /**
     * The default ignores every message; subclasses override it to react to the codes they care
     * about.
     */
    override fun recMessage(msg:Int, param:Any?){

    }


    protected fun setBackgroundColor(view: View){
    }
}
