/*
 * Hands out compiled SQL statements for one query, reusing a single cached statement while no one
 * else holds it. Subclasses supply the SQL through createQuery, and acquire compiles it on the
 * writable database. release frees the cached slot only when given the cached statement itself.
 * Calls must be made off the main thread, and each acquire that returns the cached statement needs
 * a matching release, or every later caller compiles a new statement.
 */
package database;

import android.database.sqlite.SQLiteDatabase;

import app.db.sqlite.SqliteStatementWrapper;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ReusableStatement {
    public final AppDatabase database;
    public volatile SqliteStatementWrapper cachedStatement;
    /**
     * Claimed with compareAndSet, so two threads cannot both receive the cached statement.
     */
    public final AtomicBoolean inUse = new AtomicBoolean(false);

    public ReusableStatement(AppDatabase appDatabase) {
        this.database = appDatabase;
    }

    public abstract String createQuery();

    public final SqliteStatementWrapper acquire() {
        SqliteStatementWrapper sqliteStatementWrapper;
        this.database.assertNotMainThread();
        // The cached statement is handed out to one caller at a time; others get a fresh one.
        if (this.inUse.compareAndSet(false, true)) {
            // Compiled on the first uncontended acquire and then kept.
            if (this.cachedStatement == null) {
                String createQuery = createQuery();
                AppDatabase appDatabase = this.database;
                appDatabase.assertNotMainThread();
                appDatabase.assertNotSuspendingTransaction();
                this.cachedStatement = new SqliteStatementWrapper(((SQLiteDatabase) appDatabase.openHelper.getWritableDatabase().target).compileStatement(createQuery));
            }
            sqliteStatementWrapper = this.cachedStatement;
        } else {
            String createQuery2 = createQuery();
            AppDatabase appDatabase2 = this.database;
            appDatabase2.assertNotMainThread();
            appDatabase2.assertNotSuspendingTransaction();
            sqliteStatementWrapper = new SqliteStatementWrapper(((SQLiteDatabase) appDatabase2.openHelper.getWritableDatabase().target).compileStatement(createQuery2));
        }
        return sqliteStatementWrapper;
    }

    public final void release(SqliteStatementWrapper statement) {
        if (statement == this.cachedStatement) {
            // Statements from the busy path are never the cached one, so releasing them leaves the
            // flag as it is.
            this.inUse.set(false);
        }
    }
}
