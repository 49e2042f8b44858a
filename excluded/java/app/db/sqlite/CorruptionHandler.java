/*
 * Handles a corruption report from SQLite. It finds the wrapper for the reported database, logs
 * its path and deletes its files. A database that is already closed loses only its main file. For
 * an open one, the attached-database list is read first, the wrapper is closed, and then the file
 * of each attached database is deleted.
 */
package app.db.sqlite;

import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import android.util.Pair;

import java.io.Closeable;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import app.appset.DatabaseFiles;

/* Logs a reported corruption and deletes the affected database files.*/
public final class CorruptionHandler implements DatabaseErrorHandler
{
    public final DatabaseFiles fileDeleter;
    public final SqliteWrapper[] wrappers;
    
    public CorruptionHandler(final DatabaseFiles fileDeleter, final SqliteWrapper[] wrapper) {
        this.fileDeleter = fileDeleter;
        this.wrappers = wrapper;
    }
    
    public final void onCorruption(final SQLiteDatabase dbObj) {
        final SqliteWrapper wr = SqliteHelper.wrap(this.wrappers, dbObj);
    
        Log.e("SupportSQLite", "Corruption reported by sqlite on database: " + ((SQLiteDatabase)wr.target).getPath());
        final SQLiteDatabase db = (SQLiteDatabase)wr.target;
        
        // A closed database cannot list its attached databases, so only its main path is deleted.
        if (!db.isOpen()) {
            DatabaseFiles.deleteDatabaseFile(db.getPath());
            return;
        }
        List attachedDbs = null;
    
        try {
            try {
                // If this fails, attachedDbs stays null and the finally block falls back to the
                // main path.
                attachedDbs = db.getAttachedDbs();
            } catch (SQLiteException e) {
            }
    
            try {
                ((Closeable)wr).close();
            } catch (IOException e) {
            }
        } finally {
            // Deletion runs in finally, so it still happens if close throws an unchecked
            // exception. Each Pair's second field is a file path, and the list includes the main
            // database.
            if (attachedDbs != null) {
                Iterator iterator = attachedDbs.iterator();
    
                while (iterator.hasNext()) {
                    DatabaseFiles.deleteDatabaseFile((String)((Pair)iterator.next()).second);
                }
            } else {
                DatabaseFiles.deleteDatabaseFile(db.getPath());
            }
        }
    }
}
