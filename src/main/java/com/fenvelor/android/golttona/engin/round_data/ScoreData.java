/*
 * Stores the entry for one hole: strokes, putts, shot order, medal and an extra point value. The
 * reset values are 0 for the score, -1 for putts, 0 for the shot order, -1 for the medal and 0 for
 * the point value. isInitialData checks most of those markers to tell whether anything has been
 * entered.
 */
package com.fenvelor.android.golttona.engin.round_data;

public class ScoreData {
	private int miScore;
	private int miPut;
	private int miShotOrder;
	private int miMedal;							// -1:未設定
	private int miOtherPointValue;

	public ScoreData() {
		init();
	}

	public void init() {
		miScore = 0;
		// -1 is the putt marker for no entry, which the putt totals in PlayerData rely on when
		// they skip holes.
		miPut = -1;
		miShotOrder = 0;
		miMedal = -1;
		miOtherPointValue = 0;
	}
	
	/**
	 * True only when score, putts, shot order and medal all still hold their reset values; the
	 * other point value is not checked, so setting only that field still returns true.
	 */
	public boolean isInitialData() {
		boolean bInitial = false;
		if (miScore != 0) {
			return bInitial;
		}
		if (miPut != -1) {
			return bInitial;
		}
		if (miShotOrder != 0) {
			return bInitial;
		}
		if (miMedal == -1) {
			bInitial = true;
		}
		return bInitial;
	}
	

	public void setScore(int score) {
		miScore = score;
	}

	public int getScore() {
		return miScore;
	}

	public void setPut(int put) {
		miPut = put;
	}

	public int getPut() {
		return miPut;
	}

	public void setShotOrder(int shotOrder) {
		miShotOrder = shotOrder;
	}

	public int getShotOrder() {
		return miShotOrder;
	}

	public void setMedal(int medal) {
		miMedal = medal;
	}

	public int getMedal() {
		return miMedal;
	}

	public void setOtherPointValue(int otherPointValue) {
		miOtherPointValue = otherPointValue;
	}

	public int getOtherPointValue() {
		return miOtherPointValue;
	}
}
