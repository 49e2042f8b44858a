/*
 * Copies one score book to another book number, table by table. Each table gets an INSERT ...
 * SELECT that writes the new BOOK_NO and copies the listed columns unchanged. It uses a database
 * handle passed in by the caller and opens no transaction of its own, so whether the copy is
 * all-or-nothing depends on the caller.
 */
package com.fenvelor.android.golttona.engin.database.sql;

import android.database.sqlite.SQLiteDatabase;

/**
 * 標準クラス(スコアブックを別のBookNoへコピーします)
 */
public class CopyRoundData {

    // Table name and its columns other than BOOK_NO (TableCreater / TableBase).
    private static final String[][] TABLES = {
            {"SCORE_BOOK", "PLAY_YEAR, PLAY_MONTH, PLAY_DAY, CLUB_NAME, ADDRESS, ZIP_CODE, PHONE_NO, CAPTION, "
                    + "COMPE_NAME, MEMO, CONDITION_01, CONDITION_02, CONDITION_03, CONDITION_04, CONDITION_05, "
                    + "CONDITION_06, CONDITION_07, CONDITION_08, CONDITION_09, CONDITION_10, "
                    + "HANDYCAP_SYSTEM, MAX_HANDYCAP, HANDYCAP_CUT, NEGATIVE_HANDYCAP"},
            {"HOLE_DATA", "NINE, HOLE_ORDER, HDCP, YRD, PAR, BLIND_HOLE"},
            {"SCORE_DATA", "PLAYER_ID, NINE, HOLE_ORDER, SCORE, PUT, SHOT_ORDER, MEDAL, ADDITIONAL_POINT"},
            {"SEARCH_KEY", "PLAYER_ID, PLAYER_NAME, PLAY_DATE, CLUB_NAME, COMPE_NAME, MEMO"},
            {"ROUND_SUMMARY", "PLAYER_ID, SUMMARY_ID, NINE, PAR, HOLE_CNT, TOTAL_PAR, DATA_VALUE"},
            {"SCORE_DETAIL", "PLAYER_ID, NINE, HOLE_ORDER, SHOT_NO, SHOT_CLUB_NO, SHOT_CLUB_NAME, SHOT_RESULT, "
                    + "CURVE, UP_DOWN, POP_UP, HITPOINT_HR, HITPOINT_RL, WIND_FB, WIND_RL, ROUGH, "
                    + "BUNKER, DOWNHILL, LEFTUP, DIVOT, MEMO"},
            {"MATCH_PLAY", "PLAYER_ID, PARTNER_ID"},
            {"GAME_STYLE_OPTION", "GAME_STYLE, RATE"},
            {"OPPONENTS", "GAME_STYLE, PLAYER_ID, OPPONENT"},
            {"NASSAU", "NINE, GAME_STYLE, POINT"},
            {"STABLEFORD", "SCORE, POINT"},
            {"LASVEGAS", "TEAM_TYPE, FTB"},
            {"OLYMPIC", "MEDAL, POINT"},
            {"COMPETITORS", "GAME_STYLE, PLAYER_ID"},
            {"HALF_DATA", "NINE, USE_TEE_NAME, COURSE_NAME, START_HOLE_NO, START_HOUR, START_MINUTE"},
            {"PLAYER_DATA", "PLAYER_ID, PLAYER_NAME, PLAYER_HDCP"}};

    /**
     * Set by the constructor; this class never opens or closes it.
     */
    protected SQLiteDatabase moDB = null;

    public CopyRoundData(SQLiteDatabase db) {
        moDB = db;
    }

    /*
     * The destination must be empty; the caller deletes it first when needed.
     *
     * @param iSrcBookNo (I) コピー元ブックナンバー
     * @param iDstBookNo (I) コピー先ブックナンバー
     */
    public void execute(int iSrcBookNo, int iDstBookNo) {
        // The order matches the placeholders: the first ? is the new BOOK_NO in the select list,
        // and the second is the source book in the WHERE clause.
        Object[] args = {iDstBookNo, iSrcBookNo};
        // Any column left out of a list is not copied, so these lists must follow the table
        // definitions.
        for (String[] table : TABLES) {
            // For example, copying book 5 to book 0 inserts each book-5 row again with BOOK_NO 0,
            // with every other listed value unchanged.
            moDB.execSQL("INSERT INTO " + table[0] + "(BOOK_NO, " + table[1] + ") "
                    + "SELECT ?, " + table[1] + " FROM " + table[0] + " WHERE BOOK_NO = ?", args);
        }
    }
}
