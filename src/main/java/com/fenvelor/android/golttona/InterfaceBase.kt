package com.fenvelor.android.golttona

/**
 * [InterfaceBase]Activity、Fragment共用インターフェース
 * 
 */
interface InterfaceBase {
	/**
	 * アプリメッセージ受信
	 * 
	 * @param msg	メッセージ種別
	 * @param param	引数パラメータ
	 */
	fun recMessage( msg: Int, param: Any? )
}
/*****************************************************************/
/*	Ent Of File													*/
/*****************************************************************/
