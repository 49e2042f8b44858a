/*
 * A file-picker screen browses directories through an AdapterDbFile list and shows the current
 * directory and file name in the toolbar area. The directory, file name and mode start from the
 * arguments, are replaced by saved state when the view is rebuilt, and are updated later through
 * recMessage codes 8010, 8030 and 8050. onSaveInstanceState writes the directory and file name
 * back out. The save button joins them into a File and rejects the database file the app is using.
 * In mode 2001 it also rejects the backup path and shows a wait dialog; in every other mode it
 * posts message 8020 and closes the activity.
 */
package com.fenvelor.android.golttona.select_file

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fenvelor.android.golttona.FragmentBase
import com.fenvelor.android.golttona.SelectedFile
import com.fenvelor.android.golttona.engin.database.sql.DBFileManager
import com.fenvelor.android.golttona.engin.database.sql.GolttonaDB
import com.fenvelor.android.golttona.setting.DialogFragmentWait
import com.fenvelor.android.utils.Animations
import com.fenvelor.android.utils.SDCardUtil
import com.fenvelor.android.utils.UIUtils
import com.fenvelor.golttonaF.R
import com.google.android.material.snackbar.Snackbar

import java.io.File

class FragmentDbFile : FragmentBase() {

    /**
     * Mode passed in by the caller; 2001 and 2002 change the button label and the save flow.
     */
    private var miMode = 0
    private lateinit var rootView: View
    private var msDir = ""
    private var msFile = ""

    companion object {
        fun newInstance(mode: Int, dir: String?, file: String?): FragmentDbFile {
            val fragment = FragmentDbFile()
            val args1 = Bundle()
            args1.putInt("Mode", mode)
            args1.putString("Directory", dir)
            args1.putString("File", file)
            fragment.arguments = args1
            return fragment
        }
    }

    /**
     * The arguments are read only here, so saved state restored in onCreateView takes precedence
     * over them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args1 = this.arguments
        if (args1 != null) {
            miMode = args1.getInt("Mode")
            msDir = args1.getString("Directory", "")
            msFile = args1.getString("File", "")
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {

        rootView = inflater.inflate(R.layout.fragment_db_file, container, false)
        // Restores the directory and file name after recreation, overwriting the argument values
        // read in onCreate.
        if (savedInstanceState != null) {
            msDir = savedInstanceState.getString("Directory", "")
            msFile = savedInstanceState.getString("File", "")
        }

        val toolbar: Toolbar = rootView.findViewById(R.id.my_awesome_toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_back)
        toolbar.setNavigationOnClickListener {
            requireActivity().finish()
        }

        // Menu
        toolbar.inflateMenu(R.menu.menu_db_file)
        toolbar.setOnMenuItemClickListener { item ->
            onToolBarMenuItemClick(item)
        }

        // DB File List
        val rv = rootView.findViewById<RecyclerView>(R.id.rvFile)
        val lm = LinearLayoutManager(activity)
        rv.layoutManager = lm
        // The adapter is built once from msDir, so later directory changes have to go through its
        // own methods.
        val adapter = rv.let { AdapterDbFile(requireContext(), msDir) }
        rv.adapter = adapter
        // An empty message is shown only when the starting directory lists nothing.
        UIUtils.setText(rootView.findViewById(R.id.txtMessage),
                if (adapter.itemCount == 0) getString(R.string.msg_not_found_file) else "")
        UIUtils.setText(rootView.findViewById(R.id.txtSubTitle), msDir)
        UIUtils.setText(rootView.findViewById(R.id.txtTitle), msFile)

        // Button
        rootView.findViewById<Button>(R.id.btnSaveHare).text =
                if (miMode == 2002) getString(R.string.action_set_hare) else getString(R.string.action_save_hare)
        rootView.findViewById<View>(R.id.btnAddFolder).setOnClickListener {
            DialogFragmentEditFileName.showDialog(this@FragmentDbFile,
                    100, msDir,"") }
        rootView.findViewById<View>(R.id.btnSaveHare).setOnClickListener { onSaveHareClick() }

        return rootView
    }

    /**
     * Both the in-use and backup checks compare path strings exactly, so an equivalent path
     * spelled differently passes them.
     */
    private fun onSaveHareClick() {

        val info = SelectedFile()
        // The separator avoids a doubled slash at the root: "/" with "a.db" gives "/a.db", and
        // "/sdcard" with "a.db" gives "/sdcard/a.db".
        val file = if (msDir == "/") "" else "/"
        info.mode = miMode
        info.file = File(msDir + file + msFile)

        val isSameAppInUseDBFile = info.file!!.path == GolttonaDB.getDBFile(activity).path
        if (isSameAppInUseDBFile) {
            Snackbar.make(rootView.findViewById(R.id.rvFile), getString(R.string.msg_in_use_db_file),
                    Snackbar.LENGTH_LONG).show()
            return
        }

        // Only mode 2001 keeps the activity open and shows the wait dialog; the dialog receives
        // the parent directory and the file name separately.
        if (miMode == 2001) {
            val backupFile = DBFileManager.getBackupFilePath(activity)
            val isSameBackUpFile = backupFile == info.file!!.path
            if (isSameBackUpFile) {
                Snackbar.make(rootView.findViewById(R.id.rvFile), getString(R.string.msg_backup_file),
                        Snackbar.LENGTH_LONG).show()
                return
            }

            val dir = info.file!!.parent
            val fragment = DialogFragmentWait.newInstance(
                    4,
                    dir,
                    info.file!!.name)
            fragment.show(childFragmentManager, "")
            sendMessage(8020, info)
        } else {
            sendMessage(8020, info)
            requireActivity().finish()
        }
    }

