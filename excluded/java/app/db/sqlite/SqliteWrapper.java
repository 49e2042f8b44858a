package app.db.sqlite;

import support.SimpleSqlQuery;

import android.database.Cursor;
import android.database.sqlite.SQLiteClosable;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteProgram;

import java.io.Closeable;

import sqldb.SqlQuery;

/**
 * Wraps either a SQLiteDatabase (kind 0) or a SQLiteProgram (any other kind). Each method casts
 * target to the type it needs, so a database call on a program wrapper throws ClassCastException.
 */
public class SqliteWrapper implements Closeable
{
    /**
     * Always passed as the selection args; real arguments are bound by the cursor factory instead.
     */
    public static final String[] NO_ARGS = new String[0];
    public final int kind;                 // 0 = database, 1 = program
    public final SQLiteClosable target;
    
    public SqliteWrapper(final SQLiteClosable db, int kind) {
        this.kind = kind;
        this.target = db;
    }
    
    /** Begins a transaction on the wrapped database.*/
    public void beginTransaction2() {
        ((SQLiteDatabase)this.target).beginTransaction();
    }
    
    /** Bind a byte array value to this statement */
    public void bindBlob2(int index, byte[] value) {
        ((SQLiteProgram)this.target).bindBlob(index, value);
    }
    
    /** Bind a long value to this statement.*/
    public void bindLong2(int index, long value) {
        ((SQLiteProgram)this.target).bindLong(index, value);
    }
    
    public void bindNull2(int index) {
        ((SQLiteProgram)this.target).bindNull(index);
    }
    
    /**Bind a String value to this statement.*/
    public void bindString2(String s, int index) {
        ((SQLiteProgram)this.target).bindString(index, s);
    }
    
    /**End a transaction.*/
    public void endTransaction2() {
        ((SQLiteDatabase)this.target).endTransaction();
    }
    
    @Override
    public final void close() {
        // Only kind 0 is closed as a database; every other value is closed as a program.
        switch (this.kind) {
            case 0:
                ((SQLiteDatabase)this.target).close();
                break;
            default:
                ((SQLiteProgram)this.target).close();
        }
    }
    
    public void execSQL2(String sql) {
        ((SQLiteDatabase)this.target).execSQL(sql);
    }
    
    public Cursor rawQuery(final String sql) {
        return this.query(new SimpleSqlQuery(sql, 2));
    }
    
    /**
     * Runs the provided SQL and returns a cursor over the result set.
     *
     * @param sqlQuery The SQL query.
     * @return A {@link Cursor} object.
     */
    public Cursor query(final SqlQuery sqlQuery) {
        // Selection args stay empty because the factory binds sqlQuery's arguments when the cursor
        // is created.
        return ((SQLiteDatabase)this.target).rawQueryWithFactory(new QueryCursorFactory(sqlQuery), sqlQuery.getSql(), NO_ARGS, null);
    }
    
    public void setTransactionSuccessful2() {
        ((SQLiteDatabase)this.target).setTransactionSuccessful();
    }
}
