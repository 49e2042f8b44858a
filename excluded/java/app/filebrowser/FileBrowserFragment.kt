/*
 * Shows the entries of a directory in a RecyclerView through FileListAdapter, with a toolbar, an
 * add-folder button and a save button whose label depends on mode. The directory and file name
 * come from the arguments in onCreate, are replaced by saved state in onCreateView, and are
 * written back in onSaveInstanceState. onResult reacts to numeric codes: 8000 moves up one
 * directory or finishes the activity at the root, 8010 records a new directory, 8030 and 8050 set
 * the file name, and 8040 reloads the listing. Each branch that changes the listing recomputes the
 * empty-directory message, and onResult reads rootView, so it must only run after onCreateView.
 */
package app.filebrowser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog2.BaseAppFragment
import com.fenvelor.android.golttona.ApplicationGolfine
import com.fenvelor.golttonaF.R
import java.io.File

/**
 * File Browser.
 *
 * @constructor Create empty File browser fragment
 */
class FileBrowserFragment : BaseAppFragment() {

    // --------------------------------------------------------------------------------
    lateinit var rootView: View
    /**
     * Selects the save button label and stays 0 when no arguments are given.
     */
    @JvmField
    var mode = 0
    @JvmField
    var directory = ""
    @JvmField
    var fileName = ""
    // --------------------------------------------------------------------------------

    /** Read the mode, directory and file from the arguments. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments all three fields keep their defaults, so an empty directory string
        // reaches the adapter.
        arguments?.let { args ->
            mode = args.getInt("Mode")
            directory = args.getString("Directory", "")
            fileName = args.getString("File", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_db_file, container, false)
        // --------------------------------------------------------------------------------
        savedInstanceState?.let { bundle ->
            directory = bundle.getString("Directory", "")
            // Saved state is read after onCreate, so on recreation the last directory and file
            // shown override the ones from the arguments, and missing keys reset them to empty
            // strings.
            fileName = bundle.getString("File", "")
        }
        // --------------------------------------------------------------------------------
        // Set up the toolbar.
        // --------------------------------------------------------------------------------
        rootView.findViewById<Toolbar>(R.id.my_awesome_toolbar).apply {
            setNavigationIcon(R.drawable.ic_back)
            setNavigationOnClickListener(this@FileBrowserFragment::onNavigationClick)
            inflateMenu(R.menu.menu_db_file)
            setOnMenuItemClickListener(this@FileBrowserFragment::onMenuItemClick)
        }
        // --------------------------------------------------------------------------------
        val rvFile = rootView.findViewById<RecyclerView>(R.id.rvFile)
        rvFile.layoutManager = LinearLayoutManager(context)
        // --------------------------------------------------------------------------------
        val adapter = FileListAdapter(requireContext(), directory)
        rvFile.adapter = adapter

        // --------------------------------------------------------------------------------
        rootView.findViewById<TextView>(R.id.txtMessage).text = if (adapter.entries.size == 0)
            // Shown only when the adapter found no entries; otherwise the message is cleared.
            getString(R.string.msg_not_found_file)
        else ""

        rootView.findViewById<TextView>(R.id.txtSubTitle).text = directory
        rootView.findViewById<TextView>(R.id.txtTitle).text = fileName
        // Mode 2002 picks the action_set_hare label; every other mode, including the default 0,
        // picks action_save_hare.
        rootView.findViewById<Button>(R.id.btnSaveHare).text =
            if (mode == 2002) getString(R.string.action_set_hare)
            else getString(R.string.action_save_hare)
        // --------------------------------------------------------------------------------
        rootView.findViewById<View>(R.id.btnAddFolder).setOnClickListener(this::onAddFolderClick)
        rootView.findViewById<View>(R.id.btnSaveHare).setOnClickListener(this::onSaveHareClick)

        return rootView
    }

    /** Save context. */
    override fun onSaveInstanceState(outState: Bundle) {
        // Uses the same keys that onCreateView reads back from savedInstanceState.
        outState.putString("Directory", directory)
        outState.putString("File", fileName)
    }

    // --------------------------------------------------------------------------------
    /** Handle events sent to this fragment. */
    override fun onResult(resultCode: Int, data: Any?) {
        when (resultCode) {
            8000 -> {
                // The cast is nullable, so the branch does nothing when no adapter is attached.
                val adapter = rootView.findViewById<RecyclerView>(R.id.rvFile).adapter as FileListAdapter?
                adapter?.let {
                    // At the root there is no directory to move up to, so going back closes the
                    // whole activity.
                    if (it.isRoot) {
                        requireActivity().finish() // Quit from the activity.
                    } else {
                        // For example, a currentPath of /sdcard/Download gives /sdcard as the
                        // parent; the old path is kept to detect whether loadDirectory changed
                        // anything.
                        val parent = File(it.currentPath).parent
                        val previousPath = it.currentPath
                        it.loadDirectory(parent)
                        if (it.currentPath == previousPath) {
                            // The parent could not be listed; move up anyway and show it empty.
                            it.entries.clear()
                            it.currentPath = parent
                            // Only the parent "/" marks the adapter as root, so the next 8000 then
                            // finishes the activity.
                            it.isRoot = parent == "/"
                        }
                        // Redraws after either the reload or the forced empty move; the code
                        // dispatched next is the same one the 8010 branch below handles to set
                        // directory and the subtitle.
                        it.refresh()
                        // Announce the new directory.
                        ApplicationGolfine.requestDispatch(8010, it.currentPath)
                        // -----------------------------------------------------------------------
                        rootView.findViewById<TextView>(R.id.txtMessage).text = if (it.entries.size == 0)
                            getString(R.string.msg_not_found_file)
                        else ""
                    }
                }
            }
            8010 -> {
                // A null payload sets the directory to an empty string instead of throwing.
                directory = data as String? ?: ""
                val adapter = rootView.findViewById<RecyclerView>(R.id.rvFile).adapter as FileListAdapter?
                if (adapter != null) {
                    rootView.findViewById<TextView>(R.id.txtMessage).text = if (adapter.entries.size == 0)
                        getString(R.string.msg_not_found_file)
                    else ""
                }
                rootView.findViewById<TextView>(R.id.txtSubTitle).text = directory
            }
            // Both codes carry the new file name as their payload and update only the title.
            8030, 8050 -> {
                fileName = data as String? ?: ""
                rootView.findViewById<TextView>(R.id.txtTitle).text = fileName
            }
            8040 -> {
                val adapter = rootView.findViewById<RecyclerView>(R.id.rvFile).adapter as FileListAdapter?
                adapter?.let {
                    // Keeps the entries reference taken before the reload; the loop below scans it
                    // by index.
                    val entries = it.entries
                    // Reload the current directory.
                    it.loadDirectory(it.currentPath)
                    it.refresh()
                    val itemCount = entries.size
                    // The payload is a bare name joined to directory, so directory /sdcard and
                    // data notes.txt give /sdcard/notes.txt, which is compared with each entry's
                    // file path.
                    val targetPath = directory + "/" + data as String
                    for (i in 0 until itemCount) {
                        val index = entries[i]
                        if (index.file.path == targetPath) {
                            // Only the first matching row is redrawn, then the search stops.
                            it.notifyItemChanged(i)
                            break
                        }
                    }
                }
            }
        }
    }
    // --------------------------------------------------------------------------------
}
