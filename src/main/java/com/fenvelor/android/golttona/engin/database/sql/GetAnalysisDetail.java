/*
 * Aggregates analysis figures for the rounds a SimCondition selects, and needs an open database.
 * getSummaryMatrix turns sums from ROUND_SUMMARY into averages and rates, indexed by kind, par and
 * nine. getScoreCount counts holes by score relative to par. Both add the condition's WHERE text
 * and bind its parameters.
 */
package com.fenvelor.android.golttona.engin.database.sql;

import android.database.Cursor;

import com.fenvelor.android.golttona.engin.database.GolttonaDBEngin;
import com.fenvelor.android.golttona.engin.round_data.SimCondition;

/**
 * 標準クラス(分析詳細の集計を取得します)
 */
public class GetAnalysisDetail extends GolttonaDBEngin {

	/** 集計種別(0..5)のSUMMARY_ID: スコア, パーオン, パーセーブ, パット, リカバリー, FWキープ */
	private static final int[] SUMMARY_IDS = {0, 1, 2, 3, 5, 6};

	/**
	 * 集計表 [種別 0..5][合計, パー3, パー4, パー5][F9, B9, 合計]
	 * Kind 0 is strokes per par, kind 3 putts per hole, the others percent of holes; -1 = no data.
	 */
	public double[][][] getSummaryMatrix(SimCondition cond) {
		double[][][] ret = new double[SUMMARY_IDS.length][4][3];
		for (double[][] kind : ret) {
			for (double[] par : kind) {
				// Every cell starts at -1, so a cell with no rows, or with a zero base, keeps -1.
				java.util.Arrays.fill(par, -1.0);
			}
		}
		String sWhere = cond.getWhereStatment();
		// With an empty condition, no AND is left dangling before the join clauses.
		String sAnd = (sWhere.length() == 0) ? "" : " AND";
		String sSql = "SELECT B.SUMMARY_ID, B.PAR, B.NINE, SUM(B.DATA_VALUE), SUM(B.TOTAL_PAR), SUM(B.HOLE_CNT) " +
				"FROM SEARCH_KEY AS A, ROUND_SUMMARY AS B " +
				"WHERE " + sWhere + sAnd +
				" A.BOOK_NO=B.BOOK_NO AND A.PLAYER_ID=B.PLAYER_ID AND B.SUMMARY_ID<>4 " +
				"GROUP BY B.SUMMARY_ID, B.PAR, B.NINE";
		Cursor c = moDB.rawQuery(sSql, cond.getParam());
		try {
			while (c.moveToNext()) {
				int iKind = java.util.Arrays.binarySearch(SUMMARY_IDS, c.getInt(0));
				// PAR 0 is the all-par total and goes to index 0; par 3 to 5 go to indexes 1 to 3,
				// so par 4 goes to 2. Other values fail the range check below.
				int iPar = (c.getInt(1) == 0) ? 0 : c.getInt(1) - 2;
				// NINE 0 is the whole round and goes to index 2; NINE 1 goes to 0 and NINE 2 goes
				// to 1.
				int iNine = (c.getInt(2) == 0) ? 2 : c.getInt(2) - 1;
				if (iKind < 0 || iPar < 0 || iPar > 3 || iNine > 2) continue;
				// Kind 0 divides by summed par and the other kinds by summed hole count; for
				// example, 90 strokes over a total par of 72 gives 1.25.
				double dBase = (iKind == 0) ? c.getDouble(4) : c.getDouble(5);
				if (dBase <= 0) continue;
				double dValue = c.getDouble(3) / dBase;
				// Rate kinds become percentages: 9 of 18 holes gives 50.0.
				ret[iKind][iPar][iNine] = (iKind == 0 || iKind == 3) ? dValue : dValue * 100.0;
			}
		} finally {
			c.close();
		}
		return ret;
	}

	/**
	 * スコア名別のホール数 [アルバトロス..トリプルボギー(以上)][F9, B9, 合計, パー3, パー4, パー5]
	 */
	public int[][] getScoreCount(SimCondition cond, int iRows) {
		int[][] ret = new int[iRows][6];
		String sWhere = cond.getWhereStatment();
		String sAnd = (sWhere.length() == 0) ? "" : " AND";
		String sSql = "SELECT C.NINE, B.PAR, C.SCORE - B.PAR, COUNT(*) " +
				"FROM SEARCH_KEY AS A, HOLE_DATA AS B, SCORE_DATA AS C " +
				"WHERE " + sWhere + sAnd +
				" A.BOOK_NO=C.BOOK_NO AND A.PLAYER_ID=C.PLAYER_ID AND C.SCORE>0 AND " +
				" B.BOOK_NO=C.BOOK_NO AND B.NINE=C.NINE AND B.HOLE_ORDER=C.HOLE_ORDER " +
				"GROUP BY C.NINE, B.PAR, C.SCORE - B.PAR";
		Cursor c = moDB.rawQuery(sSql, cond.getParam());
		try {
			while (c.moveToNext()) {
				// Row 0 is albatross (-3); anything beyond the last row counts there.
				int iRow = Math.max(0, Math.min(iRows - 1, c.getInt(2) + 3));
				int iCount = c.getInt(3);
				// NINE 1 and 2 fill columns 0 and 1, every row adds to column 2, and par 3 to 5
				// fill columns 3 to 5 by par value. For example, a bogey on a par 4 goes to row 4,
				// column 4.
				if (c.getInt(0) == 1 || c.getInt(0) == 2) ret[iRow][c.getInt(0) - 1] += iCount;
				ret[iRow][2] += iCount;
				if (c.getInt(1) >= 3 && c.getInt(1) <= 5) ret[iRow][c.getInt(1)] += iCount;
			}
		} finally {
			c.close();
		}
		return ret;
	}
}
