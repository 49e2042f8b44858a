/*
 * Lists the entries of one directory for a RecyclerView of save files and moves through the file
 * system as rows or callers pick folders. setDirList rebuilds the shared list and sets currentDir;
 * every navigation path (upDir, move, a folder click) calls it, then notifyDataSetChanged, then
 * sends message code 8010 with the new directory. Picking a file row stores its name and sends
 * code 8030 instead. Bound rows keep their list position in the row's tag, which is how the click
 * listener finds the item.
 */
package com.fenvelor.android.golttona.select_file

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenvelor.android.golttona.ApplicationGolfine
import com.fenvelor.android.golttona.engin.database.GolttonaDBEngin
import com.fenvelor.android.golttona.engin.database.sql.DBFileManager
import com.fenvelor.android.golttona.engin.save_file.SaveFileListItem
import com.fenvelor.android.utils.LogUtils
import com.fenvelor.golttonaF.R

import java.io.File
import java.util.Arrays

class AdapterDbFile(con: Context, rootDir: String) :
    RecyclerView.Adapter<AdapterDbFile.ViewHolder>() {
    /**
     * Holds the rows of the current listing. Each setDirList call replaces it with a new list,
     * directories first and then files.
     */
    private var mDataset: MutableList<SaveFileListItem>? = null
    private var moCon: Context = con
    private var msRootDir = ""
    var currentDir = ""
        private set
    /**
     * Starts as the name of the root passed in and then holds the name of the last file row
     * clicked.
     */
    private var msFile = ""
    /**
     * True only when currentDir is exactly "/", the one directory with no parent.
     */
    var isRoot = true
        private set

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var linRow: View
        var txtTitle: TextView
        var txtSubTitle: TextView
        var imgFile: ImageButton

        init {
            linRow = v.findViewById(R.id.linRow)
            txtTitle = v.findViewById(R.id.txtTitle)
            txtSubTitle = v.findViewById(R.id.txtSubTitle)
            imgFile = v.findViewById(R.id.imgFile)
        }
    }

    init {
        val file = File(rootDir)
        msRootDir = file.path
        msFile = file.name
        setDirList(msRootDir)
    }

    /**
     * Goes to the parent of currentDir. At "/" there is no parent, so isRoot tells the caller when
     * this applies.
     */
    fun upDir() {
        val parent = File(currentDir).parent
        setDirList(parent)
        notifyDataSetChanged()
        ApplicationGolfine.sendMessage(8010, currentDir)
    }

    fun move(path: String) {
        // File.path drops repeated and trailing separators, so "/sdcard//x/" becomes "/sdcard/x".
        // That keeps currentDir in one form.
        val normalized = File(path).path
        setDirList(normalized)
        notifyDataSetChanged()
        ApplicationGolfine.sendMessage(8010, currentDir)
    }

    /**
     * Throws if idx is outside the current listing.
     */
    operator fun get(idx: Int): SaveFileListItem {
        return mDataset!![idx]
    }

    /**
     * Lists currentDir again without notifying the adapter, so the caller must refresh the view.
     */
    fun reload() {
        setDirList(currentDir)
    }

    // Lists the visible directories first, then the visible files, each sorted
    private fun setDirList(directory: String) {
        val path = File(directory).path
        // currentDir is set before listing, so it still moves when the directory can't be read and
        // the list ends up empty.
        currentDir = path
        isRoot = path == "/"
        try {
            val files = File(directory).listFiles()
            mDataset = ArrayList()
            // listFiles returns null for a path that isn't a readable directory. That leaves an
            // empty list.
            if (files == null) return
            // The first pass tags each entry 0 (hidden or neither kind), 1 (directory) or 2 (file)
            // and counts each kind. The second pass can then fill arrays of exact size.
            val types = IntArray(files.size)
            var dirCnt = 0
            var fileCnt = 0
            var dirs: Array<File?>? = null
            var files2: Array<File?>? = null
            for (i in files.indices) {
                types[i] = 0
                if (!files[i].isHidden) {
                    if (files[i].isDirectory) {
                        dirCnt++
                        types[i] = 1
                    } else if (files[i].isFile) {
                        fileCnt++
                        types[i] = 2
                    }
                }
            }
            if (fileCnt != 0) files2 = arrayOfNulls(fileCnt)
            if (dirCnt != 0) dirs = arrayOfNulls(dirCnt)
            var dirsIdx = 0
            var filesIdx = 0
            for (i in files.indices) {
                if (types[i] == 0) continue
                if (types[i] == 1) {
                    dirs!![dirsIdx++] = files[i]
                } else {
                    files2!![filesIdx++] = files[i]
                }
            }
            if (dirs != null) {
                // File ordering compares path strings, so uppercase names sort before lowercase.
                // For entries "b/", ".git/", "a.txt" and "A/", .git is skipped and the list
                // becomes A, b, a.txt.
                Arrays.sort(dirs)
                for (file in dirs) mDataset?.add(SaveFileListItem(moCon, file!!))
            }
            if (files2 != null) {
                Arrays.sort(files2)
                for (file in files2) mDataset?.add(SaveFileListItem(moCon, file!!))
            }
        } catch (e: Exception) {
            LogUtils.Message(e.toString() + "\n" + e.message, e)
        }
    }

    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // create a new view
        val v = LayoutInflater.from(parent.context).inflate(R.layout.list_item_db_file, null)
        val button = v.findViewById<View>(R.id.linRow)
        // The position comes from the tag set in onBindViewHolder, not from the holder.
        button.setOnClickListener { v1: View ->
            val position = v1.tag as Int
            val item =
                mDataset!![position]
            if (item.isDir) {
                val path = item.path
                setDirList(path)
                notifyDataSetChanged()
                ApplicationGolfine.sendMessage(8010, currentDir)
            } else if (item.isFile) {
                // Only file rows update msFile. Rows that are neither a directory nor a file do
                // nothing.
                msFile = item.fileName
                ApplicationGolfine.sendMessage(8030, msFile)
            }
        }
        val vh = ViewHolder(v)
        return vh
    }

    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        holder.linRow.tag = position
        holder.txtTitle.text = mDataset!![position].row1String
        holder.txtSubTitle.text = mDataset!![position].row2String
        if (mDataset!![position].isDir) {
            // View.alpha needs API 11. Folders are dimmed and files reset to full opacity, because
            // recycled views keep the last value.
            if (android.os.Build.VERSION.SDK_INT >= 11) {
                holder.txtTitle.alpha = 0.5f
            }
            holder.imgFile.setImageResource(R.drawable.ic_folder)
            holder.imgFile.setBackgroundResource(R.drawable.folder_circle_back)
        } else {
            if (android.os.Build.VERSION.SDK_INT >= 11) {
                holder.txtTitle.alpha = 1f
            }
            val dbFile = GolttonaDBEngin.getDBFile(moCon).path
            // The icon depends on exact string equality with the database path, then the backup
            // path. Any other file gets the plain icon.
            if (dbFile == mDataset!![position].path) {
                holder.imgFile.setImageResource(R.drawable.ic_database)
                holder.imgFile.setBackgroundResource(R.drawable.database_circle_back)
            } else {
                val backupFile = DBFileManager.getBackupFilePath(moCon)
                if (backupFile == mDataset!![position].path) {
                    holder.imgFile.setImageResource(R.drawable.ic_db_backup)
                    holder.imgFile.setBackgroundResource(R.drawable.backup_circle_back)
                } else {
                    holder.imgFile.setImageResource(R.drawable.ic_file)
                    holder.imgFile.setBackgroundResource(R.drawable.file_circle_back)
                }
            }
        }
    }

    // Return the size of your dataset (invoked by the layout manager)
    override fun getItemCount(): Int {
        // Reports 0 rather than failing while no listing exists.
        return mDataset?.size ?: 0
    }
}
