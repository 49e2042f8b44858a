/*
 * Builds a Scorecard2 for one score book by reading the SQLite tables keyed on BOOK_NO and copying
 * their columns into the scorecard, its halves, holes, players and per-hole cells. The SCORE_BOOK
 * row is read first and decides the outcome: without it the method returns null before any other
 * table is queried. The remaining tables are read in a fixed sequence, each through its own cursor
 * that is closed once its rows are copied, and tables with no rows for the book leave the
 * scorecard's defaults. Column positions for the SCORE_BOOK query are looked up on the first
 * successful call and kept in fields that later calls on the same loader reuse.
 */
package app.scorecard.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.gms.internal.ads.a6_2;

import golf.score.HoleFlags;
import golf.score.HoleScore;
import golf.score.MilaTia;
import golf.score.ScoreCell;
import golf.score.Scorecard;
import golf.score.Scorecard2;
import app.work.core.ViewInflater;

import java.util.ArrayList;
import java.util.Iterator;

public final class MilaTiaLoader {

    /**
     * Handed to the Scorecard2 built on each call.
     */
    public final Context context;

    /**
     * Every query in loadMilaTia runs on this database.
     */
    public final SQLiteDatabase database;

    /**
     * Position of this column in the SCORE_BOOK result, -1 until the first book row is read; the
     * index fields below follow the same rule.
     */
    public int playYearIndex = -1;

    public int playMonthIndex = -1;

    public int playDayIndex = -1;

    public int clubNameIndex = -1;

    public int compeNameIndex = -1;

    public int memoIndex = -1;

    public int condition1Index = -1;

    public int condition2Index = -1;

    public int condition3Index = -1;

    public int condition4Index = -1;

    public int condition5Index = -1;

    public int condition6Index = -1;

    public int condition7Index = -1;

    public int condition8Index = -1;

    public int condition9Index = -1;

    public int condition10Index = -1;

    public int handycapSystemIndex = -1;

    public int maxHandycapIndex = -1;

    public int handycapCutIndex = -1;

    public int negativeHandycapIndex = -1;

    /**
     * Set once the column positions are resolved; the SELECT list never changes, so the cached
     * positions stay valid for every later book number.
     */
    public boolean columnsResolved = false;

    public MilaTiaLoader(Context context, SQLiteDatabase database) {
        this.context = context;
        this.database = database;
    }

