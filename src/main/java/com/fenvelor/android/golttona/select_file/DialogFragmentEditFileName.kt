/*
 * Asks the user for a name and either creates a folder or hands the name back. showDialog packs
 * the mode, directory and starting name into arguments, and onCreate reads them back. In
 * CREATE_DIR mode a valid name becomes a new subdirectory of the directory and message 8040 is
 * sent. Any other mode just sends 8050 with the name. Invalid or failing input shows a toast and
 * keeps the dialog open.
 */
package com.fenvelor.android.golttona.select_file

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.fenvelor.android.golttona.DialogFragmentBase
import com.fenvelor.golttonaF.R

import java.io.File

class DialogFragmentEditFileName : DialogFragmentBase() {
    private lateinit var mView: View
    private var miMode = 0
    private var msFileName = ""
    private var msDirName = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        // Missing keys leave mode 0 and empty strings. getString with a default also turns a
        // stored null into "".
        if (null != args) {
            miMode = args.getInt(MODE)
            msDirName = args.getString(DIR_NAME, "")
            msFileName = args.getString(FILE_NAME, "")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity)
        val inflater = requireActivity().layoutInflater

        // Inflate the dialog content view
        val view = inflater.inflate(R.layout.dialog_edit_file_name, null)
        val edt = view.findViewById<EditText>(R.id.edtValue)
        edt.setText(msFileName)
        edt.setHint(if (miMode == CREATE_DIR) R.string.new_dir_name_hint else R.string.file_name)
        // The buttons live in the custom view, so the dialog stays open until onClickOk calls
        // dismiss on success or Cancel is pressed.
        view.findViewById<View>(R.id.btnOk).setOnClickListener { onClickOk() }
        view.findViewById<View>(R.id.btnCan).setOnClickListener { dismiss() }
        mView = view
        builder.setView(view)
        return builder.create()
    }

    private fun onClickOk() {
        val fileName =
            mView.findViewById<EditText>(R.id.edtValue).text.toString()
        // Saved before validation so onSaveInstanceState keeps the text even when it is rejected.
        msFileName = fileName
        if (!isAvailableFileName(fileName)) {
            Toast.makeText(
                activity, getString(R.string.msg_invalid_file_name),
                Toast.LENGTH_LONG
            ).show()
            return
        }
        if (miMode == CREATE_DIR) {
            val dir = File(
                msDirName + (if (msDirName == "/") "" else "/") + msFileName
            )
            if (dir.exists() && dir.isDirectory) {
                Toast.makeText(
                    activity, getString(R.string.msg_already_exist),
                    Toast.LENGTH_LONG
                ).show()
                return
            }
            // mkdir creates a single level and fails if the parent is missing or the directory
            // can't be written.
            if (!dir.mkdir()) {
                Toast.makeText(
                    activity, getString(R.string.msg_create_error),
                    Toast.LENGTH_LONG
                ).show()
                return
            }
            sendMessage(8040, msFileName)
        } else {
            sendMessage(8050, msFileName)
        }
        dismiss()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(MODE, miMode)
        outState.putString(DIR_NAME, msDirName)
        outState.putString(FILE_NAME, msFileName)
    }

    companion object {
        const val CREATE_DIR = 100
        const val SELECT_FILE = 200
        private const val MODE = "Mode"
        private const val DIR_NAME = "DirectoryName"
        private const val FILE_NAME = "FileName"
        fun showDialog(
            fragment: Fragment, iMode: Int,
            dirName: String?, fileName: String?
        ) {
            // The base class check decides whether the dialog may be shown now. If not, nothing
            // happens.
            if (!isReadyShowDialog(fragment)) return
            val mine = DialogFragmentEditFileName()
            val args = Bundle()
            args.putInt(MODE, iMode)
            args.putString(DIR_NAME, dirName)
            args.putString(FILE_NAME, fileName)
            mine.arguments = args
            val fm = fragment.childFragmentManager
            // Hosted by the caller's child fragment manager, with an empty tag.
            mine.show(fm, "")
        }

        fun isAvailableFileName(fileName: String): Boolean {
            // Rejects empty names and any name containing ( < | > : * ? " / \ or ). For example,
            // "a:b" fails and "notes.db" passes.
            return !TextUtils.isEmpty(fileName) && !fileName.matches("^.*[(<|>|:|\\*|?|\"|/|\\\\|\\|)].*$".toRegex())
        }
    }
}
