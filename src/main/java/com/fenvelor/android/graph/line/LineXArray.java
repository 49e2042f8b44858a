/*
 * A DataArray of X values that also carries a title and a unit, each trimmed of surrounding
 * whitespace when set.
 */
package com.fenvelor.android.graph.line;

import com.fenvelor.android.graph.DataArray;

public class LineXArray extends DataArray {
	private String mTitle = "";
	private String mUnit = "";

	public void setTitle(final String title) {
		this.mTitle = title.trim();
	}

	public String getTitle() {
		return this.mTitle;
	}

	public void setUnit(final String unit) {
		this.mUnit = unit.trim();
	}

	public String getUnit() {
		return this.mUnit;
	}

}
