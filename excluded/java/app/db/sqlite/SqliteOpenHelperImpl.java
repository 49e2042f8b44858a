/*
 * Creates a single SqliteHelper lazily, under one lock, and sends close and database access
 * through it. The write-ahead-logging flag is remembered, so a setting made before the helper
 * exists is applied when it is created.
 */
package app.db.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import java.io.File;

import app.appset.DatabaseFiles;
import sqldb.OpenHelper;

public final class SqliteOpenHelperImpl implements OpenHelper
{
    public final Context context;
    public final String name;
    public final DatabaseFiles errorHandler;
    public final boolean noBackup;
    public SqliteHelper helper;
    /**
     * Guards both helper and writeAheadLogging, so creating the helper and changing the flag
     * cannot interleave.
     */
    public final Object lock;
    public boolean writeAheadLogging;
    
    public SqliteOpenHelperImpl(Context context, String name, DatabaseFiles errorHandler, boolean noBackup)
    {
       this.context = context;
       this.name = name;
       this.errorHandler = errorHandler;
       this.noBackup = noBackup;
       this.lock = new Object();
    }
    
    public final SqliteHelper getOrCreateHelper() {
        SqliteHelper localHelper;
        synchronized (this.lock) {
            if (this.helper == null) {
                final SqliteWrapper[] refHolder = new SqliteWrapper[1];
                // For example, on API 23 or later with a non-null name and noBackup true, the
                // database goes into the no-backup files directory under its absolute path. In
                // every other case the name is passed through as given, including a null name.
                if (Build.VERSION.SDK_INT < 23 || this.name == null || !this.noBackup) {
                    this.helper = new SqliteHelper(this.context, this.name, refHolder, this.errorHandler);
                }
                else {
                    final File noBackupFile = new File(this.context.getNoBackupFilesDir(), this.name);
                    this.helper = new SqliteHelper(this.context, noBackupFile.getAbsolutePath(), refHolder, this.errorHandler);
                }
                this.helper.setWriteAheadLoggingEnabled(this.writeAheadLogging);
            }
            localHelper = this.helper;
        }
        return localHelper;
    }
    
    @Override
    public final void close() {
        // If no helper existed yet, one is created here just to be closed.
        getOrCreateHelper().close();
    }
    
    @Override
    public final SqliteWrapper getWrapper() {
        return getOrCreateHelper().getDatabase();
    }
    
    @Override
    public final void setWriteAheadLoggingEnabled(boolean enabled) {
        synchronized (lock) {
            SQLiteOpenHelper current = this.helper;
            if (current != null) {
                current.setWriteAheadLoggingEnabled(enabled);
            }
    
            // The flag is stored even when no helper exists, for getOrCreateHelper to apply later.
            this.writeAheadLogging = enabled;
        }
    }
}
