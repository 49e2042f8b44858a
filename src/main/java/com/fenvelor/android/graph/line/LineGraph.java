/*
 * Groups indexed X series and Y series, where Y series idx is read against X series idx. addX also
 * tracks a single minimum and maximum across every X series, while Y bounds and averages stay per
 * series. getY interpolates a Y series at an x position. cleanData clamps outliers in the Y series
 * only and leaves X values untouched.
 */
package com.fenvelor.android.graph.line;

public class LineGraph {
	private LineXArrays X = null;
	private LineYArrays Y = null;

	private Double maxX = null;
	private Double minX = null;
	
	public LineGraph() {
		this.X = new LineXArrays();
		this.Y = new LineYArrays();
	}

	/**
	 * Uses the same NullPointerException seeding as DataArray.addValue: the first X value of any
	 * series sets both bounds, and later values widen them.
	 */
	public void addX(final int idx, final double dbl) {
		try {
			if (dbl > this.maxX) {
				this.maxX = dbl;
			}
		}
		catch (final NullPointerException e) {
			this.maxX = new Double(dbl);
		}
		try {
			if (dbl < this.minX) {
				this.minX = dbl;
			}
		}
		catch (final NullPointerException e) {
			this.minX = new Double(dbl);
		}
		this.X.addValue(idx, dbl);
	}
	public double getX(final int idx, final int idxv) {
		return this.X.getValue(idx, idxv);
	}
	
	public void addY(final int idx, final double dbl) {
		this.Y.addValue(idx, dbl);
	}
	
	/**
	 * dbl is an x position, not an index. The X series at idx must already exist, because
	 * getXArray does no range check and throws before the Y lookup runs.
	 */
	public double getY(final int idx, final double dbl) {
		return this.Y.getValue(idx, dbl, this.X.getXArray(idx));
	}

	public void setTitleX(final int idx, final String str) {
		this.X.setTitle(idx, str);
	}
	public String getTitleX(final int idx) {
		return this.X.getTitle(idx);
	}
	public String getTitleX() {
		return this.X.getTitle();
	}
	public void setTitleY(final int idx, final String str) {
		this.Y.setTitle(idx, str);
	}
	public String getTitleY(final int idx) {
		return this.Y.getTitle(idx);
	}
	
	public void setUnitX(final int idx, final String str) {
		this.X.setUnit(idx, str);
	}
	public String getUnitX(final int idx) {
		return this.X.getUnit(idx);
	}
	public String getUnitX() {
		return this.X.getUnit();
	}
	public void setUnitY(final int idx, final String str) {
		this.Y.setUnit(idx, str);
	}
	public String getUnitY(final int idx) {
		return this.Y.getUnit(idx);
	}

	/**
	 * sizeX and sizeY count series, not values.
	 */
	public int sizeX() {
		return this.X.size();
	}
	public int sizeY() {
		return this.Y.size();
	}
	
	// if you have multiple X, you must get maxX through graph.
	public double getMaxX() {
		// Returns 0 until some X value has been added.
		try {
			return this.maxX.doubleValue();
		}
		catch (final NullPointerException e) {
			return 0d;
		}
	}

	// if you have multiple X, you must get minX through graph.
	public double getMinX() {
		try {
			return this.minX.doubleValue();
		}
		catch (final NullPointerException e) {
			return 0d;
		}
	}

	public double getMaxY(final int idx) {
		return this.Y.getMax(idx);
	}

	public double getMinY(final int idx) {
		return this.Y.getMin(idx);
	}

	public double getAverage(final int idx) {
		return this.Y.getAverage(idx);
	}

	public void cleanData() {
		for (int i = 0; i < this.Y.size(); i++) {
			this.Y.cleanData(i);
		}
	}

	public void free() {
		this.X.clear();
		this.Y.clear();
	}
}
