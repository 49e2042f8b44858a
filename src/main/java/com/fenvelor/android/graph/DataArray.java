/*
 * Stores a growing list of doubles and updates a running maximum, minimum and total on each add,
 * so max, min and average need no rescan. getStd scans the whole list on demand. cleanData uses
 * the deviation with the average to clamp outliers in place, then rebuilds the running figures
 * from the clamped values.
 */
package com.fenvelor.android.graph;

import java.util.ArrayList;

public class DataArray {
	protected ArrayList<Double> dblList = null;

	protected Double dblMax = null;
	protected Double dblMin = null;
	protected Double dblTotal = 0d;
	
	public DataArray() {
		this.dblList = new ArrayList<Double>();
	}
	
	/**
	 * A rejected index falls back to an end value: an ArrayIndexOutOfBoundsException returns the
	 * first element, and any other IndexOutOfBoundsException returns the last; with an empty list
	 * the fallback call throws as well.
	 */
	public double getValue(final int idx) {
		try {
			return this.dblList.get(idx).doubleValue();
		}
		catch (final ArrayIndexOutOfBoundsException e) {
			return this.dblList.get(0).doubleValue();
		}
		catch (final IndexOutOfBoundsException e) {
			return this.dblList.get(this.dblList.size()-1).doubleValue();
		}
	}

	public boolean addValue(final double dbl) {
		try {
			// While a bound is still null, the comparison unboxes it and throws
			// NullPointerException; the catch then seeds that bound with the first value.
			if (dbl>this.dblMax) {
				this.dblMax = dbl;
			}
		}
		catch (final NullPointerException e) {
			this.dblMax = dbl;
		}
		try {
			if (dbl < this.dblMin) {
				this.dblMin = dbl;
			}
		}
		catch (final NullPointerException e) {
			this.dblMin = dbl;
		}
		this.dblTotal += dbl;

		return this.dblList.add(dbl);
	}
	
	public int size() {
		return this.dblList.size();
	}
	
	public double getAverage() {
		int size = this.size();
		if (size==0) { return 0d; }
		
		return (this.dblTotal / (double) size);
	}

	public double getMax() {
		if (this.dblMax==null) { return 0d; }
		return this.dblMax.doubleValue();
	}
	public double getMin() {
		if (this.dblMin==null) { return 0d; }
		return this.dblMin.doubleValue();
	}
	
	/**
	 * Population deviation, dividing by size rather than size - 1: values 2 and 4 give average 3
	 * and sqrt((1 + 1) / 2) = 1.
	 */
	public double getStd() {
		final int size = this.size();
		if (size==0) { return 0d; }
		
		double avr = this.getAverage();
		double dSumOfSq = 0d;
		double d = 0d;
		for (int i=0;i<size;i++) {
			d = (avr - this.dblList.get(i).doubleValue());
			dSumOfSq += ( d * d ); 
		}
		return Math.sqrt(dSumOfSq / (double) size);
	}

	/**
	 * Clamps each value into average ± one deviation and rewrites the list in place; for 0, 0, 0,
	 * 10 the average is 2.5 and the deviation about 4.33, so 10 becomes about 6.83 and the zeros
	 * stay as they are.
	 */
	public void cleanData() {
		// Both are computed before dblTotal is reset below, because getAverage reads dblTotal.
		double std = this.getStd();
		double average = this.getAverage();

		final double lo = average - (std * 1d);
		final double hi = average + (std * 1d);
		this.dblMin = null;
		this.dblMax = null;
		
		final int size = this.size();
		double d = 0d;
		this.dblTotal = 0d;

		for (int i=0;i<size;i++) {
			final double value = this.dblList.get(i).doubleValue();

			if (value < lo) {
				d = lo;
			}
			else if (value > hi) {
				d = hi;
			}
			else {
				d = value;
			}
			this.dblList.set(i, d);
			this.dblTotal += d;
			if (this.dblMin == null || d < this.dblMin) { this.dblMin = d; }
			if (this.dblMax == null || d > this.dblMax) { this.dblMax = d; }
		}
	}
	
	public void clear() {
		this.dblList.clear();
		this.dblMax = null;
		this.dblMin = null;
		this.dblTotal = 0d;
	}
}
