/*
 * Looks up one value in USER_PROPERTY by name, binding the name as a query parameter.
 */
package com.fenvelor.android.golttona.engin.database.sql;

import android.database.Cursor;

import com.fenvelor.android.golttona.engin.database.GolttonaDBEngin;

/**
 * 標準クラス(プロパティの取得)
 * <p>
 *
 */
public class GetProperty extends GolttonaDBEngin
{

	/*
	 * プロパティの取得
	 *
	 * @param  pstrPropertyName (I) プロパティの種類
	 * @return String プロパティ値
	 */
	public String execute(String pstrPropertyName)
	{
		// カーソル
		Cursor mobjCursor;

		String mstrSQL;

		String mcolParam[] = {pstrPropertyName};
		mstrSQL = "SELECT PROPERTY_VALUE FROM USER_PROPERTY WHERE PROPERTY_NAME=?";

		// カーソル
		mobjCursor = moDB.rawQuery(mstrSQL, mcolParam);

		// A missing property yields an empty string, not null; when several rows share the name
		// only the first is read.
		if (mobjCursor.getCount() == 0)
		{
			// データなし
			mobjCursor.close();
			return "";
		}

		mobjCursor.moveToFirst();

		String mstrValue = mobjCursor.getString(0);

		mobjCursor.close();

		return mstrValue;
	}

}
