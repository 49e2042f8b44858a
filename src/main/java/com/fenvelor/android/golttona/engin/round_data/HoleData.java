/*
 * Plain holder for one hole's order, handicap, yardage, par and blind-hole setting, with every
 * field zeroed when the object is built.
 */
package com.fenvelor.android.golttona.engin.round_data;

public class HoleData {
	private int miOrder = 0;
	private int miHDCP = 0;
	private int miYrd = 0;
	private int miPar = 0;
	private int miBlindHole = 0;

	public HoleData() {
		initData();
	}
	
	/**
	 * Resets every field to 0, par included; CCHalfData sets par back to 4 after building each
	 * hole.
	 */
	public void initData() {
		miOrder = 0;
		miHDCP = 0;
		miYrd = 0;
		miPar = 0;
		miBlindHole = 0;
	}

	public void setOrder(int order) {
		miOrder = order;
	}

	public int getOrder() {
		return miOrder;
	}

	public void setHDCP(int hdcp) {
		miHDCP = hdcp;
	}

	public int getHDCP() {
		return miHDCP;
	}

	public void setYrd(int yrd) {
		miYrd = yrd;
	}

	public int getYrd() {
		return miYrd;
	}

	public void setPar(int par) {
		miPar = par;
	}

	public int getPar() {
		return miPar;
	}

	public void setBlindHole(int freezeHole) {
		miBlindHole = freezeHole;
	}

	public int getBlindHole() {
		return miBlindHole;
	}
}
