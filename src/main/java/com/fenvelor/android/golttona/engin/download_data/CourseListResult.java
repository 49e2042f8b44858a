package com.fenvelor.android.golttona.engin.download_data;

import java.io.Serializable;

/**
 * コース情報結果
 *
 */
public class CourseListResult implements Serializable {

	/**
	 * コースナンバー
	 */
	public String[] msCouseID = null;

	/**
	 * コース名
	 */
	public String[] msCouseName = null;

	/**
	 * 開始位置
	 */
	public int[]    msStartHoleNo = null;

	/**
	 * ティーナンバー
	 */
	public String[][] msTeeID = null;

	/**
	 * ティー名称
	 */
	public String[][] msTeeName = null;

	/**
	 * ホールコード
	 */
	public String[][] msHoles = null;

	/**
	 * ホール距離
	 */
	public String[][] msYards = null;

	/**
	 * ホールパー
	 */
	public String[][] msPars = null;

	/**
	 * エラーメッセージ
	 */
	public String sErr = "";
}
