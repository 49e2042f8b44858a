/*
 * Lets a SqlQuery bind its arguments each time SQLite builds a cursor for the query. The compiled
 * query is wrapped as a program-kind wrapper for binding, and a plain SQLiteCursor is returned.
 */
package app.db.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import sqldb.SqlQuery;

/* Binds the query's arguments before each cursor is created.*/
public final class QueryCursorFactory implements SQLiteDatabase.CursorFactory
{
    public final SqlQuery callback;
    
    public QueryCursorFactory(SqlQuery queryCallback) {
        this.callback = queryCallback;
    }
    
    @Override
    public final Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String table, SQLiteQuery query) {
        // Kind 1 makes the wrapper's bind and close calls act on the SQLiteQuery as a program.
        SqliteWrapper wrapper = new SqliteWrapper(query, 1);
        this.callback.bindTo(wrapper);
        return new SQLiteCursor(driver, table, query);
    }
}
