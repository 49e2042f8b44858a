/*
 * Holds the Y series by index, growing the list on demand like LineXArrays, with range-checked
 * getters that return null, an empty string or 0 for a missing series. The interpolating getValue
 * is the one reader that does not check first: it lets the list reject the index and recovers in
 * its catch blocks.
 */
package com.fenvelor.android.graph.line;

import java.util.ArrayList;

public class LineYArrays {
	protected ArrayList<LineYArray> objYarray = null;

	public LineYArrays() {
		this.objYarray = new ArrayList<LineYArray>();
	}
	
	/**
	 * Series 0 yields its first value whatever idxv is; later series yield value idxv.
	 */
	public Double getValue(final int idx, final int idxv) {
		if (idx >= this.objYarray.size()) {
			return null;
		}
		if (idx <= 0) {
			return this.objYarray.get(idx).getValue(0);
		}
		else {
			return this.objYarray.get(idx).getValue(idxv);
		}
	}
	
	/**
	 * A rejected idx falls back to another series: an ArrayIndexOutOfBoundsException uses series
	 * 0, any other IndexOutOfBoundsException uses the last series, and an empty list returns 0.
	 */
	public double getValue(final int idx, final double x, final LineXArray arX) {
		try {
			return this.objYarray.get(idx).getValue(x, arX);
		}
		catch (final ArrayIndexOutOfBoundsException e) {
			return this.objYarray.get(0).getValue(x, arX);
		}
		catch (final IndexOutOfBoundsException e) {
			if (this.objYarray.isEmpty()) { return 0d; }
			return this.objYarray.get(this.objYarray.size()-1).getValue(x, arX);
		}
	}

	public boolean addValue(final int idx, final double dbl) {
		if (!this.addArray(idx)) { return false; }
		return this.objYarray.get(idx).addValue(dbl);
	}
	
	/**
	 * A negative index returns false, so addValue reports false and setTitle and setUnit do
	 * nothing.
	 */
	private boolean addArray(final int idx) {
		if (idx < 0) { return false; }
		if (this.objYarray.size() <= idx) {
			for (int i = this.objYarray.size(); i < (idx + 1); i++) {
				this.objYarray.add(new LineYArray());
			}
		}
		return true;
	}

	public void setTitle(final int idx, final String str) {
		if (!this.addArray(idx)) { return; }
		this.objYarray.get(idx).setTitle(str);
	}

	public String getTitle(final int idx) {
		if (idx >= this.objYarray.size()) { return ""; }
		if (idx < 0) { return ""; }
		return this.objYarray.get(idx).getTitle();
	}
	
	public void setUnit(final int idx, final String str) {
		if (!this.addArray(idx)) { return; }
		this.objYarray.get(idx).setUnit(str);
	}
	
	public String getUnit(final int idx) {
		if (idx >= this.objYarray.size()) { return ""; }
		if (idx < 0) { return ""; }
		return this.objYarray.get(idx).getUnit();
	}

	public int size() {
		return this.objYarray.size();
	}

	public int size(final int idx) {
		if (idx < 0) { return 0; }
		if (idx >= this.objYarray.size()) { return 0; }
		return this.objYarray.get(idx).size();
	}

	public double getMax(final int idx) {
		if (idx < 0) { return 0d; }
		if (idx >= this.objYarray.size()) { return 0d; }
		return this.objYarray.get(idx).getMax();
	}

	public double getMin(final int idx) {
		if (idx < 0) { return 0d; }
		if (idx >= this.objYarray.size()) { return 0d; }
		return this.objYarray.get(idx).getMin();
	}

	public double getAverage(final int idx) {
		if (idx < 0) { return 0d; }
		if (idx >= this.objYarray.size()) { return 0d; }
		return this.objYarray.get(idx).getAverage();
	}

	/**
	 * Clamps one series in place; LineGraph.cleanData calls this for every index.
	 */
	public void cleanData(final int idx) {
		if (idx < 0) { return; }
		if (idx >= this.objYarray.size()) { return; }
		this.objYarray.get(idx).cleanData();
	}

	/**
	 * Each series is emptied before the list drops it.
	 */
	public void clear() {
		for (int i = 0; i < this.objYarray.size(); i++) {
			this.objYarray.get(i).clear();
		}
		this.objYarray.clear();
	}
}
