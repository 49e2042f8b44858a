/*
 * A DataArray of Y values with a trimmed title and unit. It can also be read at any x position by
 * linear interpolation against a LineXArray, whose values must be ascending for the search to find
 * the right interval.
 */
package com.fenvelor.android.graph.line;

import com.fenvelor.android.graph.DataArray;

public class LineYArray extends DataArray {
	private String mTitle = "";
	private String mUnit = "";
	
	public void setUnit(final String unit) {
		this.mUnit = unit.trim();
	}
	
	public String getUnit() {
		return this.mUnit;
	}

	public void setTitle(final String title) {
		this.mTitle = title.trim();
	}
	
	public String getTitle() {
		return this.mTitle;
	}
	
	@Override
	public double getValue(final int idx) {
		return super.getValue(idx);
	}

	// Linear interpolation of Y at x = dbl, locating the X interval by binary search
	public double getValue(final double dbl, final LineXArray arX) {
		final int size = super.size();
		if (size == 0) { return 0d; }
		
		final int sizeX = arX.size();
		if (sizeX == 0) { return 0d; }
		if (sizeX == 1) { return super.getValue(0); }
		
		// An x at or beyond the X range returns the first or last Y value, so the search below
		// only sees interior points.
		if (dbl <= arX.getMin()) { return super.getValue(0); }
		if (dbl >= arX.getMax()) { return super.getValue(super.size()-1); }
		
		// The search starts mid-array and halves the step each pass. Once the step reaches 0, a
		// linear walk settles on X[i] at or below x and X[rt] at or above it. Example: for X
		// 0,10,20,30,40 and x 25, i starts at 2 and X[2] = 20 < 25, so i moves to 3. The step is
		// now 0 and 30 >= 25, so i steps back to 2 and rt = 3.
		int step = (sizeX / 2) / 2;
		int i = sizeX / 2;
		int rt = 0;
		for (;;) {
			if (arX.getValue(i) >= dbl) {
				if (step == 0) {
					i--;
					while (arX.getValue(i) >= dbl) {
						i--;
						if (i <= 0) {
							i = 0;
							break;
						}
					}
					rt = i + 1;
					break;
				}
				i -= step;
			}
			else {
				if (step == 0) {
					i++;
					while (arX.getValue(i) <= dbl) {
						i++;
						if (i >= arX.size()) {
							i = arX.size() - 1;
							break;
						}
					}
					rt = i;
					i--;
					break;
				}
				i += step;
			}
			step = step / 2;
		}
		
		if (i == rt) { return super.getValue(i); }
		
		double d = arX.getValue(rt) - arX.getValue(i); 
		// Equal X values at both ends would divide by zero, so the left Y value is returned
		// instead.
		if (d == 0d) {
			return super.getValue(i);
		}
		// With Y 0,100,200,300,400, the trace above gives 200 + (100 / 10) · 5 = 250.
		return super.getValue(i) + ((super.getValue(rt) - super.getValue(i)) / d) * (dbl - arX.getValue(i));		
	}
}
