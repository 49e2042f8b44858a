/*
 * Finds the largest and smallest DATA_VALUE among round summaries of one summary ID that match the
 * SimCondition, and stores them in the given GraphData as worst and best, so a lower value counts
 * as better.
 */
package com.fenvelor.android.golttona.engin.database.sql;

import android.database.Cursor;

import com.fenvelor.android.golttona.analysis.detail.GraphData;
import com.fenvelor.android.golttona.engin.database.GolttonaDBEngin;
import com.fenvelor.android.golttona.engin.round_data.SimCondition;

/**
 * 標準クラス(ベストとワーストを取得する)
 * <p>
 *
 */
public class GetBestAndWorst extends GolttonaDBEngin
{

	/*
	 * 最大値/最小値を求めます
	 *
	 * @param pobjSimCondition (I) 条件クラス
	 * @param pobjGraphData (IO) 戻り値結果
	 * @param pintSummaryID (I) Summary ID
	 * @param pintSummaryFilterNo (I) 細部Summary ID
	 * @param pintSummaryFilterValue (I) 細部Summary値
	 * @return なし
	 */
	public void execute(SimCondition pobjSimCondition
			, GraphData pobjGraphData
			, int pintSummaryID
			, int pintSummaryFilterNo
			, int pintSummaryFilterValue)
	{
		// カーソル
		Cursor mobjCursor;

		String mstrSQL;
		// The condition must not be null; it is used at once with no check.
		String mstrWhereStatment = pobjSimCondition.getWhereStatment();
		String mstrAnd = (mstrWhereStatment.length() == 0) ? "" : " AND";

		mstrSQL = "SELECT "
				+ "    MAX(B.DATA_VALUE) AS WORST, "
				+ "    MIN(B.DATA_VALUE) AS BEST "
				+ "FROM SEARCH_KEY AS A, "
				+ "ROUND_SUMMARY AS B "
				+ "WHERE " + mstrWhereStatment + mstrAnd
				+ "     A.BOOK_NO<>0 AND A.BOOK_NO=B.BOOK_NO AND "
				+ "    A.PLAYER_ID=B.PLAYER_ID AND "
				+ "    B.SUMMARY_ID=" + pintSummaryID;
		// A negative filter number adds no NINE filter, 999 keeps every row with a nonzero NINE,
		// and any other value matches NINE exactly; for example 2 with a filter value of 4 appends
		// "AND B.NINE=2 AND B.PAR=4".
		if (pintSummaryFilterNo >= 0) {
			// 指定の場合のみ
			if (pintSummaryFilterNo == 999) {
				// NINEが0以外を集計する
				mstrSQL += "    AND B.NINE<>0 ";
			} else {
				// 指定の場合のみ
				mstrSQL += "    AND B.NINE=" + pintSummaryFilterNo + " ";
			}
		}
		if (pintSummaryFilterValue >= 0) {
			mstrSQL += "    AND B.PAR=" + pintSummaryFilterValue + " ";
		}

		// 実行パラメータの取得
		String[] mcolParam = pobjSimCondition.getParam();

		// カーソル
		mobjCursor = moDB.rawQuery(mstrSQL, mcolParam);
		// The aggregate has no GROUP BY, so its single row is read directly.
		mobjCursor.moveToFirst();

		pobjGraphData.setDblBest(mobjCursor.getDouble(mobjCursor.getColumnIndex("BEST")));
		pobjGraphData.setDblWorst(mobjCursor.getDouble(mobjCursor.getColumnIndex("WORST")));

		mobjCursor.close();
		return;
	}
}
