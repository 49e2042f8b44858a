/*
 * Wraps one File together with a Context so a list row can show it. The first row text is the file
 * name, and the second is a localized label followed by the file's last-modified date and time.
 * Every accessor reads from whichever File was last passed to the constructor or setFile.
 */
package com.fenvelor.android.golttona.engin.save_file;

import android.content.Context;
import android.text.format.DateUtils;

import com.fenvelor.golttonaF.R;

import java.io.File;
import java.util.Calendar;

public class SaveFileListItem {

    private File file = null;
    private Context context = null;

    public SaveFileListItem(Context context, File file) {
        this.context = context;
        this.file = file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getFileName() {
        return file.getName();
    }

    public String getPath() {
        return file.getPath();
    }

    public String getAbsolutePath() {
        return file.getAbsolutePath();
    }

    public boolean isDir() {
        return file.isDirectory();
    }

    public boolean isFile() {
        return file.isFile();
    }

    public String getRow1String() {
        return file.getName();
    }

    public String getRow2String() {
        Calendar date = Calendar.getInstance();
        // File.lastModified returns 0 for a missing file, so the row would then show the epoch
        // date.
        date.setTimeInMillis(file.lastModified());

        return context.getString(R.string.file_update) + getDateStringWithWeekday(context, date);
    }

    private static String getDateStringWithWeekday(Context context, Calendar date) {
        return DateUtils.formatDateTime(context, date.getTimeInMillis(), DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_SHOW_TIME);
    }
}
