/*
 * Shows a progress dialog while a database job runs in ServiceGolttona, and starts that job itself
 * when first created. newInstance stores an action code in the arguments, and for some actions a
 * directory and file as well; onCreate turns them into a service Intent. Progress and completion
 * then arrive through recMessage, which updates the bar or dismisses the dialog and forwards the
 * result under a new message number. The key listener swallows Back and Search, and the cancel
 * button sends its own message before dismissing.
 */
package com.fenvelor.android.golttona.setting

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.fenvelor.android.golttona.DialogFragmentBase
import com.fenvelor.android.golttona.ServiceGolttona
import com.fenvelor.android.golttona.admob.Admob
import com.fenvelor.android.golttona.engin.database.sql.DBFileManager
import com.fenvelor.android.golttona.engin.database.sql.GolttonaDB
import com.fenvelor.android.golttona.model.SendMessageModel
import com.fenvelor.golttonaF.R
import java.util.Locale

class DialogFragmentWait : DialogFragmentBase() {
    /**
     * Inflated in onCreateDialog and read by recMessage, so a message arriving before the dialog
     * is built would throw UninitializedPropertyAccessException.
     */
    private lateinit var mView: View
    /**
     * Stays -1 when the no-argument newInstance is used; no branch in onCreate matches -1, so no
     * service is started.
     */
    private var action: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val args = arguments
        // Skipped when savedInstanceState is non-null, so recreating the fragment after a
        // configuration change does not start the same job twice; on the recreated instance action
        // keeps -1.
        if (args != null && savedInstanceState == null) {
            action = args.getInt(DialogFragmentWait::class.java.name, -1)
            if (action == BACKUP) {
                val i = Intent(activity, ServiceGolttona::class.java)
                i.putExtra(ServiceGolttona.ACTION, BACKUP)
                // Backup and restore both take DBFileManager's backup directory and file, so both
                // point the service at the same location.
                i.putExtra(ServiceGolttona.DIRECTORY, DBFileManager.getBackupDir(activity))
                i.putExtra(ServiceGolttona.FILE, DBFileManager.getBackupFile(activity))
                requireActivity().startService(i)

                Admob.sendGAEvent(activity, "Common", "DatabaseBackup", "-")

            } else if (action == RESET) {
                val i = Intent(activity, ServiceGolttona::class.java)
                i.putExtra(ServiceGolttona.ACTION, RESET)
                // The directory is the parent folder of the live database file from
                // getDatabasePath, and the file is the bare database name.
                i.putExtra(ServiceGolttona.DIRECTORY, requireActivity().getDatabasePath(GolttonaDB.getDBName()).parent)
                i.putExtra(ServiceGolttona.FILE, GolttonaDB.getDBName())
                requireActivity().startService(i)

                Admob.sendGAEvent(activity, "Common", "DatabasePathReset", "-")

            } else if (action == RESTORE) {
                val i = Intent(activity, ServiceGolttona::class.java)
                i.putExtra(ServiceGolttona.ACTION, RESTORE)
                i.putExtra(ServiceGolttona.DIRECTORY, DBFileManager.getBackupDir(activity))
                i.putExtra(ServiceGolttona.FILE, DBFileManager.getBackupFile(activity))
                requireActivity().startService(i)

                Admob.sendGAEvent(activity, "Common", "DatabaseRestore", "-")

            } else if (action == MOVE) {
                // Both strings fall back to "" when the key is missing or was stored as null by
                // the three-argument newInstance.
                val srcDir = args.getString(DialogFragmentWait::class.java.name + DIR, "")
                val srcFile = args.getString(DialogFragmentWait::class.java.name + FILE, "")
                val i = Intent(activity, ServiceGolttona::class.java)
                // the service handles a move like a reset, just with the given location
                i.putExtra(ServiceGolttona.ACTION, RESET)
                i.putExtra(ServiceGolttona.DIRECTORY, srcDir)
                i.putExtra(ServiceGolttona.FILE, srcFile)
                requireActivity().startService(i)

            } else if (action == EXPORT) {
                val i = Intent(activity, ServiceGolttona::class.java)
                i.putExtra(ServiceGolttona.ACTION, EXPORT)
                // Export and import take only the directory from the arguments; the file is always
                // the database name with ".mig" appended.
                i.putExtra(ServiceGolttona.DIRECTORY, args.getString(DialogFragmentWait::class.java.name + DIR, ""))
                i.putExtra(ServiceGolttona.FILE, DBFileManager.getDBName() + ".mig")
                requireActivity().startService(i)

                Admob.sendGAEvent(activity, "Common", "DatabaseExport", "-")

            } else if (action == IMPORT) {
                val i = Intent(activity, ServiceGolttona::class.java)
                i.putExtra(ServiceGolttona.ACTION, IMPORT)
                i.putExtra(ServiceGolttona.DIRECTORY, args.getString(DialogFragmentWait::class.java.name + DIR, ""))
                i.putExtra(ServiceGolttona.FILE, DBFileManager.getDBName() + ".mig")
                requireActivity().startService(i)

                Admob.sendGAEvent(activity, "Common", "DatabaseImport", "-")

            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity)
        val inflater = requireActivity().layoutInflater
        mView = inflater.inflate(R.layout.dialog_wait, null)

        val button = mView.findViewById<View>(R.id.btnCan)
        button.setOnClickListener { onClickCancel() }

        builder.setView(mView)
        val dialog = builder.create()
        // Returning true consumes the key, so Back and Search do not close the dialog; every other
        // key returns false and gets default handling.
        dialog.setOnKeyListener { _, keyCode, _ ->
            var ret = false
            if (KeyEvent.KEYCODE_SEARCH == keyCode) {
                ret = true
            } else if (KeyEvent.KEYCODE_BACK == keyCode) {
                ret = true
            }
            ret
        }

        return dialog
    }

