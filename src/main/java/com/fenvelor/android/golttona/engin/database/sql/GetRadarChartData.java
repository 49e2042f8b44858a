/*
 * Builds one radar chart item per player in a SimCondition, each with six axes drawn from round
 * summaries. execute narrows a copy of the condition to one player at a time and calls getSimItem,
 * which fetches summary IDs 0, 2, 1, 3, 5 and 6 in that order and checks the CopulaSync for
 * cancellation after each. Each value is summed data over a summed denominator, turned into a
 * percentage for some IDs, and mapped by getPoint onto a 0 to 10 scale. Cancellation stops the
 * run, leaving items already added in the chart.
 */
package com.fenvelor.android.golttona.engin.database.sql;

import android.database.Cursor;

import com.fenvelor.android.golttona.CopulaSync;
import com.fenvelor.android.golttona.engin.database.GolttonaDBEngin;
import com.fenvelor.android.golttona.engin.round_data.SimCondition;
import com.fenvelor.android.graph.radar.RadarChart;
import com.fenvelor.android.graph.radar.RadarChartItem;
import com.fenvelor.android.utils.LogUtils;
import com.fenvelor.golttonaF.R;

/**
 * 標準クラス(レーダーチャートデータの取得)
 * <p>
 *
 */
public class GetRadarChartData extends GolttonaDBEngin {

	/*
	 * レーダーチャートデータの取得
	 *
	 * @param pobjSimCondition (I) 条件クラス
	 * @param pintLatestRounds (I) 取得する最新数
	 * @param pobjRadarChart (IO) レーダーチャートクラス
	 * @param pobjCopulaSync (I) 同期オブジェクト
	 * @return なし
	 */
	public void execute(SimCondition pobjSimCondition
			, int pintLatestRounds
			, RadarChart pobjRadarChart
			, CopulaSync pobjCopulaSync
	)
	{
		RadarChartItem mobjRadarChartItem;

		// 現在の条件
		SimCondition mobjSimCondition;
		// The copy keeps the caller's condition and its player list unchanged while player names
		// are rewritten below.
		mobjSimCondition = new SimCondition(pobjSimCondition);

		// 条件クラスから選手リストを順番に取得
		for (String mstrPlayerName : mobjSimCondition.getPlayers()) {
			// 選手名のみクリア
			mobjSimCondition.initPlayerName();
			// Clearing then re-adding leaves exactly one player, so the WHERE fragment filters to
			// this player only.
			mobjSimCondition.addPlayerName(mstrPlayerName);

			mobjRadarChartItem = getSimItem(mobjSimCondition
					, mstrPlayerName
					// 取得する回数
					, pintLatestRounds
					, pobjCopulaSync
			);

			// Null comes back only on cancellation, so later players get no item.
			if (mobjRadarChartItem == null) {
				return;
			}

			pobjRadarChart.add(mobjRadarChartItem);
		}
	}

	/*
	 * レーダーチャートの項目を取得する
	 *
	 * @param pobjSimCondition (I) 条件クラス
	 * @param pstrPlayerName (I) 選手名
	 * @param pintLatestRounds (I) 取得する最新数
	 * @param pobjCopulaSync (I) 同期オブジェクト
	 * @return RadarChartItem レーダーチャートの情報
	 */
	private RadarChartItem getSimItem(SimCondition pobjSimCondition
			, String pstrPlayerName
			, int pintLatestRounds
			, CopulaSync pobjCopulaSync
	) {
		// レーダーチャート項目
		RadarChartItem mobjRadarChartItem = new RadarChartItem(pstrPlayerName);

		// キャンセルチェック
		if (pobjCopulaSync != null && pobjCopulaSync.isCancelled()) {
			return null;
		}

		// Each call appends one axis, so this sequence of IDs is the order the axes are added.
		setRadarChartData(pobjSimCondition
				, mobjRadarChartItem
				, 0
				, pintLatestRounds
		);
		// キャンセルチェック
		if (pobjCopulaSync != null && pobjCopulaSync.isCancelled()) {
			return null;
		}

		setRadarChartData(pobjSimCondition
				, mobjRadarChartItem
				, 2
				, pintLatestRounds
		);
		// キャンセルチェック
		if (pobjCopulaSync != null && pobjCopulaSync.isCancelled()) {
			return null;
		}

		setRadarChartData(pobjSimCondition
				, mobjRadarChartItem
				, 1
				, pintLatestRounds
		);
		// キャンセルチェック
		if (pobjCopulaSync != null && pobjCopulaSync.isCancelled()) {
			return null;
		}

		setRadarChartData(pobjSimCondition
				, mobjRadarChartItem
				, 3
				, pintLatestRounds
		);
		// キャンセルチェック
		if (pobjCopulaSync != null && pobjCopulaSync.isCancelled()) {
			return null;
		}

		setRadarChartData(pobjSimCondition
				, mobjRadarChartItem
				, 5
				, pintLatestRounds
		);
		// キャンセルチェック
		if (pobjCopulaSync != null && pobjCopulaSync.isCancelled()) {
			return null;
		}

		setRadarChartData(pobjSimCondition
				, mobjRadarChartItem
				, 6
				, pintLatestRounds
		);
		// キャンセルチェック
		if (pobjCopulaSync != null && pobjCopulaSync.isCancelled()) {
			return null;
		}

		return mobjRadarChartItem;
	}

