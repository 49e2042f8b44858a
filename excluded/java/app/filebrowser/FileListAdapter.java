/*
 * Lists one directory for a recycler list: its visible subdirectories first and then its visible
 * files, each group sorted. The constructor and loadDirectory fill entries and set currentPath and
 * isRoot. onBindViewHolder shows each entry's name, a last-modified line and an icon chosen by
 * kind, with distinct icons for the app's database file and its backup. Row clicks go to a
 * ClickHandler built with this adapter, and each row carries its position as a tag.
 */
package app.filebrowser;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.fenvelor.golttonaF.R;

import app.shot.ClickHandler;

import app.scorecard.db.DatabaseCopier;

import files.FileEntry;

import recycler.RecyclerHolder;
import recycler.RecyclerAdapter;

import checks.Checks;

import milatia.db.MilaTiaDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

public final class FileListAdapter extends RecyclerAdapter {
    /**
     * FileEntry objects, directories before files; an index here is the position stored in the row
     * tag.
     */
    public final ArrayList entries;
    /**
     * Path of the last directory that listed successfully; stays empty if the first load fails.
     */
    public String currentPath;
    /**
     * True only when currentPath is exactly /; starts true before any load.
     */
    public boolean isRoot;
    public final Context context;

    public FileListAdapter(Context context, String str) {
        this.context = context;
        this.entries = new ArrayList();
        this.currentPath = "";
        this.isRoot = true;
        File file = new File(str);
        String path = file.getPath();
        Checks.checkNotNullValue(path, "getPath(...)");
        Checks.checkNotNullValue(file.getName(), "getName(...)");
        // path comes from File.getPath, which drops repeated and trailing slashes, so
        // /sdcard//golf/ loads as /sdcard/golf.
        loadDirectory(path);
    }

    @Override
    public final int getItemCount() {
        return this.entries.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerHolder viewHolder, int i) {
        FileViewHolder fileViewHolder = (FileViewHolder) viewHolder;
        ImageButton imageButton = fileViewHolder.iconView;
        View view = fileViewHolder.itemView;
        // The tag goes on linRow, the same view the ClickHandler is attached to.
        view.setTag(Integer.valueOf(i));
        TextView textView = fileViewHolder.titleView;
        ArrayList arrayList = this.entries;
        textView.setText(((FileEntry) arrayList.get(i)).file.getName());
        TextView textView2 = fileViewHolder.subtitleView;
        FileEntry fileEntry = (FileEntry) arrayList.get(i);
        // Calling getClass on a null entry throws NullPointerException here rather than later.
        fileEntry.getClass();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(fileEntry.file.lastModified());
        Context context = fileEntry.context;
        textView2.setText(context.getString(R.string.file_update) + DateUtils.formatDateTime(context, calendar.getTimeInMillis(), 23));
        if (((FileEntry) arrayList.get(i)).file.isDirectory()) {
            // Directories are dimmed to half opacity and never get the database or backup icon.
            textView.setAlpha(0.5f);
            imageButton.setImageResource(R.drawable.ic_folder);
            imageButton.setBackgroundResource(R.drawable.folder_circle_back);
            return;
        }
        textView.setAlpha(1.0f);
        Context context2 = this.context;
        // The database path is checked before the backup path, so a file matching both shows the
        // database icon.
        if (Checks.areEqual(MilaTiaDatabase.getDatabaseFile(context2).getPath(), ((FileEntry) arrayList.get(i)).file.getPath())) {
            imageButton.setImageResource(R.drawable.ic_database);
            imageButton.setBackgroundResource(R.drawable.database_circle_back);
        } else if (Checks.areEqual(DatabaseCopier.getBackupPath(context2), ((FileEntry) arrayList.get(i)).file.getPath())) {
            imageButton.setImageResource(R.drawable.ic_db_backup);
            imageButton.setBackgroundResource(R.drawable.backup_circle_back);
        } else {
            imageButton.setImageResource(R.drawable.ic_file);
            imageButton.setBackgroundResource(R.drawable.file_circle_back);
        }
    }

