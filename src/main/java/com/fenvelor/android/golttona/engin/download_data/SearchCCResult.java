package com.fenvelor.android.golttona.engin.download_data;

import com.fenvelor.android.golttona.engin.cc_list.CCListItem;

import java.util.List;

/**
 * CC(カントリークラブ）検索結果
 *
 */
public class SearchCCResult {
	/**
	 * 検索モード
	 */
	public int iMode = 0;

	/**
	 * 最大ページ
	 */
	public int iMaxPage = 0;

	/**
	 * 現在のページ
	 */
	public int iPage = 0;

	/**
	 * １ページの件数
	 */
	public int iLimit = 0;

	/**
	 * トータルレコード件数
	 */
	public int iCount = 0;

	/**
	 * 検索文字列
	 */
	public String sSearchString = "";

	/**
	 * 返信結果
	 */
	public List<CCListItem> items = null;

	/**
	 * エラー文字列(ある時)
	 */
	public String sErr = "";
}