    /**
     * Message 7190 carries no payload and goes out before dismiss() runs.
     */
    private fun onClickCancel() {
        sendMessage(7190, null)
        dismiss()
    }

    /**
     * Message numbers are matched exactly, and any other number is ignored.
     */
    override fun recMessage(msg: Int, obj: Any?) {
        when (msg) {
            7105 -> {
                // obj must be a non-null SendMessageModel, since the cast and the !! throw
                // otherwise; a mode of 999 leaves the bar and the text unchanged.
                val model = obj as SendMessageModel?
                if (model!!.mode != 999) {
                    val prg = mView.findViewById<View>(R.id.prgWait) as ProgressBar
                    prg.max = model.max
                    prg.progress = model.value
                    // "%,3d" groups digits with the locale's separator and pads to at least three
                    // characters, so max 12500 and value 7 show as "  7 / 12,500" in an English
                    // locale.
                    val strTotal = String.format(Locale.getDefault(), "%,3d", model.max)
                    val strVal = String.format(Locale.getDefault(), "%,3d", model.value)
                    val txf = mView.findViewById<TextView>(R.id.txtStatus)
                    txf.text = strVal + " / " + strTotal
                }
            }
            // obj must be an Int. The value 999 is ignored, and any other value closes the dialog
            // and is passed on unchanged as message 7000.
            7110 -> if ((obj as Int) != 999) {
                this.dismiss()
                sendMessage(7000, obj)
            }
            // Same handling as 7110, but the value is forwarded as message 7999.
            7199 -> if ((obj as Int) != 999) {
                this.dismiss()
                sendMessage(7999, obj)
            }
        }
    }

    companion object {
        /**
         * Action codes read in onCreate; MOVE is sent to the service as RESET with the caller's
         * location.
         */
        const val BACKUP = 1
        const val RESET = 2
        const val RESTORE = 3
        const val MOVE = 4
        const val EXPORT = 5
        const val IMPORT = 6
        /**
         * Suffixes appended to the class name to form the directory and file argument keys.
         */
        const val DIR = "_Dir"
        const val FILE = "_File"


        /**
         * Leaves the action unset, so this dialog only displays and starts nothing.
         */
        fun newInstance(): DialogFragmentWait {
            // DBバック・リストア用
            val f = DialogFragmentWait()
            val args = Bundle()
            f.arguments = args
            return f
        }

        fun newInstance(iAction: Int): DialogFragmentWait {
            // DBバック・リストア用
            val f = DialogFragmentWait()
            val args = Bundle()
            args.putInt(DialogFragmentWait::class.java.name, iAction)
            f.arguments = args
            return f
        }

        /**
         * MOVE reads both the directory and the file key written here, while EXPORT and IMPORT
         * read only the directory.
         */
        fun newInstance(iAction: Int, strSrcDir: String?, strSrcFile: String?): DialogFragmentWait {
            // DBバック・リストア用
            val f = DialogFragmentWait()
            val args = Bundle()
            args.putInt(DialogFragmentWait::class.java.name, iAction)
            args.putString(DialogFragmentWait::class.java.name + DIR, strSrcDir)
            args.putString(DialogFragmentWait::class.java.name + FILE, strSrcFile)
            f.arguments = args
            return f
        }
    }
}
