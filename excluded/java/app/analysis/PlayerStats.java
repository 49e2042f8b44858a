/*
 * Holds one player's aggregate analysis figures: round and hole counts plus several averages.
 * loadFromCursor copies them by column name from the cursor's current row.
 */
package app.analysis;

import android.database.Cursor;

/**
 * One player's row of the analysis query.
 */
public final class PlayerStats {
    public String playerName;
    public long rounds, holes;
    public double roundAverage, putRoundAverage;
    public double f9Average, putF9Average;
    public double b9Average, putB9Average;
    
    /**
     * Reads only the row the caller has already moved the cursor to. A null cursor leaves every
     * field unchanged, so values from an earlier load remain.
     */
    public final void loadFromCursor(final Cursor cursor) {
        if (cursor != null) {
            this.playerName = cursor.getString(cursor.getColumnIndex("PLAYER_NAME"));
            this.rounds = (long)cursor.getLong(cursor.getColumnIndex("ROUNDS"));
            this.holes = (long)cursor.getLong(cursor.getColumnIndex("HOLES"));
            this.roundAverage = (double)cursor.getDouble(cursor.getColumnIndex("ROUND_AVE"));
            this.f9Average = (double)cursor.getDouble(cursor.getColumnIndex("F9_AVE"));
            this.b9Average = (double)cursor.getDouble(cursor.getColumnIndex("B9_AVE"));
            this.putRoundAverage = (double)cursor.getDouble(cursor.getColumnIndex("PUT_ROUND_AVE"));
            this.putF9Average = (double)cursor.getDouble(cursor.getColumnIndex("PUT_F9_AVE"));
            this.putB9Average = (double)cursor.getDouble(cursor.getColumnIndex("PUT_B9_AVE"));
        }
    }
}