    /**
     * Returns null when SCORE_BOOK has no row for bookNo; otherwise returns the filled scorecard
     * after every related table has been read.
     */
    public final Scorecard2 loadMilaTia(int bookNo) {
        Scorecard2 scorecard2 = new Scorecard2(this.context);
        String[] args = {ViewInflater.join("", bookNo)};
        SQLiteDatabase db = this.database;
        Cursor bookCursor = db.rawQuery("SELECT  PLAY_YEAR,  PLAY_MONTH,  PLAY_DAY,  CLUB_NAME,  COMPE_NAME,  MEMO,  CONDITION_01,  CONDITION_02,  CONDITION_03,  CONDITION_04,  CONDITION_05,  CONDITION_06,  CONDITION_07,  CONDITION_08,  CONDITION_09,  CONDITION_10,  HANDYCAP_SYSTEM,  MAX_HANDYCAP,  HANDYCAP_CUT,  NEGATIVE_HANDYCAP FROM SCORE_BOOK WHERE BOOK_NO = ?", args);
        // On an empty result moveToFirst leaves the cursor after the last row, so isAfterLast is
        // the no-row test.
        bookCursor.moveToFirst();
        if (bookCursor.isAfterLast()) {
            bookCursor.close();
            return null;
        }
        if (!this.columnsResolved) {
            this.playYearIndex = bookCursor.getColumnIndex("PLAY_YEAR");
            this.playMonthIndex = bookCursor.getColumnIndex("PLAY_MONTH");
            int columnIndex = bookCursor.getColumnIndex("PLAY_DAY");
            this.playDayIndex = columnIndex;
            this.clubNameIndex = bookCursor.getColumnIndex("CLUB_NAME");
            this.compeNameIndex = bookCursor.getColumnIndex("COMPE_NAME");
            this.memoIndex = bookCursor.getColumnIndex("MEMO");
            this.condition1Index = bookCursor.getColumnIndex("CONDITION_01");
            this.condition2Index = bookCursor.getColumnIndex("CONDITION_02");
            this.condition3Index = bookCursor.getColumnIndex("CONDITION_03");
            this.condition4Index = bookCursor.getColumnIndex("CONDITION_04");
            this.condition5Index = bookCursor.getColumnIndex("CONDITION_05");
            this.condition6Index = bookCursor.getColumnIndex("CONDITION_06");
            this.condition7Index = bookCursor.getColumnIndex("CONDITION_07");
            this.condition8Index = bookCursor.getColumnIndex("CONDITION_08");
            this.condition9Index = bookCursor.getColumnIndex("CONDITION_09");
            this.condition10Index = bookCursor.getColumnIndex("CONDITION_10");
            this.handycapSystemIndex = bookCursor.getColumnIndex("HANDYCAP_SYSTEM");
            this.maxHandycapIndex = bookCursor.getColumnIndex("MAX_HANDYCAP");
            this.handycapCutIndex = bookCursor.getColumnIndex("HANDYCAP_CUT");
            this.negativeHandycapIndex = bookCursor.getColumnIndex("NEGATIVE_HANDYCAP");
            this.columnsResolved = true;
        }
        // Out-of-range date parts are ignored and leave the scorecard's own value: a stored year
        // of 0, month of 13 or day of 32 changes nothing.
        int year = bookCursor.getInt(this.playYearIndex);
        if (year >= 1) {
            scorecard2.year = year;
        }
        int month = bookCursor.getInt(this.playMonthIndex);
        if (month >= 1 && month <= 12) {
            scorecard2.month = month;
        }
        int day = bookCursor.getInt(this.playDayIndex);
        if (day >= 1 && day <= 31) {
            scorecard2.day = day;
        }
        scorecard2.event.v = bookCursor.getString(this.clubNameIndex);
        // COMPE_NAME goes to comment and MEMO to summary, both trimmed of surrounding whitespace.
        scorecard2.comment = bookCursor.getString(this.compeNameIndex).trim();
        scorecard2.summary = bookCursor.getString(this.memoIndex).trim();
        // CONDITION_01 through CONDITION_10 fill stablefordPoints slots 0 to 9 in order, so
        // CONDITION_04 lands in slot 3.
        int firstCondition = bookCursor.getInt(this.condition1Index);
        int[] points = scorecard2.stablefordPoints;
        points[0] = firstCondition;
        points[1] = bookCursor.getInt(this.condition2Index);
        scorecard2.stablefordPoints[2] = bookCursor.getInt(this.condition3Index);
        scorecard2.stablefordPoints[3] = bookCursor.getInt(this.condition4Index);
        scorecard2.stablefordPoints[4] = bookCursor.getInt(this.condition5Index);
        scorecard2.stablefordPoints[5] = bookCursor.getInt(this.condition6Index);
        scorecard2.stablefordPoints[6] = bookCursor.getInt(this.condition7Index);
        scorecard2.stablefordPoints[7] = bookCursor.getInt(this.condition8Index);
        scorecard2.stablefordPoints[8] = bookCursor.getInt(this.condition9Index);
        scorecard2.stablefordPoints[9] = bookCursor.getInt(this.condition10Index);
        // The four handicap columns are copied as ints into handicapSettings without range checks.
        scorecard2.handicapSettings.system = bookCursor.getInt(this.handycapSystemIndex);
        scorecard2.handicapSettings.maxHandicap = bookCursor.getInt(this.maxHandycapIndex);
        scorecard2.handicapSettings.handicapCut = bookCursor.getInt(this.handycapCutIndex);
        scorecard2.handicapSettings.negativeHandicap = bookCursor.getInt(this.negativeHandycapIndex);
        bookCursor.close();
        // Rows are sorted by NINE, so halfIndex counts 0, 1, ... in nine order and the nth row
        // writes to list position n; a book with two halves fills positions 0 and 1.
        Cursor halfCursor = db.rawQuery("SELECT   USE_TEE_NAME,   COURSE_NAME,   START_HOLE_NO,   START_HOUR,   START_MINUTE FROM   HALF_DATA WHERE   BOOK_NO = " + bookNo + " ORDER BY   BOOK_NO, NINE", null);
        halfCursor.moveToFirst();
        int halfIndex = 0;
        if (!halfCursor.isAfterLast()) {
            // Each row is handled once: process it, then close and stop on the last row or advance
            // otherwise; most of the tables below use the same loop shape.
            while (true) {
                // The tee name goes to playerName, and START_HOUR and START_MINUTE go to outScore
                // and inScore, of the Scorecard at halfIndex.
                String teeName = halfCursor.getString(0);
                a6_2 event = scorecard2.event;
                ArrayList halves = (ArrayList) event.z;
                ArrayList halves2 = (ArrayList) event.z;
                ((Scorecard) halves.get(halfIndex)).playerName = teeName;
                event.k(halfCursor.getString(1), halfIndex);
                event.l(halfIndex, halfCursor.getInt(2));
                ((Scorecard) halves2.get(halfIndex)).outScore = halfCursor.getInt(3);
                ((Scorecard) halves2.get(halfIndex)).inScore = halfCursor.getInt(4);
                if (halfCursor.isLast()) {
                    halfCursor.close();
                    break;
                } else {
                    halfCursor.moveToNext();
                    halfIndex++;
                }
            }
        } else {
            halfCursor.close();
        }
        // PLAYER_ID selects the player through getPlayer, which then receives the stored name and
        // the handicap read as a double.
        Cursor playerCursor = db.rawQuery("SELECT   PLAYER_ID,   PLAYER_NAME,   PLAYER_HDCP FROM   PLAYER_DATA WHERE   BOOK_NO = " + bookNo + " ", null);
        playerCursor.moveToFirst();
        if (!playerCursor.isAfterLast()) {
            while (true) {
                MilaTia player = scorecard2.getPlayer(playerCursor.getInt(0));
                player.setName(playerCursor.getString(1));
                player.handicapIndex = playerCursor.getDouble(2);
                if (playerCursor.isLast()) {
                    playerCursor.close();
                    break;
                } else {
                    playerCursor.moveToNext();
                }
            }
        } else {
            playerCursor.close();
        }
        // NINE and HOLE_ORDER are stored 1-based and shifted down by one before the lookup, so
        // NINE 2 with HOLE_ORDER 3 is passed as (1, 2), while hole.number keeps the 1-based 3.
        Cursor holeCursor = db.rawQuery("SELECT   NINE,   HOLE_ORDER,   HDCP,   YRD,   PAR,   BLIND_HOLE FROM   HOLE_DATA WHERE   BOOK_NO = " + bookNo + " ", null);
        holeCursor.moveToFirst();
        // A plain while loop over isAfterLast visits each row once and needs no separate
        // empty-result branch.
        while (!holeCursor.isAfterLast()) {
            HoleScore hole = scorecard2.event.g(holeCursor.getInt(0) - 1, holeCursor.getInt(1) - 1);
            hole.number = holeCursor.getInt(1);
            // HDCP, YRD, PAR and BLIND_HOLE are copied into strokes, putts, par and penalty
            // respectively.
            hole.strokes = holeCursor.getInt(2);
            hole.putts = holeCursor.getInt(3);
            hole.par = holeCursor.getInt(4);
            hole.penalty = holeCursor.getInt(5);
            holeCursor.moveToNext();
        }
        holeCursor.close();
        Cursor scoreCursor = db.rawQuery("SELECT   PLAYER_ID,   NINE,   HOLE_ORDER,   SCORE,   PUT,   SHOT_ORDER,   MEDAL,   ADDITIONAL_POINT FROM   SCORE_DATA WHERE   BOOK_NO = " + bookNo, null);
        scoreCursor.moveToFirst();
        while (!scoreCursor.isAfterLast()) {
            // Both positions are made 0-based as for holes; a HOLE_ORDER of 0 or less gives a
            // negative index and the row is skipped, while NINE is used unchecked.
            int nine = scoreCursor.getInt(1) - 1;
            int holeOrder = scoreCursor.getInt(2) - 1;
            if (holeOrder >= 0) {
                ScoreCell cell = scorecard2.getPlayer(scoreCursor.getInt(0)).getCell(nine, holeOrder);
                // SCORE, PUT, SHOT_ORDER and ADDITIONAL_POINT go to strokes, relative, bonus and
                // extra.
                cell.strokes = scoreCursor.getInt(3);
                cell.relative = scoreCursor.getInt(4);
                cell.bonus = scoreCursor.getInt(5);
                // A NULL MEDAL is kept as -1 so it stays distinct from a stored 0.
                if (scoreCursor.isNull(6)) {
                    cell.marker = -1;
                } else {
                    cell.marker = scoreCursor.getInt(6);
                }
                cell.extra = scoreCursor.getInt(7);
            }
            scoreCursor.moveToNext();
        }
        scoreCursor.close();
        Cursor matchCursor = db.rawQuery("SELECT   PLAYER_ID,   PARTNER_ID FROM   MATCH_PLAY WHERE   BOOK_NO = " + bookNo, null);
        matchCursor.moveToFirst();
        if (!matchCursor.isAfterLast()) {
            while (true) {
                // PARTNER_ID is stored in the player's holeCount.
                scorecard2.getPlayer(matchCursor.getInt(0)).holeCount = matchCursor.getInt(1);
                if (matchCursor.isLast()) {
                    matchCursor.close();
                    break;
                } else {
                    matchCursor.moveToNext();
                }
            }
        } else {
            matchCursor.close();
        }
        Cursor styleCursor = db.rawQuery("SELECT   GAME_STYLE,   RATE FROM   GAME_STYLE_OPTION WHERE   BOOK_NO = " + bookNo, null);
        styleCursor.moveToFirst();
        if (!styleCursor.isAfterLast()) {
            while (true) {
                int style = styleCursor.getInt(0);
                float rate = styleCursor.getFloat(1);
                try {
                    // GAME_STYLE indexes styleFactors directly; a style outside the array throws
                    // IndexOutOfBoundsException, which is caught, so that row is dropped and the
                    // loop goes on.
                    scorecard2.styleFactors[style] = rate;
                } catch (IndexOutOfBoundsException ignored) {
                }
                if (styleCursor.isLast()) {
                    styleCursor.close();
                    break;
                } else {
                    styleCursor.moveToNext();
                }
            }
        } else {
            styleCursor.close();
        }
        // Every selected flag of players 0 to 3 is cleared first, so after the OPPONENTS pass only
        // the pairs listed for this book are selected; running this loop after that pass would
        // erase them.
        for (int playerId = 0; playerId < 4; playerId++) {
            Iterator it = scorecard2.getPlayer(playerId).holeFlags.iterator();
            while (it.hasNext()) {
                HoleFlags holeFlags = (HoleFlags) it.next();
                for (int index = 0; index < holeFlags.selected.length; index++) {
                    holeFlags.selected[index] = false;
                }
            }
        }
        Cursor opponentCursor = db.rawQuery("SELECT   GAME_STYLE,   PLAYER_ID,   OPPONENT FROM   OPPONENTS WHERE   BOOK_NO = " + bookNo, null);
        opponentCursor.moveToFirst();
        if (!opponentCursor.isAfterLast()) {
            while (true) {
                // GAME_STYLE picks which holeFlags entry of the player is used, and OPPONENT is
                // the slot set in its selected array.
                int draviLin = opponentCursor.getInt(0);
                int playerId = opponentCursor.getInt(1);
                int opponent = opponentCursor.getInt(2);
                // A row naming the player as its own opponent is skipped, so no player is marked
                // against itself.
                if (opponent != playerId) {
                    scorecard2.getPlayer(playerId).getHoleFlags(draviLin).selected[opponent] = true;
                }
                if (opponentCursor.isLast()) {
                    opponentCursor.close();
                    break;
                } else {
                    opponentCursor.moveToNext();
                }
            }
        } else {
            opponentCursor.close();
        }
        Cursor nassauCursor = db.rawQuery("SELECT   NINE,   GAME_STYLE,   POINT FROM   NASSAU WHERE   BOOK_NO = " + bookNo, null);
        nassauCursor.moveToFirst();
        if (!nassauCursor.isAfterLast()) {
            while (true) {
                // NINE indexes pointModes and pointWeights as stored, without the shift by one
                // used for holes; GAME_STYLE and POINT fill the two arrays at that slot.
                scorecard2.pointModes[nassauCursor.getInt(0)] = nassauCursor.getInt(1);
                int[] weights = scorecard2.pointWeights;
                int nine = nassauCursor.getInt(0);
                weights[nine] = nassauCursor.getInt(2);
                if (nassauCursor.isLast()) {
                    nassauCursor.close();
                    break;
                } else {
                    nassauCursor.moveToNext();
                }
            }
        } else {
            nassauCursor.close();
        }
        Cursor stablefordCursor = db.rawQuery("SELECT   SCORE,   POINT FROM   STABLEFORD WHERE   BOOK_NO = " + bookNo, null);
        stablefordCursor.moveToFirst();
        if (!stablefordCursor.isAfterLast()) {
            while (true) {
                // SCORE minus strokeOffset gives the table slot; for example SCORE 5 with
                // strokeOffset 2 writes slot 3.
                int scoreIndex = stablefordCursor.getInt(0) - scorecard2.strokeOffset;
                int[] table = scorecard2.strokeTable;
                int current = table[scoreIndex];
                int point = stablefordCursor.getInt(1);
                // A POINT equal to the current slot value changes nothing; otherwise the slot
                // takes the new point and enabled records whether it differs from strokeAllowances
                // at that slot, which can also set enabled back to false.
                if (current != point) {
                    table[scoreIndex] = point;
                    // marks entries that differ from the default allowance
                    scorecard2.enabled[scoreIndex] = scorecard2.strokeAllowances[scoreIndex] != point;
                }
                if (stablefordCursor.isLast()) {
                    stablefordCursor.close();
                    break;
                } else {
                    stablefordCursor.moveToNext();
                }
            }
        } else {
            stablefordCursor.close();
        }
        Cursor lasVegasCursor = db.rawQuery("SELECT   TEAM_TYPE,   FTB FROM   LASVEGAS WHERE   BOOK_NO = " + bookNo, null);
        lasVegasCursor.moveToFirst();
        if (!lasVegasCursor.isAfterLast()) {
            // Only the first LASVEGAS row is read; an FTB of 1 sets adjustedScoring and any other
            // value clears it.
            int teamType = lasVegasCursor.getInt(0);
            int ftb = lasVegasCursor.getInt(1);
            scorecard2.selectedStyle = teamType;
            scorecard2.adjustedScoring = ftb == 1;
            lasVegasCursor.close();
        } else {
            lasVegasCursor.close();
        }
        Cursor olympicCursor = db.rawQuery("SELECT   MEDAL,   POINT FROM   OLYMPIC WHERE   BOOK_NO = " + bookNo, null);
        // The try/finally closes the cursor exactly once, whether the loop breaks on the last row
        // or an exception leaves it.
        try {
            olympicCursor.moveToFirst();
            if (!olympicCursor.isAfterLast()) {
                while (true) {
                    // MEDAL is the placePoints slot and POINT its value, with no shift or range
                    // check.
                    scorecard2.placePoints[olympicCursor.getInt(0)] = olympicCursor.getInt(1);
                    if (olympicCursor.isLast()) {
                        break;
                    }
                    olympicCursor.moveToNext();
                }
            }
        } finally {
            olympicCursor.close();
        }
        // Only rows with GAME_STYLE 5 are read, and each player listed there is marked finished.
        Cursor competitorCursor = db.rawQuery("SELECT   PLAYER_ID FROM   COMPETITORS WHERE   BOOK_NO = " + bookNo + " AND   GAME_STYLE = 5", null);
        try {
            competitorCursor.moveToFirst();
            if (!competitorCursor.isAfterLast()) {
                while (true) {
                    scorecard2.getPlayer(competitorCursor.getInt(0)).finished = true;
                    if (competitorCursor.isLast()) {
                        break;
                    }
                    competitorCursor.moveToNext();
                }
            }
            // The scorecard is returned from inside the try, and the finally block still closes
            // this last cursor before the caller receives it.
            return scorecard2;
        } finally {
            competitorCursor.close();
        }
    }
}
