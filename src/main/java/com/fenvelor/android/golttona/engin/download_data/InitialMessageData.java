/*
 * Holds the server's initial message code, package names, URLs and error text.
 */
package com.fenvelor.android.golttona.engin.download_data;

/**
 * 初期のメッセージ情報
 *
 */
public class InitialMessageData {

	public String messageCode = "";
	public String[] packageName = null;
	public String[] url = null;
	public String sErr = "";
}
