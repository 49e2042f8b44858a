package app.analysis;

import android.database.Cursor;

/**
 * Result of the all-players summary query.
 */
public final class StrokeSummary {
    public Cursor cursor;
    /**
     * The fragment copies both bounds and forwards them to the detail screen.
     */
    public double minStroke, maxStroke;
    public int count;
}
