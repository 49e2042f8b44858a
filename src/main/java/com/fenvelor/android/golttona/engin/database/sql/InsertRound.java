/*
 * Writes per-player analysis rows into ROUND_SUMMARY through one compiled eight-column insert
 * statement shared with subclasses. openInsertRoundSummaryStatement must be called before any
 * insertRoundSummary, and closeInsertRoundSummaryStatement afterwards. Summary id 6 is computed
 * here from SCORE_DETAIL and HOLE_DATA counts, while any other id takes its hole count, par total
 * and value from RoundData. In both paths the loop index is used as PLAYER_ID, and a player with
 * nothing to count gets no row.
 */
package com.fenvelor.android.golttona.engin.database.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.fenvelor.android.golttona.engin.round_data.RoundData;

public abstract class InsertRound
{
	/**
	 * Database handle used by every query and by the compiled statement; subclasses read it
	 * directly.
	 */
	protected SQLiteDatabase moDB = null;

	public InsertRound(SQLiteDatabase rDB)
	{
		moDB = rDB;
	}

	/**
	 * Stays null until the statement is opened, so an insert before
	 * openInsertRoundSummaryStatement or after closing throws a NullPointerException.
	 */
	private SQLiteStatement insertRoundSummary = null;

	/**
	 * score matters only for ids other than 5 and 6, where it chooses score-based or putt-based
	 * hole counts.
	 */
	protected void insertRoundSummary(RoundData rRoundData, int rBookNo, int rSummaryId, int rNine, int rPar, boolean score)
	{
		//FW　キープ率のみ特別な処理が必要
		if (6 == rSummaryId)
		{
			insertRoundSummaryFairwayKeepRate(rRoundData, rBookNo, rSummaryId, rNine, rPar);
		}
		else
		{
			insertRoundSummaryBase(rRoundData, rBookNo, rSummaryId, rNine, rPar, score);
		}
	}

	/**
	 * Counts, for each player, the first shots with SHOT_RESULT 1. The raw count is stored as
	 * DATA_VALUE next to the hole count and par total.
	 */
	private void insertRoundSummaryFairwayKeepRate(RoundData rRoundData, int rBookNo, int rSummaryId, int rNine, int rPar)
	{
		int lPlayerSize = rRoundData.getPlayerDataCount();

		for (int i = 0; i < lPlayerSize; ++i)
		{
			{
				//ティーショットの記録件数を取得
				String lSql = "SELECT " +
						" COUNT(*)" +
						" FROM " +
						" SCORE_DETAIL" +
						" WHERE " +
						" BOOK_NO = " + rBookNo +
						" AND " +
						" PLAYER_ID = " + i +
						" AND " +
						" SHOT_NO = 1";

				// A player with no recorded tee shot in this book is skipped, so no row is
				// inserted for them.
				Cursor lc = moDB.rawQuery(lSql, null);
				lc.moveToFirst();

				//取得件数が 0 の場合処理を飛ばす
				if (0 == lc.getInt(0))
				{
					lc.close();
					continue;
				}
				lc.close();
			}

			//対象ホール件数、合計パーを取得
			long lHoleCount = 0;
			long lTotalPar = 0;
			{
				// The clause ends in AND so the optional filters can be appended. For example,
				// nine 1 with par 0 gives BOOK_NO = n AND NINE = 1 AND PAR <> 3, which is every
				// hole of the first half except par 3.
				String lSql = "SELECT " +
						" COUNT(*), " +
						" SUM(PAR)" +
						" FROM " +
						" HOLE_DATA" +
						" WHERE " +
						" BOOK_NO = " + rBookNo +
						" AND ";

				if (0 != rNine)
				{
					lSql += " NINE = " + rNine + " AND ";
				}

				if (0 == rPar)
				{
					lSql += " PAR <> 3 ";
				}
				else
				{
					lSql += " PAR = " + rPar + " ";
				}

				Cursor lc = moDB.rawQuery(lSql, null);

				lc.moveToFirst();

				lHoleCount = lc.getInt(0);
				lTotalPar = lc.getInt(1);

				lc.close();
			}

			//各パーの対象ホールでキープ出来た件数
			long lKeepCount = 0;
			{
				// SCORE_DETAIL.HOLE_ORDER is matched to HOLE_DATA.HOLE_ORDER minus one, so a
				// detail row with HOLE_ORDER 0 pairs with hole order 1 of the same nine.
				String lSql = "SELECT " +
						" COUNT(*)" +
						" FROM " +
						" SCORE_DETAIL A, " +
						" HOLE_DATA B" +
						" WHERE " +
						" A.BOOK_NO = " + rBookNo +
						" AND " +
						" A.BOOK_NO = B.BOOK_NO" +
						" AND " +
						" A.PLAYER_ID = " + i +
						" AND " +
						" A.NINE = B.NINE" +
						" AND " +
						" (A.HOLE_ORDER+1) = B.HOLE_ORDER" +
						" AND ";

				if (0 == rPar)
				{
					lSql += " B.PAR <> 3 AND ";
				}
				else
				{
					lSql += " B.PAR = " + rPar + " AND ";
				}

				if (0 != rNine)
				{
					lSql += " A.NINE = " + rNine + " AND ";
				}

				// Only the tee shot (SHOT_NO 1) with result code 1 counts as kept.
				lSql += " A.SHOT_NO=1 AND A.SHOT_RESULT=1";

				Cursor lc = moDB.rawQuery(lSql, null);
				lc.moveToFirst();

				lKeepCount = lc.getInt(0);

				lc.close();
			}

			insertRoundSummary.bindLong(1, rBookNo);    //BOOK_NO
			insertRoundSummary.bindLong(2, i);          //PLAYER_ID
			insertRoundSummary.bindLong(3, rSummaryId); //SUMMARY_ID
			insertRoundSummary.bindLong(4, rNine);      //NINE
			insertRoundSummary.bindLong(5, rPar);       //PAR
			insertRoundSummary.bindLong(6, lHoleCount); //HOLE_CNT
			insertRoundSummary.bindLong(7, lTotalPar);  //TOTAL_PAR

			//分析値
			insertRoundSummary.bindDouble(8, lKeepCount);
			// The statement is rebound for each row and reused for the next one.
			insertRoundSummary.executeInsert();
		}
	}

