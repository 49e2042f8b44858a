/*
 * Keeps on/off opponent flags for up to four player slots, all cleared when the object is built or
 * reset.
 */
package com.fenvelor.android.golttona.engin.round_data;

public class Opponents {
	/**
	 * Fixed at four slots, so a playerIndex outside 0 to 3 throws ArrayIndexOutOfBoundsException.
	 */
	private boolean[] mbOpponents = new boolean[4];
	
	public Opponents() {
		init();
	}
	
	public void init() {
		for ( int iCnt = 0 ; iCnt < mbOpponents.length ; iCnt++ ) {
			mbOpponents[iCnt] = false;
		}
	}
	
	public boolean isOpponent(int playerIndex) {
		return mbOpponents[playerIndex];
	}
	
	public void setOpponent(int playerIndex, boolean opponent) {
		mbOpponents[playerIndex] = opponent;
	}
}
