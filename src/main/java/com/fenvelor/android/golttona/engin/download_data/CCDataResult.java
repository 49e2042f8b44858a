package com.fenvelor.android.golttona.engin.download_data;

import java.util.ArrayList;

/**
 * ホールデータインポート結果
 *
 */
public class CCDataResult {
	/**
	 * ホール情報
	 */
	public ArrayList<ArrayList<HoleDataResult>> miHoleData = null;

	/**
	 * エラーメッセージ
	 */
	public String sErr = "";
}
