package com.fenvelor.android.golttona

/**
 * ホール情報識別パラメータ
 * 
 * @param player	プレイヤー
 * @param halfIndex	ハーフインデックス
 * @param holeIndex ホールインデックス
 * 
 */
class HoleParamator(var player: Int, var halfIndex: Int, var holeIndex: Int ) {
	/** スコアフラグ			*/
	var score= true
}