    @Override
    public final RecyclerHolder onCreateViewHolder(ViewGroup parent) {
        // Inflated with no parent, so the root's layout params are not applied.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_db_file, null);
        inflate.findViewById(R.id.linRow).setOnClickListener(new ClickHandler(this, 22));
        FileViewHolder fileViewHolder = new FileViewHolder(inflate);
        View findViewById = inflate.findViewById(R.id.linRow);
        Checks.checkNotNullValue(findViewById, "findViewById(...)");
        fileViewHolder.itemView = findViewById;
        View findViewById2 = inflate.findViewById(R.id.txtTitle);
        Checks.checkNotNullValue(findViewById2, "findViewById(...)");
        fileViewHolder.titleView = (TextView) findViewById2;
        View findViewById3 = inflate.findViewById(R.id.txtSubTitle);
        Checks.checkNotNullValue(findViewById3, "findViewById(...)");
        fileViewHolder.subtitleView = (TextView) findViewById3;
        View findViewById4 = inflate.findViewById(R.id.imgFile);
        Checks.checkNotNullValue(findViewById4, "findViewById(...)");
        fileViewHolder.iconView = (ImageButton) findViewById4;
        return fileViewHolder;
    }

    /**
     * Lists in two passes. The first marks each entry's kind and counts directories and files; the
     * second copies them into arrays of exactly those sizes. For example, a.txt (file), .cache
     * (hidden) and music (directory) give kinds 2, 0, 1, one slot each, and entries music then
     * a.txt.
     */
    public final void loadDirectory(String str) {
        File[] dirs;
        File[] files;
        ArrayList arrayList = this.entries;
        Context context = this.context;
        try {
            File[] listFiles = new File(str).listFiles();
            // A null listing, as for a path that is not a readable directory, leaves entries,
            // currentPath and isRoot unchanged.
            if (listFiles != null) {
                arrayList.clear();
                str = new File(str).getPath();
                Checks.checkNotNullValue(str, "getPath(...)");
                this.currentPath = str;
                this.isRoot = Checks.areEqual(str, "/");
                // 0 = hidden or other, 1 = directory, 2 = file
                int[] kinds = new int[listFiles.length];
                int length = listFiles.length;
                int i = 0;
                int fileCount = 0;
                int dirCount = 0;
                while (i < length) {
                    kinds[i] = 0;
                    // Hidden entries, and entries that are neither directory nor file, keep kind 0
                    // and are dropped.
                    if (!listFiles[i].isHidden()) {
                        if (listFiles[i].isDirectory()) {
                            dirCount++;
                            kinds[i] = 1;
                        } else if (listFiles[i].isFile()) {
                            fileCount++;
                            kinds[i] = 2;
                        }
                    }
                    i++;
                }
                // An empty group leaves its array null; the second pass writes only to groups it
                // counted, so the null checks there hold.
                files = fileCount != 0 ? new File[fileCount] : null;
                dirs = dirCount != 0 ? new File[dirCount] : null;
                int length2 = listFiles.length;
                int i4 = 0;
                int i5 = 0;
                for (int i6 = 0; i6 < length2; i6++) {
                    if (kinds[i6] != 0) {
                        if (kinds[i6] != 1) {
                            Checks.checkNotNull(files);
                            files[i5] = listFiles[i6];
                            i5++;
                        } else {
                            Checks.checkNotNull(dirs);
                            dirs[i4] = listFiles[i6];
                            i4++;
                        }
                    }
                }
            } else {
                dirs = null;
                files = null;
            }
        } catch (Exception e) {
            e.toString();
            e.getMessage();
            return;
        }
        try {
            if (dirs != null) {
                // File.compareTo orders by path string, case-sensitively on Unix-like systems, so
                // Zeta sorts before alpha.
                Arrays.sort(dirs);
                int length3 = dirs.length;
                for (int i7 = 0; i7 < length3; i7++) {
                    arrayList.add(new FileEntry(context, dirs[i7]));
                }
            }
            if (files != null) {
                Arrays.sort(files);
                int length4 = files.length;
                for (int i8 = 0; i8 < length4; i8++) {
                    arrayList.add(new FileEntry(context, files[i8]));
                }
            }
        } catch (Exception e2) {
            e2.toString();
            e2.getMessage();
        }
    }
}
