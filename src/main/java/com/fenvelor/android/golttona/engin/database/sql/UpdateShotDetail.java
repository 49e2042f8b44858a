/*
 * Writes one shot's detail to the SCORE_DETAIL table through the inherited moDB handle. execute
 * first counts rows matching the five-part key (book number, player ID, nine, hole order, shot
 * number). When none exist it inserts the whole record. Otherwise it updates only the single
 * column named by the caller.
 */
package com.fenvelor.android.golttona.engin.database.sql;

import android.content.ContentValues;
import android.database.Cursor;

import com.fenvelor.android.golttona.engin.database.GolttonaDBEngin;
import com.fenvelor.android.golttona.engin.round_data.ShotDetail;
import com.fenvelor.android.utils.LogUtils;

/**
 * {@link ShotDetail}クラスのデータを書き込む
 * 
 */
public class UpdateShotDetail extends GolttonaDBEngin {

	/**
	 * データ更新
	 * @param shotDetail 更新データ
	 * @param pDbItem 更新列名
	 * @param pPItm 更新値
	 */
	public void execute(ShotDetail shotDetail, String pDbItem, String pPItm) {
		//レコード件数取得
		if (countScoreDetail(shotDetail) == 0) {
			//0件の為、インサート
			insertScoreDetail(shotDetail);
		} else {
			//1件以上の為、アップデート
			updateScoreDetail(shotDetail, pDbItem, pPItm);
		}
	}
	
	/**
	 * InsertするSQL
	 * @param shotDetail Shotの詳細
	 */
	public void insertScoreDetail(ShotDetail shotDetail) {
		LogUtils.Message("insertScoreDetail()");

		//フィールド1つ1つに値を設定
		ContentValues klVal = new ContentValues();

		klVal.clear();
		klVal.put("BOOK_NO",			  shotDetail.getBookNo());           // スコアブック通番
		klVal.put("PLAYER_ID",			  shotDetail.getPlayerId());         // プレイヤーＩＤ
		klVal.put("NINE",			  	  shotDetail.getNine());        	 // ９ホールＯＵＴ＝１，ＩＮ＝２
		klVal.put("HOLE_ORDER",		  shotDetail.getHoleOrder());        // ホールの順番
		klVal.put("SHOT_NO",	 		  shotDetail.getShotNo());         // ショット数
		klVal.put("SHOT_CLUB_NO",		  shotDetail.getShotClubNo());     // ショット使用クラブ内部番号
		klVal.put("SHOT_RESULT",		  shotDetail.getShotResult());     // ショット結果
		klVal.put("CURVE",			  	  shotDetail.getCurve());          // 曲がり具合
		klVal.put("UP_DOWN",			  shotDetail.getUpDown());         // アップダウン
		// The boolean is stored as 1 for true and 0 for false, so readers must compare the column
		// against integers; DIVOT below uses the same rule.
		klVal.put("POP_UP",			  	  shotDetail.getPopUp() ? 1 : 0);  // ポップアップ
		klVal.put("HITPOINT_HR",		  shotDetail.getHitpointHiRow());  // 打点上下
		klVal.put("HITPOINT_RL",		  shotDetail.getHitpointRightLeft());// 打点左右
		klVal.put("WIND_FB",			  shotDetail.getWindFrontBack());  // 風の状況(前後)
		klVal.put("WIND_RL",			  shotDetail.getWindRightLeft());  // 風の状況(左右)
		klVal.put("ROUGH",			  	  shotDetail.getRough());          // ラフ
		klVal.put("BUNKER",			  	  shotDetail.getBunker());         // バンカー
		klVal.put("DOWNHILL",			  shotDetail.getDownhill());       // 下り傾斜		
		klVal.put("LEFTUP",			  	  shotDetail.getLeftUp());         // 左足上がり		
		klVal.put("DIVOT",			  	  shotDetail.getDivot() ? 1 : 0);  // ディボット		
		klVal.put("MEMO",			  	  shotDetail.getMemo());           // MEMO		

		// The values map always carries the twenty columns above, so it is never empty and the
		// null-column-hack argument has no effect.
		moDB.insert("SCORE_DETAIL",		// テーブル指定０
				"",				// ヌルコラムハックを指定するパラメータ
				klVal);			// フィールドごとの値を設定したオブジェクト
	}
	
	/**
	 * ショット詳細の件数を取得   存在チェック用
	 * @param shotDetail 検索対象データ
	 * @return 件数
	 */
	public int countScoreDetail(ShotDetail shotDetail) {
		Cursor	lcCsr;	//	カーソル
		int	tiCNT;		//	件数

		// The key values become strings for the selection arguments, and their order must match
		// the five placeholders in the WHERE clause.
		String[] pSel = {""+shotDetail.getBookNo(),""+shotDetail.getPlayerId(),""+shotDetail.getNine(),""+shotDetail.getHoleOrder(),""+shotDetail.getShotNo()};

		lcCsr = moDB.rawQuery(
				"SELECT  COUNT(*) FROM  SCORE_DETAIL "
						+ "WHERE  BOOK_NO=? AND  PLAYER_ID=? AND  NINE=? AND HOLE_ORDER=? AND SHOT_NO=? ",pSel);

		// A COUNT(*) query normally yields exactly one row, so an empty cursor is treated the same
		// as no matching record.
		if (lcCsr.getCount()==0) {
			// データなし
			return 0;
		}

		// The single row holds the count in column 0, and the finally block closes the cursor even
		// if reading the count throws.
		lcCsr.moveToFirst();
		try {
			tiCNT = lcCsr.getInt(0);
		} finally {
			lcCsr.close();
		}
		return tiCNT;
	}

	/**
	 * 1件Update
	 * @param shotDetail 検索対象データ
	 * @param pDbItem 更新列名
	 * @param pPItm 更新値
	 */
	private void updateScoreDetail(ShotDetail shotDetail, String pDbItem, String pPItm) {

		// A column name cannot be bound as a parameter, so pDbItem is joined into the SQL text and
		// must be an actual SCORE_DETAIL column.
		final	String tps = "UPDATE SCORE_DETAIL " 
			+ "SET " + pDbItem + " = ? "// 項目
			+ "WHERE BOOK_NO = ? AND PLAYER_ID = ? AND NINE = ? AND HOLE_ORDER = ? AND SHOT_NO = ?"; // 検索条件
		// The first element binds to the SET placeholder and the next five bind to the WHERE
		// placeholders in key order; the new value is always bound as a string, such as "3".
		String[]	PARM = new String[] { pPItm,""+ shotDetail.getBookNo(), ""
				+ shotDetail.getPlayerId (), ""+ shotDetail.getNine(), ""+ shotDetail.getHoleOrder(), ""+ shotDetail.getShotNo() };

		moDB.execSQL(tps, PARM);
	}
	
}