	/*
	 * レーダーチャートの項目に設定する
	 *
	 * @param pobjSimCondition (I) 条件クラス
	 * @param pobjRadarChartItem (IO) セット先
	 * @param pintSummaryID (I) summaryID
	 * @param pintLatestRounds (I) 取得する最新数
	 * @return なし
	 */
	private void setRadarChartData(SimCondition pobjSimCondition
			, RadarChartItem pobjRadarChartItem
			, int pintSummaryID			// summaryID
			, int pintLatestRounds		// 取得する最新数
	) {
		// The point is computed from the already scaled summary, so for IDs 1, 2, 5 and 6 getPoint
		// receives percentages; a null summary gives a null point.
		Double mdblSummary = getSummary(pobjSimCondition, pintSummaryID, pintLatestRounds);
		Double mdblPoint = getPoint(pintSummaryID, mdblSummary);

		// summaryIDから項目名とり
		String[] mcssItems = moCon.getResources().getStringArray(R.array.summary_name);
		// The label is taken from summary_name at the ID's index, so that array needs an entry at
		// every ID used here, up to 6.
		pobjRadarChartItem.add(mcssItems[pintSummaryID], mdblSummary, mdblPoint);
	}

	/*
	 * 指定されたラウンド数のデータを取得します
	 *
	 * @param pobjSimCondition (I) 条件クラス
	 * @param intSummaryID (I) summary ID
	 * @param pintLatestRounds (I) 取得する最新数
	 * @return Double サマリー結果
	 */
	private Double getSummary(SimCondition pobjSimCondition
			, int intSummaryID
			, int pintLatestRounds
	) {
		Double mdblSummary = getSummaryValue(pobjSimCondition, intSummaryID, pintLatestRounds);

		// 百分率(%)に変換
		if (intSummaryID == 1
				|| intSummaryID == 2
				|| intSummaryID == 5
				|| intSummaryID == 6
				) {
			if (mdblSummary != null) {
				mdblSummary = mdblSummary * 100.0;
			}
		}

		return mdblSummary;
	}

