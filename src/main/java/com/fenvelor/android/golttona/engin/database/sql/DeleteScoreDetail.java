/*
 * Removes every SCORE_DETAIL row in every book with one DELETE that has no condition.
 */
package com.fenvelor.android.golttona.engin.database.sql;

import com.fenvelor.android.golttona.engin.database.GolttonaDBEngin;

public class DeleteScoreDetail extends GolttonaDBEngin {

	/**
	 * スコア詳細(全ブック)を削除します。
	 */
	public void execute() {
		moDB.execSQL("DELETE FROM SCORE_DETAIL");
	}
}
