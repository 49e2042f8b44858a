/*
 * Fills the caller's list with one GearListItem per GOLF_GEAR row whose DELETE_FRAG is NULL, in
 * LIST_ORDER order. The list is cleared first, so it ends empty when no row qualifies; a null list
 * is ignored.
 */
package com.fenvelor.android.golttona.engin.database.sql;

import android.database.Cursor;

import com.fenvelor.android.golttona.engin.database.GolttonaDBEngin;
import com.fenvelor.android.golttona.engin.round_data.GearListItem;

import java.util.List;

/**
 * 標準クラス(マイクラブのデータを取得)
 * <p>
 *
 */
public class GetClubData extends GolttonaDBEngin
{

	/**
	 * マイクラブのすべてのデータをListViewの形式で取得します
	 *
	 * @param pobjGear ListView用オブジェクト
	 */
	public void execute(List<GearListItem> pobjGear)
	{
		// パラメータチェック
		if (pobjGear == null) return;

		// 初期化
		pobjGear.clear();

		// カーソル
		Cursor mobjCursor;

		String mstrSQL;

		// Columns are read by position below, so reordering this SELECT means changing each getInt
		// and getString index.
		mstrSQL = "SELECT CLUB_NAME, DISTANCE_FROM, DISTANCE_TO, IN_USE, MEMO, SEQ_NO, CLUB_TYPE, LIST_ORDER "
				+ " FROM GOLF_GEAR"
				+ " WHERE DELETE_FRAG IS NULL"
				+ " ORDER BY LIST_ORDER";

		// カーソル
		mobjCursor = moDB.rawQuery(mstrSQL, null);

		// 対象データなし
		if (mobjCursor.getCount() == 0) {
			mobjCursor.close();
			return;
		}

		mobjCursor.moveToFirst();

		do {
			GearListItem mobjList;
			mobjList = new GearListItem(moCon);

			mobjList.setClubType(mobjCursor.getInt(6));
			mobjList.setClubName(mobjCursor.getString(0));
			mobjList.setDistanceFrom(mobjCursor.getInt(1));
			mobjList.setDistanceTo(mobjCursor.getInt(2));
			// Only a stored 1 counts as in use; any other value, including 0, maps to false.
			mobjList.setInuse(mobjCursor.getInt(3) == 1);
			mobjList.setMemo(mobjCursor.getString(4));
			mobjList.setSeqNo(mobjCursor.getInt(5));
			mobjList.setListOrder(mobjCursor.getInt(7));

			// リストの実データ
			pobjGear.add(mobjList);
		} while (!mobjCursor.isLast() && mobjCursor.moveToNext());

		mobjCursor.close();

		return;
	}

}
