/*
 * Describes a golf course as two halves of nine holes each, along with the course name, address,
 * zip code and phone number. Any method taking a half index looks up that CCHalfData in the list
 * and passes the call to it, and the course-wide totals add up the results of both halves. The
 * course name starts from a string resource, and the Context is also passed to each half it
 * creates.
 */
package com.fenvelor.android.golttona.engin.round_data;

import android.content.Context;

import com.fenvelor.golttonaF.R;

import java.util.ArrayList;
import java.util.Locale;

public class CCData {

	private Context moCon = null;
	private String msCCName = "";
	private String msAddress = "";
	private String msZipCode = "";
	private String msPhoneNo = "";
	/**
	 * Index 0 is the half created with start hole 1 and index 1 the half created with start hole
	 * 10; any other index makes ArrayList.get throw IndexOutOfBoundsException.
	 */
	private ArrayList<CCHalfData> halfData;
	
	
	public CCData(Context con) {
		moCon = con;
		msCCName = moCon.getString(R.string.init_cc_name);
		msAddress = "";
		msZipCode = "";
		msPhoneNo = "";
		// Builds a new list in every constructor call, so the half data is never shared between
		// CCData instances.
		halfData = new ArrayList<CCHalfData>();
		halfData.add(new CCHalfData(moCon, 1));
		halfData.add(new CCHalfData(moCon, 10));
	}
	
	public String getCCName() {
		return msCCName;
	}

	public void setCCName(String name) {
		msCCName = name;
	}

	public String getAddress() {
		return msAddress;
	}

	public void setAddress(String address) {
		msAddress = address;
	}

	public String getZipCode() {
		return msZipCode;
	}

	public void setZipCode(String zipCode) {
		msZipCode = zipCode;
	}

	public String getPhoneNo() {
		return msPhoneNo;
	}

	public void setPhoneNo(String phoneNo) {
		msPhoneNo = phoneNo;
	}
	
	public String getUseTeeName(int halfIndex) {
		return halfData.get(halfIndex).getUseTeeName();
	}

	public void setUseTeeName(int halfIndex, String useTeeName) {
		halfData.get(halfIndex).setUseTeeName(useTeeName);
	}
	
	public String getCourseName(int halfIndex) {
		return halfData.get(halfIndex).getCourseName();
	}
	
	public void setCourseName(int halfIndex, String courseName) {
		halfData.get(halfIndex).setCourseName(courseName);
	}
	
	public int getStartHole(int halfIndex) {
		return halfData.get(halfIndex).getStartHole();
	}

	public void setStartHole(int halfIndex, int startHole) {
		halfData.get(halfIndex).setStartHole(startHole);
	}

	public int getStarTimeHour(int halfIndex) {
		return halfData.get(halfIndex).getStarTimeHour();
	}

	public void setStarTimeHour(int halfIndex,int starTimeHour) {
		halfData.get(halfIndex).setStarTimeHour(starTimeHour);
	}

	public int getStarTimeMinute(int halfIndex) {
		return halfData.get(halfIndex).getStarTimeMinute();
	}

	public void setStarTimeMinute(int halfIndex, int starTimeMinute) {
		halfData.get(halfIndex).setStarTimeMinute(starTimeMinute);
	}
	
	/**
	 * Adds the list sizes of both halves, which gives 18 for a freshly built course.
	 */
	public int getHoleCount() {
		int iCnt = 0;
		for (CCHalfData hfData : halfData) {
			iCnt += hfData.getHoleData().size();
		}
		return iCnt;
	}
	
	public int getHalfCount() {
		return halfData.size();
	}
	
	public int getHoleCount(int halfIdx) {
		return halfData.get(halfIdx).getHoleData().size();
	}
	
	public HoleData getHoleData(int halfIndex, int holeIndex) {
		// Returns the live HoleData object, so changes a caller makes through it show up directly
		// in the course totals.
		return halfData.get(halfIndex).getHoleData().get(holeIndex);
	}
	

	public int getTotalYrd(int halfIndex) {
		return halfData.get(halfIndex).getTotalYrd();
	}
	
	/**
	 * Returns a single space instead of "0" when no yardage is entered, so a blank cell shows in
	 * place of a zero; for example, 6,512 yards prints as "6,512".
	 */
	public String getTotalYrdString() {
		String str = " ";
		int iYrd = getTotalYrd();
		if (iYrd != 0) {
			str = getIntValue(iYrd);
		}
		return str;
	}
	
	public String getTotalYrdString(int halfIndex) {
		String str = " ";
		int iYrd = getTotalYrd(halfIndex);
		if (iYrd != 0) {
			str = getIntValue(iYrd);
		}
		return str;
	}
	
	/*
	 * 値表示域（整数値）のフォーマットを取得する
	 */
	private String getIntValue(int iVal) {						
		String format = "%,d";
		return String.format(Locale.getDefault()
				, format, iVal);
	}

	/**
	 * Sums the yardage of each half; with every hole at its default of 0 yards the total is 0.
	 */
	public int getTotalYrd() {
		int iYrdTotal = 0;
		for (CCHalfData hfData : halfData) {
			iYrdTotal += hfData.getTotalYrd();
		}
		return iYrdTotal;
	}
	
	public int getTotalPar(int halfIndex) {
		return halfData.get(halfIndex).getTotalPar();
	}
	
	/**
	 * With the default par of 4 on all eighteen holes this gives 72.
	 */
	public int getTotalPar() {
		int iTotal = 0;
		for (CCHalfData hfData : halfData) {
			iTotal += hfData.getTotalPar();
		}
		return iTotal;
	}
}
