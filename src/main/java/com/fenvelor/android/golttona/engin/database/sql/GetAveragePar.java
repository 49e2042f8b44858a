/*
 * Runs three grouped aggregate queries over SEARCH_KEY joined either with round summaries or with
 * hole and score rows, each filtered by the SimCondition's WHERE fragment and bound parameters and
 * excluding book 0. Each method hands back an open Cursor already on its first row, which the
 * caller must close. Null comes back for a null condition, a query that throws, or an empty
 * result. Rows are keyed by year, by month or by hole position, sorted ascending.
 */
package com.fenvelor.android.golttona.engin.database.sql;

import android.database.Cursor;

import com.fenvelor.android.golttona.engin.database.GolttonaDBEngin;
import com.fenvelor.android.golttona.engin.round_data.SimCondition;

/**
 * 標準クラス(年間平均パーの取得)
 *
 */
public class GetAveragePar extends GolttonaDBEngin
 {

	/**
	 * 年間平均パー
	 *
	 * @return Cursor 結果カーソル
	 */
	public Cursor getAverageParYear(SimCondition pobjSimCondition)
	{
		// パラメータチェック
		if (pobjSimCondition == null) return null;

		// カーソル
		Cursor mobjCursor;

		String mstrSQL;

		String mstrWhereStatment = pobjSimCondition.getWhereStatment();
		// The fragment is joined with AND only when non-empty, so an empty fragment still leaves a
		// valid WHERE starting at the book filter.
		String mstrAnd = (mstrWhereStatment.length() == 0) ? "" : " AND";

		// Takes whole-round summaries only (SUMMARY_ID 0, NINE 0, PAR 0), keyed by the first four
		// characters of PLAY_DATE; VALUE is summed DATA_VALUE over summed TOTAL_PAR, scaled by
		// 72.0.
		mstrSQL = "SELECT "
				+ "    SUBSTR(A.PLAY_DATE,1,4) AS KEY_VALUE, "
				+ "    SUM(TOTAL_PAR) AS TOTAL_PAR, "
				+ "    SUM(B.DATA_VALUE) / SUM(TOTAL_PAR) *72.0 AS VALUE, "
				+ "    COUNT(*) AS ROUNDS "
				+ "FROM SEARCH_KEY AS A, "
				+ "ROUND_SUMMARY AS B "
				+ "WHERE " + mstrWhereStatment + mstrAnd
				+ "     A.BOOK_NO<>0 AND "
				+ "    A.BOOK_NO=B.BOOK_NO AND "
				+ "    A.PLAYER_ID=B.PLAYER_ID AND "
				+ "    B.SUMMARY_ID=0 AND B.NINE=0 AND B.PAR=0 "
				+ "GROUP BY KEY_VALUE ORDER BY KEY_VALUE ASC";

		// 実行パラメータの取得
		String[] mcolParam = pobjSimCondition.getParam();

		try {
			// カーソル
			mobjCursor = moDB.rawQuery(mstrSQL, mcolParam);
		} catch (Exception ex) {
			// エラー発生
			return null;
		}
		mobjCursor.moveToFirst();

		// 対象データなし
		if (mobjCursor.isAfterLast()) {
			// Closed here because null is returned; on success the caller owns the cursor.
			mobjCursor.close();
			return null;
		}

		return mobjCursor;
	}

	/**
	 * 月間平均パー
	 *
	 * @return Cursor 結果カーソル
	 */
	public Cursor getAverageParMonth(SimCondition pobjSimCondition)
	{
		// パラメータチェック
		if (pobjSimCondition == null) return null;

		// カーソル
		Cursor mobjCursor;

		String mstrSQL;

		String mstrWhereStatment = pobjSimCondition.getWhereStatment();
		String mstrAnd = (mstrWhereStatment.length() == 0) ? "" : " AND";

		// Keyed by characters five and six of PLAY_DATE, so the same month from different years
		// falls into one group.
		mstrSQL = "SELECT "
				+ "    SUBSTR(A.PLAY_DATE,5,2) AS KEY_VALUE, "
				+ "    SUM(TOTAL_PAR) AS TOTAL_PAR, "
				+ "    SUM(B.DATA_VALUE) / SUM(TOTAL_PAR) *72.0 AS VALUE, "
				+ "    COUNT(*) AS ROUNDS "
				+ "FROM SEARCH_KEY AS A, "
				+ "ROUND_SUMMARY AS B "
				+ "WHERE " + mstrWhereStatment + mstrAnd
				+ "     A.BOOK_NO<>0 AND "
				+ "    A.BOOK_NO=B.BOOK_NO AND "
				+ "    A.PLAYER_ID=B.PLAYER_ID AND "
				+ "    B.SUMMARY_ID=0 AND B.NINE=0 AND B.PAR=0 "
				+ "GROUP BY KEY_VALUE ORDER BY KEY_VALUE ASC";

		// 実行パラメータの取得
		String[] mcolParam = pobjSimCondition.getParam();

		try {
			// カーソル
			mobjCursor = moDB.rawQuery(mstrSQL, mcolParam);
		} catch (Exception ex) {
			// エラー発生
			return null;
		}
		mobjCursor.moveToFirst();

		// 対象データなし
		if (mobjCursor.isAfterLast()) {
			mobjCursor.close();
			return null;
		}

		return mobjCursor;
	}

	/*
	 * ホール別ストローク数の取得
	 *
	 * @param pobjSimCondition (I) 条件クラス
	 * @return Cursor 結果カーソル
	 */
	public Cursor getStrokePerHole(SimCondition pobjSimCondition)
	{
		// パラメータチェック
		if (pobjSimCondition == null) return null;

		// カーソル
		Cursor mobjCursor;

		String mstrSQL;

		String mstrWhereStatment = pobjSimCondition.getWhereStatment();
		String mstrAnd = (mstrWhereStatment.length() == 0) ? "" : " AND";

		// The key numbers holes across nines: hole 3 of nine 2 gives 3 + (2 - 1) * 9 = 12; VALUE
		// averages score over par per hole, with the score cast to REAL.
		mstrSQL = "SELECT "
				+ "    B.HOLE_ORDER + (B.NINE - 1) * 9 AS KEY_VALUE, "
				+ "    SUM(B.PAR) AS TOTAL_PAR, "
				+ "    AVG(CAST(C.SCORE AS REAL) / B.PAR) AS VALUE "
				+ "FROM "
				+ "    SEARCH_KEY AS A, "
				+ "    HOLE_DATA AS B, "
				+ "    SCORE_DATA AS C "
				+ "WHERE " + mstrWhereStatment + mstrAnd
				+ "     A.BOOK_NO <> 0 AND "
				+ "    A.BOOK_NO = B.BOOK_NO AND "
				+ "    A.BOOK_NO = C.BOOK_NO AND "
				+ "    A.PLAYER_ID = C.PLAYER_ID AND "
				+ "    B.NINE = C.NINE AND "
				+ "    B.HOLE_ORDER = C.HOLE_ORDER "
				+ "GROUP BY B.HOLE_ORDER + (B.NINE - 1) * 9 "
				+ "ORDER BY B.HOLE_ORDER + (B.NINE - 1) * 9 ASC";

		// 実行パラメータの取得
		String[] mcolParam = pobjSimCondition.getParam();

		try {
			// カーソル
			mobjCursor = moDB.rawQuery(mstrSQL, mcolParam);
		} catch (Exception ex) {
			// エラー発生
			return null;
		}
		mobjCursor.moveToFirst();

		// 対象データなし
		if (mobjCursor.isAfterLast()) {
			mobjCursor.close();
			return null;
		}

		return mobjCursor;
	}

}
