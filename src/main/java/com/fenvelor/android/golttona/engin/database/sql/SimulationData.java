/*
 * Builds the per-player statistics list for the analysis main screen. One query groups SEARCH_KEY
 * rows by player name. It joins the stroke summaries for the round, front nine and back nine, and
 * left-joins the putt summaries. The open cursor is handed to AnalysisParam, then walked once to
 * count the rows and find the lowest and highest nine averages.
 */
package com.fenvelor.android.golttona.engin.database.sql;

import android.database.Cursor;

import com.fenvelor.android.golttona.CopulaSync;
import com.fenvelor.android.golttona.analysis.AnalysisParam;
import com.fenvelor.android.golttona.engin.database.GolttonaDBEngin;
import com.fenvelor.android.golttona.engin.round_data.SimCondition;

/**
 * 標準クラス(統計データを取得します)
 */
public class SimulationData extends GolttonaDBEngin {

	/**
	 * プレーヤー毎の統計一覧を取得します
	 * Averages are ratios of sums per par (stroke) and per hole (putts). The cursor is left open
	 * for the caller; minStroke and maxStroke span every row's F9 and B9 averages.
	 *
	 * @param cond 条件
	 * @param task 非同期タスク
	 * @return AnalysisParam
	 */
	public AnalysisParam getAnalysisMainList(SimCondition cond, CopulaSync task) {
		String sWhere = cond.getWhereStatment();
		// With an empty condition, no AND is left dangling before the join clauses.
		String sAndDelimiter = (sWhere.length() == 0) ? "" : " AND";

		// The stroke summaries use inner joins, so a round counts only if it has all three
		// SUMMARY_ID 0 rows. The putt rows are left-joined and may be missing. Players with the
		// most rounds come first, then those with the latest play date.
		String sSql = "SELECT " +
				" A.PLAYER_NAME AS PLAYER_NAME, " +
				" COUNT(*) AS ROUNDS, " +
				" SUM(B.HOLE_CNT) AS HOLES, " +
				" MAX(A.PLAY_DATE) AS LAST_DATE, " +
				" SUM(B.DATA_VALUE) / SUM(B.TOTAL_PAR) AS ROUND_AVE, " +
				" SUM(C.DATA_VALUE) / SUM(C.TOTAL_PAR) AS F9_AVE, " +
				" SUM(D.DATA_VALUE) / SUM(D.TOTAL_PAR) AS B9_AVE, " +
				" SUM(E.DATA_VALUE) / SUM(E.HOLE_CNT) AS PUT_ROUND_AVE, " +
				" SUM(F.DATA_VALUE) / SUM(F.HOLE_CNT) AS PUT_F9_AVE, " +
				" SUM(G.DATA_VALUE) / SUM(G.HOLE_CNT) AS PUT_B9_AVE " +
				"FROM " +
				" SEARCH_KEY AS A " +
				" LEFT JOIN ROUND_SUMMARY E ON A.BOOK_NO=E.BOOK_NO AND A.PLAYER_ID=E.PLAYER_ID AND E.SUMMARY_ID=3 AND E.NINE=0 AND E.PAR=0 " +
				" LEFT JOIN ROUND_SUMMARY F ON A.BOOK_NO=F.BOOK_NO AND A.PLAYER_ID=F.PLAYER_ID AND F.SUMMARY_ID=3 AND F.NINE=1 AND F.PAR=0 " +
				" LEFT JOIN ROUND_SUMMARY G ON A.BOOK_NO=G.BOOK_NO AND A.PLAYER_ID=G.PLAYER_ID AND G.SUMMARY_ID=3 AND G.NINE=2 AND G.PAR=0, " +
				" ROUND_SUMMARY AS B, " +
				" ROUND_SUMMARY AS C, " +
				" ROUND_SUMMARY AS D " +
				"WHERE " + sWhere + sAndDelimiter + " " +
				"    A.BOOK_NO=B.BOOK_NO AND A.PLAYER_ID=B.PLAYER_ID AND B.SUMMARY_ID=0 AND B.NINE=0 AND B.PAR=0 AND " +
				"    A.BOOK_NO=C.BOOK_NO AND A.PLAYER_ID=C.PLAYER_ID AND C.SUMMARY_ID=0 AND C.NINE=1 AND C.PAR=0 AND " +
				"    A.BOOK_NO=D.BOOK_NO AND A.PLAYER_ID=D.PLAYER_ID AND D.SUMMARY_ID=0 AND D.NINE=2 AND D.PAR=0 " +
				"GROUP BY A.PLAYER_NAME " +
				"ORDER BY ROUNDS DESC, LAST_DATE DESC, A.PLAYER_ID ASC";

		AnalysisParam param = new AnalysisParam();
		Cursor cursor = moDB.rawQuery(sSql, cond.getParam());
		// The cursor is stored before the loop and not closed here. The loop moves its position,
		// so a reader must move it back before reading rows.
		param.setCursor(cursor);

		int iF9 = cursor.getColumnIndex("F9_AVE");
		int iB9 = cursor.getColumnIndex("B9_AVE");
		int iCount = 0;
		// With no rows, both bounds stay 0.0.
		double dMin = 0.0;
		double dMax = 0.0;
		// Counting stops early on cancel; the rows read so far are kept.
		while (cursor.moveToNext() && !task.isCancelled()) {
			double dF9 = cursor.getDouble(iF9);
			double dB9 = cursor.getDouble(iB9);
			// The first row sets both bounds, so the 0.0 start values never enter the range; rows
			// (1.2, 1.4) and (1.1, 1.5) give a minimum of 1.1 and a maximum of 1.5.
			if (iCount == 0) {
				dMin = Math.min(dF9, dB9);
				dMax = Math.max(dF9, dB9);
			} else {
				dMin = Math.min(dMin, Math.min(dF9, dB9));
				dMax = Math.max(dMax, Math.max(dF9, dB9));
			}
			iCount++;
		}
		// This is the number of rows visited, which is fewer than the cursor holds when the task
		// was cancelled.
		param.setCount(iCount);
		param.setMinStroke(dMin);
		param.setMaxStroke(dMax);

		return param;
	}
}
