package com.fenvelor.android.golttona

import java.io.File

/**
 * ファイル選択画面の選択結果(メッセージ8020)
 */
class SelectedFile {
	/** 呼び出しモード(2001:DB移動 2002:バックアップ先変更)	*/
	var mode = 0
	/** 選択ファイル		*/
	var file: File? = null
}