    /**
     * The edit item opens the name dialog with request 200 and the current name, while the folder
     * button uses 100 and an empty name.
     */
    private fun onToolBarMenuItemClick(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.menu_edit -> {
                DialogFragmentEditFileName.showDialog(this,
                    200, msDir, msFile)
            }
            R.id.menu_extend_sd0 -> {
                val file = requireActivity().getExternalFilesDir(null)
                val sd0Dir = file!!.absolutePath
                val rv = rootView.findViewById<RecyclerView>(R.id.rvFile)
                val adap = rv.adapter as AdapterDbFile?
                adap?.move(sd0Dir)
            }
            R.id.menu_extend_sd1 -> {
                // When getMountSD returns an empty string, this item browses the same app external
                // files folder as the sd0 item.
                var sd1Dir = SDCardUtil().getMountSD(context)
                if(sd1Dir.isEmpty()){
                    val folder = requireActivity().getExternalFilesDir(null)
                    sd1Dir = folder!!.absolutePath
                }
                val rv = rootView.findViewById<RecyclerView>(R.id.rvFile)
                val adap = rv.adapter as AdapterDbFile?
                adap?.move(sd1Dir)
            }

        }
        // Returns false for every item, including the handled ones.
        return false
    }

    /**
     * Handles codes posted to this fragment: 7000 closes the activity, 8000 steps back, 8010
     * records a new directory, 8030 and 8050 record a file name, and 8040 refreshes the list after
     * a folder is added.
     */
    override fun recMessage(msg: Int, param: Any?) {

        when (msg) {

            7000 -> requireActivity().finish()

            8000 -> {
                val rv = rootView.findViewById<RecyclerView>(R.id.rvFile)
                val adap = rv.adapter as AdapterDbFile?
                if (adap != null) {
                    // Going back from the root closes the screen; anywhere else the adapter goes
                    // up one level and the empty-list message is refreshed.
                    if(adap.isRoot) {
                        requireActivity().finish()
                    } else {
                        adap.upDir()
                        UIUtils.setText(rootView.findViewById(R.id.txtMessage),
                                if (adap.itemCount == 0) getString(R.string.msg_not_found_file) else "")
                    }
                }
            }
            8010 -> {
                // A null param leaves the directory as an empty string rather than keeping the
                // previous value.
                msDir = param as String? ?: ""
                val rv = rootView.findViewById<RecyclerView>(R.id.rvFile)
                val adap = rv.adapter as AdapterDbFile?
                if (adap != null) {
                    UIUtils.setText(rootView.findViewById(R.id.txtMessage),
                            if (adap.itemCount == 0) getString(R.string.msg_not_found_file) else "")
                }
                Animations.setTextAnimation(rootView.findViewById(R.id.txtSubTitle), msDir)
            }
            8030,
            8050 -> {
                msFile = param as String? ?: ""
                Animations.setTextAnimation(rootView.findViewById(R.id.txtTitle), msFile)
            }
            8040 -> {
                val rv = rootView.findViewById<RecyclerView>(R.id.rvFile)
                val adap = rv.adapter as AdapterDbFile? ?: return
                adap.reload()
                val itemCount = adap.itemCount
                // The cast binds before concatenation, so param must be a String: "/sdcard" and
                // "new" give "/sdcard/new". The loop finds that entry's index after reload and
                // reports it as inserted.
                val dir = msDir + "/" + param as String
                for (i in 0 until itemCount) {
                    if (adap[i].path == dir) {
                        adap.notifyItemInserted(i)
                        break
                    }
                }
            }
        }
    }

    /**
     * Only the directory and file name are saved; the mode comes back from the arguments in
     * onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("Directory", msDir)
        outState.putString("File", msFile)
    }
}
