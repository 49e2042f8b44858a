/*
 * Holds a SQL string with typed bind arguments and recycles instances through one static pool
 * shared by all threads. acquire takes the smallest pooled instance with enough capacity or makes
 * a new one. The bind methods fill per-index type and value arrays, bindTo replays them onto a
 * statement, and release returns the instance to the pool. An instance must not be used after
 * release, since acquire can hand it out again.
 */
package database;

import android.database.sqlite.SQLiteProgram;

import app.db.sqlite.SqliteWrapper;
import sqlite.SqlQuery;

import java.io.Closeable;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public final class PooledQuery implements SqlQuery, Closeable {
    /**
     * Keyed by capacity and guarded by synchronizing on the map itself; it holds one instance per
     * capacity, since put replaces an entry with an equal key.
     */
    public static final TreeMap POOL = new TreeMap();
    /**
     * Sized capacity plus 1 so SQLite's one-based bind indexes 1 to capacity fit; slot 0 is
     * unused.
     */
    public final int[] bindTypes;
    public final double[] doubleArgs;
    public final long[] longArgs;
    public final String[] stringArgs;
    public final byte[][] blobArgs;
    public final int capacity;
    public volatile String sql;
    /**
     * Argument count of the current SQL; for a reused instance it can be less than capacity.
     */
    public int argCount;

    public PooledQuery(int maxArgCount) {
        this.capacity = maxArgCount;
        int i = maxArgCount + 1;
        this.bindTypes = new int[i];
        this.longArgs = new long[i];
        this.doubleArgs = new double[i];
        this.stringArgs = new String[i];
        this.blobArgs = new byte[i][];
    }

    public static PooledQuery acquire(String query, int argCount) {
        TreeMap treeMap = POOL;
        synchronized (treeMap) {
            // Reuse the smallest pooled query that can hold argCount arguments.
            Map.Entry<Integer, PooledQuery> ceilingEntry = treeMap.ceilingEntry(Integer.valueOf(argCount));
            if (ceilingEntry != null) {
                Integer key = ceilingEntry.getKey();
                // Removing the entry keeps other acquire calls from getting this instance until it
                // is released; with capacities 2 and 6 pooled, a request for 4 takes the 6.
                treeMap.remove(key);
                PooledQuery query2 = ceilingEntry.getValue();
                query2.sql = query;
                query2.argCount = argCount;
                return query2;
            }
        }
        // Built outside the lock, with capacity exactly argCount.
        PooledQuery query3 = new PooledQuery(argCount);
        query3.sql = query;
        query3.argCount = argCount;
        return query3;
    }

    @Override
    public final String getSql() {
        return this.sql;
    }

    @Override
    public final void bindTo(SqliteWrapper statement) {
        // Bind types: 1 null, 2 long, 3 double, 4 string, 5 blob.
        for (int i = 1; i <= this.argCount; i++) {
            switch (this.bindTypes[i]) {
                case 1:
                    statement.bindNull2(i);
                    break;
                case 2:
                    statement.bindLong2(i, this.longArgs[i]);
                    break;
                case 3:
                    ((SQLiteProgram) statement.target).bindDouble(i, this.doubleArgs[i]);
                    break;
                case 4:
                    statement.bindString2(this.stringArgs[i], i);
                    break;
                case 5:
                    statement.bindBlob2(i, this.blobArgs[i]);
                    break;
            }
        }
    }

    @Override
    public final void close() {
    }

    public final void bindLong(int index, long value) {
        this.bindTypes[index] = 2;
        this.longArgs[index] = value;
    }

    public final void bindNull(int index) {
        this.bindTypes[index] = 1;
    }

    public final void bindString(String value, int index) {
        this.bindTypes[index] = 4;
        this.stringArgs[index] = value;
    }

    public final void release() {
        TreeMap treeMap = POOL;
        synchronized (treeMap) {
            treeMap.put(Integer.valueOf(this.capacity), this);
            // Once the pool grows past 15 entries, drop the largest ones until 10 remain.
            if (treeMap.size() > 15) {
                // With 16 entries, size is 6, so the six largest capacities are removed and 10
                // remain.
                int size = treeMap.size() - 10;
                Iterator it = treeMap.descendingKeySet().iterator();
                while (true) {
                    int i = size - 1;
                    if (size > 0) {
                        it.next();
                        it.remove();
                        size = i;
                    } else {
                        return;
                    }
                }
            }
        }
    }
}
