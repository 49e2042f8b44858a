package com.fenvelor.android.golttona

import android.location.Location

/**
 * ゴルフ場検索条件
 */
class SearchTerm {
	/** 検索種別(0:電話番号 1:郵便番号 2:名称 3:地域 4:現在地)	*/
	var type = 0
	/** 検索文字列			*/
	var value = ""
	/** 現在地(種別4のみ)		*/
	var location: Location? = null
}
