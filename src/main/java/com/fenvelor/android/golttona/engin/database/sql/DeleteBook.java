package com.fenvelor.android.golttona.engin.database.sql;

import android.database.sqlite.SQLiteDatabase;

/**
 * 標準クラス(スコアブックを削除します)
 */
public class DeleteBook {

    // Every table keyed by BOOK_NO except SCORE_DETAIL, which is handled by the delete flag.
    private static final String[] TABLES = {
            "SCORE_BOOK", "HOLE_DATA", "SCORE_DATA", "SEARCH_KEY", "ROUND_SUMMARY",
            "MATCH_PLAY", "GAME_STYLE_OPTION", "OPPONENTS", "NASSAU", "STABLEFORD",
            "LASVEGAS", "OLYMPIC", "COMPETITORS", "HALF_DATA", "PLAYER_DATA"};

    protected SQLiteDatabase moDB = null;

    public DeleteBook(SQLiteDatabase db) {
        moDB = db;
    }

    /*
     * @param iBookNo (I) ブックナンバー
     * @param fDeleteFrag (I) true: スコア詳細(SCORE_DETAIL)も削除
     */
    public void execute(int iBookNo, boolean fDeleteFrag) {
        Object[] args = {iBookNo};
        for (String table : TABLES) {
            moDB.execSQL("DELETE FROM " + table + " WHERE BOOK_NO = ?", args);
        }
        // Shot details are not part of RoundData, so a plain re-save keeps them.
        if (fDeleteFrag) {
            moDB.execSQL("DELETE FROM SCORE_DETAIL WHERE BOOK_NO = ?", args);
        }
    }
}
