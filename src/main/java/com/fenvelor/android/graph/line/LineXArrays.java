/*
 * Holds LineXArray series addressed by index and grows the list on demand: adding a value, or
 * setting a title or unit, at an index first creates every missing series up to that index. Reads
 * by index are range-checked and return null, an empty string or 0 for a series that does not
 * exist. getXArray is the exception, handing out the series object with no check.
 */
package com.fenvelor.android.graph.line;

import java.util.ArrayList;

public class LineXArrays {
	protected ArrayList<LineXArray> objXarray = null;
	private String mTitle = "";
	private String mUnit = "";
	
	public LineXArrays() {
		this.objXarray = new ArrayList<LineXArray>();
	}

	/**
	 * Series 0 yields its first value whatever idxv is. Later series yield value idxv, with
	 * DataArray's end-value fallback for bad positions.
	 */
	public Double getValue(final int idx, final int idxv) {
		if (idx >= this.objXarray.size()) {
			return null;
		}

		if (idx <= 0) {
			return this.objXarray.get(idx).getValue(0);
		}
		else {
			return this.objXarray.get(idx).getValue(idxv);
		}
	}
	
	public LineXArray getXArray(final int idx) {
		return this.objXarray.get(idx);
	}

	public boolean addValue(final int idx, final double dbl) {
		if (!this.addArray(idx)) { return false; }
		return this.objXarray.get(idx).addValue(dbl);
	}
	
	/**
	 * Fills any gap with empty series: with 1 series and idx 3, series 1, 2 and 3 are added. A
	 * negative index is refused, so callers skip the write.
	 */
	private boolean addArray(final int idx) {
		if (idx < 0) { return false; }
		if (this.objXarray.size() <= idx) {
			for (int i = this.objXarray.size(); i < (idx + 1); i++) {
				this.objXarray.add(new LineXArray());
			}
		}
		return true;
	}

	public void setTitle(final int idx, final String str) {
		if (!this.addArray(idx)) { return; }
		this.objXarray.get(idx).setTitle(str);
	}

	public String getTitle(final int idx) {
		if (idx >= this.objXarray.size()) { return ""; }
		if (idx < 0) { return ""; }
		return this.objXarray.get(idx).getTitle();
	}

	public String getTitle() {
		return this.mTitle;
	}
	
	public void setUnit(final int idx, final String str) {
		if (!this.addArray(idx)) { return; }
		this.objXarray.get(idx).setUnit(str);
	}
	
	public String getUnit() {
		return this.mUnit;
	}

	public String getUnit(final int idx) {
		if (idx >= this.objXarray.size()) { return ""; }
		if (idx < 0) { return ""; }
		return this.objXarray.get(idx).getUnit();
	}

	public int size() {
		return this.objXarray.size();
	}

	/**
	 * Counts the values in one series, 0 for an unknown index, while size() counts the series
	 * themselves.
	 */
	public int size(final int idx) {
		if (idx < 0) { return 0; }
		if (idx >= this.objXarray.size()) { return 0; }
		return this.objXarray.get(idx).size();
	}

	public double getMax(final int idx) {
		if (idx < 0) { return 0d; }
		if (idx >= this.objXarray.size()) { return 0d; }
		return this.objXarray.get(idx).getMax();
	}

	public double getMin(final int idx) {
		if (idx < 0) { return 0d; }
		if (idx >= this.objXarray.size()) { return 0d; }
		return this.objXarray.get(idx).getMin();
	}

	public double getAverage(final int idx) {
		if (idx < 0) { return 0d; }
		if (idx >= this.objXarray.size()) { return 0d; }
		return this.objXarray.get(idx).getAverage();
	}
	
	public void cleanData(final int idx) {
		if (idx < 0) { return; }
		if (idx >= this.objXarray.size()) { return; }
		this.objXarray.get(idx).cleanData();
	}

	public void clear() {
		for (int i = 0; i < this.objXarray.size(); i++) {
			this.objXarray.get(i).clear();
		}
		this.objXarray.clear();
	}
}
