/*
 * Stores the handicap settings of a round, namely the system number, maximum handicap, handicap
 * cut and negative-handicap setting, all as plain integers. It also loads the array of short
 * system names from resources once, when it is built, and turns the system number into one of
 * those names.
 */
package com.fenvelor.android.golttona.engin.round_data;

import android.content.Context;

import com.fenvelor.golttonaF.R;

public class HandycapSystem {
	Context moCon;
	private int miHandycapSystem = 0;								// ハンディキャップシステム
	private int miMaxHandycap = 0;									// マックスハンディキャップ
	private int miHandycapCut = 0;									// ハンディキャップカット
	private String[] msShortName = null;							// ハンディシステム名略称
	private int miNegativeHdcp = 0;									// マイナスハンデ対応
	
	/**
	 * Package-private, so only classes in this package can create it; the name array is loaded
	 * here because the Context is available at this point.
	 */
	HandycapSystem(Context context) {
		moCon = context;
		miHandycapSystem = 0;
		miMaxHandycap = 0;
		miHandycapCut = 0;
		miNegativeHdcp = 0;
		msShortName = moCon.getResources().getStringArray(R.array.array_hdcp_short_name);   // ハンディシステム名略称
	}
	
	public void setHandycapSystem(int handycapSystem) {
		miHandycapSystem = handycapSystem;
	}

	public int getHandycapSystem() {
		return miHandycapSystem;
	}

	public void setMaxHandycap(int maxHandycap) {
		miMaxHandycap = maxHandycap;
	}

	public int getMaxHandycap() {
		return miMaxHandycap;
	}

	public void setHandycapCut(int handycapCut) {
		miHandycapCut = handycapCut;
	}

	public int getHandycapCut() {
		return miHandycapCut;
	}

	public int getNegativeHdcp() {
		return miNegativeHdcp;
	}

	public void setNegativeHdcp(int negativeHdcp) {
		miNegativeHdcp = negativeHdcp;
	}
	
	/**
	 * A system number outside the array's range falls back to entry 0; for example, with three
	 * names a value of 5 or -1 returns msShortName[0].
	 */
	public String getHandycapSystemShortName() {
		int iPos = miHandycapSystem;
		if (iPos < 0) {
			return msShortName[0];
		}
		if (iPos >= msShortName.length) {
			return msShortName[0];
		}
		return msShortName[iPos];
	}
}
