/*
 * Holds one golf club's code, zip code, address, phone number and name as strings that start
 * empty, and turns them into three display rows for a list. The first row orders zip code and
 * address by the default locale. Rows one and three may add label text loaded from string
 * resources through the stored Context. The other getters and setters only store or return the raw
 * values.
 */
package com.fenvelor.android.golttona.engin.cc_list;

import android.content.Context;

import com.fenvelor.golttonaF.R;

import java.util.Locale;

public class CCListItem {
	private String msClubCode = "";			// クラブコード
	private String msZipCode = "";			// 郵便番号
	private String msAddress = "";			// 住所
	private String msPhoneNo = "";			// 電話番号
	private String msClubName = "";			// クラブ(コース)名称
	
	/**
	 * Used only to load the zip and phone label resources, so it must be non-null when
	 * getRow3String runs with a phone number, or getRow1String runs in the ja_JP locale with a zip
	 * code.
	 */
	private Context moCon = null;

	///////////////////////////////////////////////////////////////////////////
	//
	//	 ゴルフクラブリストアイテムクラス
	//**************************************************************************
	public CCListItem(Context con) {
		moCon = con;
	}

	///////////////////////////////////////////////////////////////////////////
	//
	//	Setter
	//**************************************************************************
	public void setClubCode(String strCC) {
		msClubCode = strCC;
	}
	
	public String getClubCode() {
		return msClubCode;
	}
	
	public void setZipCode(String strZip) {
		msZipCode = strZip;
	}

	public void setAddress(String strAdd) {
		msAddress = strAdd;		
	}
	
	public void setPhoneNo(String strPhone) {
		msPhoneNo = strPhone;
	}
	
	public void setClubName(String strCC) {
		msClubName = strCC;
	}
	
	///////////////////////////////////////////////////////////////////////////
	//
	//	Getter
	//**************************************************************************
	public String getClubName() {
		return msClubName;
	}
	
	public String getAddress() {
		return msAddress;
	}
	
	public String getZipCode() {
		return msZipCode;
	}
	
	public String getPhoneNo() {
		return msPhoneNo;
	}
	///////////////////////////////////////////////////////////////////////////
	//
	//	GetRow1String
	//**************************************************************************
	public String getRow1String() {
		// Locale.JAPAN is ja_JP and equals needs an exact match, so a plain "ja" locale takes the
		// second branch. With zip "123" and address "X", ja_JP gives label + "123 X" and other
		// locales give "X 123". An empty zip still leaves the separating space at one end.
		if (Locale.JAPAN.equals(Locale.getDefault()))
			return getZipCodeString() + " " + msAddress;
		return msAddress + " " + getZipCodeString();
	}
	
	///////////////////////////////////////////////////////////////////////////
	//
	//	GetRow2String
	//**************************************************************************
	public String getRow2String() {
		return msClubName;
	}
	
	///////////////////////////////////////////////////////////////////////////
	//
	//	GetRow3String
	//**************************************************************************
	public String getRow3String() {
		return getPhoneNoString();
	}
	
	///////////////////////////////////////////////////////////////////////////
	//
	//	GetPhoneNoString
	//**************************************************************************
	private String getPhoneNoString() {
		// An empty number gives an empty row instead of a lone label. The length() call expects
		// the field to be non-null, which holds unless a setter was given null.
		if (msPhoneNo.length() == 0) return "";
		return moCon.getString(R.string.phone_no) + " " + msPhoneNo;
	}

	private String getZipCodeString() {
		// Outside ja_JP the zip code is returned raw, with no label, even when it is empty.
		if (!Locale.JAPAN.equals(Locale.getDefault())) return msZipCode;
		if (msZipCode.length() == 0) return "";
		// The zip label is joined without a space, unlike the phone label.
		return moCon.getString(R.string.zip_code) + msZipCode;
	}

}
