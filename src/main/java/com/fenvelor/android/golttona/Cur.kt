package com.fenvelor.android.golttona

/**
 * スコアカードのカーソル位置
 *
 * @param playerIdx	プレイヤーインデックス
 * @param nineIdx	ハーフインデックス
 * @param holeIdx	ホールインデックス
 */
class Cur(var playerIdx: Int, var nineIdx: Int, var holeIdx: Int)
