/*
 * Holds one nine-hole half of a course: the tee name, course name, start hole, start time and a
 * list of hole records. The constructor fills the list with nine holes numbered 1 to 9 at par 4
 * and 0 yards, and the totals read those nine entries back. CCData creates two of these and passes
 * its per-half calls to them.
 */
package com.fenvelor.android.golttona.engin.round_data;

import android.content.Context;

import java.util.ArrayList;
import java.util.Locale;

public class CCHalfData {

	private Context moCon = null;
	private String msUseTeeName = "";
	private String msCourseName = "";
	/**
	 * Set from the constructor argument; CCData passes 1 for its first half and 10 for its second.
	 */
	private int miStartHole = 0;
	private int miStarTimeHour = 0;
	private int miStarTimeMinute = 0;
	private ArrayList<HoleData> moHoleData;


	public CCHalfData(Context context, int startHole) {
		super();
		moCon = context;
		msUseTeeName = "";
		msCourseName = "";
		miStartHole = startHole;
		miStarTimeHour = 0;
		miStarTimeMinute = 0;

		moHoleData = new ArrayList<HoleData>();
		// Each hole gets order iCnt + 1, so the orders run from 1 to 9, and par 4 gives a default
		// half par of 36.
		for (int iCnt = 0 ; iCnt < 9 ; iCnt++) {
			HoleData holeData = new HoleData();
			holeData.setOrder(iCnt + 1);
			holeData.setYrd(0);
			holeData.setPar(4);
			moHoleData.add(holeData);
		}
	}

	public String getUseTeeName() {
		return msUseTeeName;
	}

	public void setUseTeeName(String useTeeName) {
		msUseTeeName = useTeeName;
	}

	public String getCourseName() {
		return msCourseName;
	}

	public void setCourseName(String courseName) {
		msCourseName = courseName;
	}

	public int getStartHole() {
		return miStartHole;
	}

	public void setStartHole(int startHole) {
		miStartHole = startHole;
	}

	public int getStarTimeHour() {
		return miStarTimeHour;
	}

	public void setStarTimeHour(int starTimeHour) {
		miStarTimeHour = starTimeHour;
	}

	public int getStarTimeMinute() {
		return miStarTimeMinute;
	}

	public void setStarTimeMinute(int starTimeMinute) {
		miStarTimeMinute = starTimeMinute;
	}

	/**
	 * Returns the list itself rather than a copy, so callers can edit hole records in place.
	 */
	public ArrayList<HoleData> getHoleData() {
		return moHoleData;
	}
	
	/**
	 * Always reads indices 0 to 8, so the list must hold at least nine holes, and any entries past
	 * the ninth are not counted.
	 */
	public int getTotalYrd() {
		int iYrdTotal = 0;
		int iCnt = 0;
		while(iCnt < 9) {
			HoleData holeData = moHoleData.get(iCnt);
			iYrdTotal += holeData.getYrd();
			iCnt++;
		}
		return iYrdTotal;
	}
	
	/**
	 * A total of 0 yields a single space so that empty yardage shows blank; any other total is
	 * locale-grouped, for example 3,250.
	 */
	public String getTotalYrdString() {
		String str = " ";
		int iYrd = getTotalYrd();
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

	public int getTotalPar() {
		int iTotal = 0;
		int iCnt = 0;
		while(iCnt < 9) {
			HoleData holeData = moHoleData.get(iCnt);
			iTotal += holeData.getPar();
			iCnt++;
		}
		return iTotal;
	}
}
