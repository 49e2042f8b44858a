/*
 * Holds one golf club entry for a gear list and builds its display rows. The fields hold the club
 * type, name, distance range, in-use flag, memo, sequence number, list order and a selection flag,
 * each set and read through its own accessor. The row methods combine these values with string
 * resources taken from the Context given to the constructor.
 */
package com.fenvelor.android.golttona.engin.round_data;

import android.content.Context;

import com.fenvelor.golttonaF.R;

public class GearListItem {
	private Context moCon = null;
	private int miClubType = 0;
	private String msClubName = "";
	private int miDistanceFrom = 0;
	private int miDistanceTo = 0;
	/**
	 * A new item counts as in use until setInuse(false) is called, so row 2's sub-label starts as
	 * the in-use text.
	 */
	private boolean mbInuse = true;
	private String msMemo = "";
	private int miSeqNo = 0;
	private int miListOrder = 0;
	/**
	 * A flag the list can toggle; it does not affect any of the row strings.
	 */
	private boolean mbSelected = false;
	
	public GearListItem(Context context) {
		moCon = context;
	}
	
	public void setSelected(boolean mbSelected) {
		this.mbSelected = mbSelected;
	}

	public boolean isSelected() {
		return mbSelected;
	}

	public void setClubType(int clubType) {
		miClubType = clubType;
	}
	
	public int getClubType() {
		return miClubType;
	}
	
	public void setClubName(String clubName) {
		msClubName = clubName;
	}
	
	public String getClubName() {
		return msClubName;
	}
	
	public void setDistanceFrom(int distanceFrom) {
		miDistanceFrom = distanceFrom;
	}
	
	public int getDistanceFrom() {
		return miDistanceFrom;
	}
	
	public void setDistanceTo(int distanceTo) {
		miDistanceTo = distanceTo;
	}
	
	public int getDistanceTo() {
		return miDistanceTo;
	}
	
	public void setInuse(boolean inuse) {
		mbInuse = inuse;
	}
	
	public boolean getInuse() {
		return mbInuse;
	}
	
	public void setMemo(String memo) {
		msMemo = memo;
	}
	
	public String getMemo() {
		return msMemo;
	}
	
	public void setSeqNo(int seqNo) {
		miSeqNo = seqNo;
	}
	
	public int getSeqNo() {
		return miSeqNo;
	}
	
	public void setListOrder(int listOrder) {
		miListOrder = listOrder;
	}
	
	public int getListOrder() {
		return miListOrder;
	}
	
	// データ行１の表示文字列を取得する
	public String getRow1String() {
		// A range of 150 to 170 gives distance_range + " : 150 " + between + " 170", with no check
		// that the start is below the end.
		return moCon.getString(R.string.distance_range) + " : " + miDistanceFrom + " "
				+ moCon.getString(R.string.between) + " " + miDistanceTo;
	}
	// データ行２の表示文字列を取得する
	public String getRow2String() {
		return msClubName;
	}
	// データ行２の表示文字列（副情報）を取得する
	public String getRow2SubString() {
		// Chooses between the inuse and unused resource strings by looking only at the in-use
		// flag.
		if (mbInuse) {
			return moCon.getString(R.string.inuse);
		} else {
			return moCon.getString(R.string.unused);
		}
	}
	// データ行３の表示文字列を取得する
	public String getRow3String() {
		return msMemo;
	}
}
