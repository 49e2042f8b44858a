/*
 * Wraps a compiled statement as a program-kind wrapper, so the inherited bind and close methods
 * apply, and runs it as an update or delete.
 */
package app.db.sqlite;

import android.database.sqlite.SQLiteStatement;

public final class SqliteStatementWrapper extends SqliteWrapper
{
    public final SQLiteStatement statement;
    
    public SqliteStatementWrapper(final SQLiteStatement delegate) {
        super(delegate, 1);
        this.statement = delegate;
    }
    
    public final void executeUpdate() {
        this.statement.executeUpdateDelete();
    }
}