	/**
	 * Takes both the hole counts and the value from RoundData: recovery holes for id 5, otherwise
	 * score or putt holes. Element 0 of the returned array is bound as HOLE_CNT and element 1 as
	 * TOTAL_PAR.
	 */
	private void insertRoundSummaryBase(RoundData rRoundData, int rBookNo, int rSummaryId, int rNine, int rPar, boolean score)
	{
		int lPlayerSize = rRoundData.getPlayerDataCount();

		for (int i = 0; i < lPlayerSize; ++i)
		{
			//対象ホールの総数を取得
			long[] lHolePar;

			//リカバリー率を記録する場合対象ホールが異なる
			if (5 == rSummaryId)
			{
				lHolePar = rRoundData.getRecoveryRateHoleCount(i, rNine, rPar);
			}
			else
			{
				if (score)
				{
					lHolePar = rRoundData.getScoreHoleCount(i, rNine, rPar);
				}
				else
				{
					lHolePar = rRoundData.getPutHoleCount(i, rNine, rPar);
				}
			}

			//対象ホールが一件も無いか？
			if (0 == lHolePar[0])
			{
				// Zero eligible holes means no row at all, not a row with a zero value.
				continue;
			}

			//分析値を取得
			double ld = rRoundData.getAnalysisValue(i, rSummaryId, rNine, rPar);

			insertRoundSummary.bindLong(1, rBookNo);    //BOOK_NO
			insertRoundSummary.bindLong(2, i);          //PLAYER_ID
			insertRoundSummary.bindLong(3, rSummaryId); //SUMMARY_ID
			insertRoundSummary.bindLong(4, rNine);      //NINE
			insertRoundSummary.bindLong(5, rPar);       //PAR
			insertRoundSummary.bindLong(6, lHolePar[0]);//HOLE_CNT
			insertRoundSummary.bindLong(7, lHolePar[1]);//TOTAL_PAR

			//分析値
			insertRoundSummary.bindDouble(8, ld);
			insertRoundSummary.executeInsert();
		}
	}

	protected void openInsertRoundSummaryStatement()
	{
		String lSql = "INSERT INTO ROUND_SUMMARY" +
				"(" +
				" BOOK_NO, " +
				" PLAYER_ID, " +
				" SUMMARY_ID, " +
				" NINE, " +
				" PAR, " +
				" HOLE_CNT, " +
				" TOTAL_PAR, " +
				" DATA_VALUE " +
				")VALUES(?, ?, ?, ?, ?, ?, ?, ?)";
		// Compiled once and reused by every insert until closeInsertRoundSummaryStatement is
		// called.
		insertRoundSummary = moDB.compileStatement(lSql);
	}

	protected void closeInsertRoundSummaryStatement()
	{
		insertRoundSummary.close();
		// Once the field is null, openInsertRoundSummaryStatement must be called again before any
		// further insert.
		insertRoundSummary = null;
	}
}
