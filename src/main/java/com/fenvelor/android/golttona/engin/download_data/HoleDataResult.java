package com.fenvelor.android.golttona.engin.download_data;

/**
 * ホールデータ情報
 *
 */
public class HoleDataResult {
	/**
	 * ホールナンバー
	 */
	public int miHoleNo = 0;

	/**
	 * ハンディキャップ
	 */
	public int miHDCP = 0;

	/**
	 * ヤード
	 */
	public int miYard = 0;

	/**
	 * パー
	 */
	public int miPar = 0;
}
