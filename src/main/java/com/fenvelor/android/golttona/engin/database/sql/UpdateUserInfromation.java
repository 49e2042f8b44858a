package com.fenvelor.android.golttona.engin.database.sql;

import android.database.sqlite.SQLiteStatement;

import com.fenvelor.android.golttona.engin.database.GolttonaDBEngin;

/**
 * ユーザ情報の更新
 * 
 */
public class UpdateUserInfromation extends GolttonaDBEngin {
	
	/**
	 * スコアブックのプレイヤー名とハンデを更新する
	 * @param bookNo スコアブック番号
	 * @param userIndex 更新するユーザのインデックス
	 * @param userName ユーザ名
	 * @param userHdcp ユーザハンデ
	 * @param userCntry 未使用
	 */
	public void execute(int bookNo, int userIndex, String userName, double userHdcp, int userCntry) {

		int i = userIndex + 1;
		String tps = "UPDATE SCORE_BOOK"
				+ " SET  PLAYER_NAME_"
				+ i
				+ " = ?"
				+ ",  PLAYER_HDCP_"
				+ i
				+ " = ?"
				+ " WHERE  BOOK_NO = ?";

		SQLiteStatement memento = moDB.compileStatement(tps);
		try {
			memento.bindString(1, userName); // プレイヤー名前
			memento.bindDouble(2, userHdcp); // HDCP
			memento.bindLong(3, bookNo); // スコアブック通番
			memento.executeUpdateDelete();

		} finally {
			memento.close();
		}
	}
}
