/*
 * Rebuilds the caller's list with one GearListItem per GOLF_GEAR row whose IN_USE is 1 and
 * DELETE_FRAG is NULL, ordered by LIST_ORDER. A null list is ignored, and an empty result leaves
 * the list cleared.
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
public class GetInuseClubData extends GolttonaDBEngin
{

	/*
	 * 有効なマイクラブのみ取得します
	 *
	 * @param pobjGear ListView用オブジェクト
	 * @return なし
	 */
	public void execute(List<GearListItem> pobjGear) {
		// パラメータチェック
		if (pobjGear == null) return;

		// 初期化
		pobjGear.clear();

		// カーソル
		Cursor mobjCursor;

		String mstrSQL;

		// LIST_ORDER is used only for sorting and is not selected, so items built here get no
		// setListOrder call; columns are read by position, so index 6 is CLUB_TYPE.
		mstrSQL = "SELECT CLUB_NAME, DISTANCE_FROM, DISTANCE_TO, IN_USE, MEMO, SEQ_NO, CLUB_TYPE "
				+ " FROM GOLF_GEAR"
				+ " WHERE IN_USE=1"
				+ " AND DELETE_FRAG IS NULL"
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
			mobjList.setInuse(mobjCursor.getInt(3) == 1);
			mobjList.setMemo(mobjCursor.getString(4));
			mobjList.setSeqNo(mobjCursor.getInt(5));

			// リストの実データ
			pobjGear.add(mobjList);
		} while (!mobjCursor.isLast() && mobjCursor.moveToNext());

		mobjCursor.close();

		return;
	}

}