	/**
	 * Returns summed DATA_VALUE over summed denominator for the matching rounds, or null for a
	 * null condition, an unhandled ID, a failing query or no matching round.
	 */
	private Double getSummaryValue(SimCondition pobjSimCondition
			, int intSummaryID
			, int pintLatestRounds
	) {
		// カーソル
		Cursor mobjCursor;

		if (pobjSimCondition == null) return null;

		String mstrSQL;

		String mstrWhereStatment = pobjSimCondition.getWhereStatment();
		String mstrAnd = (mstrWhereStatment.length() == 0) ? "" : " AND";

		// ID 0 divides by TOTAL_PAR and IDs 1, 2, 3, 5 and 6 by HOLE_CNT; any other ID, such as 4,
		// returns null without a query.
		switch (intSummaryID) {
		case 0:
			// 総パー数で割る
			mstrSQL = "    SELECT"
					+ "         COUNT(*) AS ROUNDS,"
					+ "         SUMMARY_ID,"
					+ "         SUM(STROKE) / SUM(VALUE) AS STROKE,"
					+ "         STROKE AS S1,"
					+ "         VALUE AS S2"
					+ "     FROM("
					+ "         SELECT"
					+ "             B.SUMMARY_ID AS SUMMARY_ID," + "             B.DATA_VALUE AS STROKE,"
					+ "             B.TOTAL_PAR AS VALUE ";
			break;
		case 1:
		case 2:
		case 3:
		case 5:
		case 6:
			// ホール数で割る
			mstrSQL = "    SELECT"
					+ "         COUNT(*) AS ROUNDS,"
					+ "         SUMMARY_ID,"
					+ "         SUM(STROKE) / SUM(VALUE) AS STROKE,"
					+ "         STROKE AS S1,"
					+ "         VALUE AS S2"
					+ "     FROM("
					+ "         SELECT"
					+ "             B.SUMMARY_ID AS SUMMARY_ID,"
					+ "             B.DATA_VALUE AS STROKE,"
					+ "             B.HOLE_CNT AS VALUE ";
			break;
		default:
			return null;
		}
		mstrSQL += "        FROM"
				+ "             SEARCH_KEY AS A,"
				+ "             ROUND_SUMMARY AS B " + "        WHERE "
				+ mstrWhereStatment + mstrAnd
				+ "             A.BOOK_NO=B.BOOK_NO AND"
				+ "             A.PLAYER_ID=B.PLAYER_ID AND"
				+ "             B.SUMMARY_ID="
				+ intSummaryID
				+ " AND B.NINE=0 AND B.PAR=0 " + "        ORDER BY"
				+ "             A.PLAY_DATE DESC ";

		// Zero means no limit; 10 keeps the ten newest rounds inside the subquery, before the
		// outer sums run.
		if (pintLatestRounds != 0) {	// 取得する回数
			mstrSQL += ("        LIMIT " + pintLatestRounds + " ");
		}

		mstrSQL += "    ) ";

		// 実行パラメータの取得
		String[] mcolParam = pobjSimCondition.getParam();

		try {
			// カーソル
			mobjCursor = moDB.rawQuery(mstrSQL, mcolParam);
		} catch (Exception e) {
			LogUtils.Message("getRadarChartData(summaryId:"
					+ intSummaryID + ", limit:" + pintLatestRounds +  ") : " + e.getMessage());
			return null;
		}

		try {
			mobjCursor.moveToFirst();

			// 対象データなし
			if (mobjCursor.isAfterLast()) return null;

			// An aggregate without GROUP BY returns one row even when nothing matched, so a zero
			// ROUNDS count marks empty data.
			if (mobjCursor.getInt(mobjCursor.getColumnIndex("ROUNDS")) == 0) return null;

			return mobjCursor.getDouble(mobjCursor.getColumnIndex("STROKE"));
		} finally {
			mobjCursor.close();
		}
	}

	/*
	 * 指定された値からポイントを算出する
	 *
	 * @param intSummaryID (I) summary ID
	 * @param pobjSummary (I) summary 結果
	 * @return Double ポイント
	 */
	public Double getPoint(int intSummaryID,
			Double pobjSummary) {
		// Maps a summary linearly onto 0 to dblPointMax between two bounds and clamps outside
		// them; IDs 0 and 3 score higher for smaller values, the others for larger ones.
		if (pobjSummary == null)
			return null;

		// ポイント最大値
		final double dblPointMax = 10.0;

		double mdblSummary = pobjSummary;

		switch (intSummaryID) {
		case 0:
			// 値が小さいほど高ポイント
			if (mdblSummary < 0.9305555555555556) return dblPointMax;
			if (mdblSummary > 1.5277777777777777) return 0.0;
			// For example 1.2 gives 10 - (1.2 - 0.93056) / 0.059722, about 5.49.
			return dblPointMax - (mdblSummary - 0.9305555555555556) / (0.5972222222222221 / dblPointMax);
		case 1:
			if (mdblSummary < 6.0) return 0.0;
			if (mdblSummary > 67.66) return dblPointMax;
			// For example 36.83 gives (36.83 - 6.0) / 6.166 = 5.0.
			return (mdblSummary - 6.0) / (61.66 / dblPointMax);
		case 2:
			if (mdblSummary < 4.0) return 0.0;
			if (mdblSummary > 87.0) return dblPointMax;
			return (mdblSummary - 4.0) / (83.0 / dblPointMax);
		case 3:
			// 値が小さいほど高ポイント
			if (mdblSummary < 1.6) return dblPointMax;
			if (mdblSummary > 2.2) return 0.0;
			// For example 1.9 gives 10 - 0.3 / 0.06 = 5.0.
			return dblPointMax - (mdblSummary - 1.6) / (0.6000000000000001 / dblPointMax);
		case 5:
			if (mdblSummary < 0.0) return 0.0;
			if (mdblSummary > 79.0) return dblPointMax;
			return (mdblSummary - 0.0) / (79.0 / dblPointMax);
		case 6:
			if (mdblSummary < 0.0) return 0.0;
			if (mdblSummary > 85.0) return dblPointMax;
			return (mdblSummary - 0.0) / (85.0 / dblPointMax);
		default:
			return null;
		}
	}
}
