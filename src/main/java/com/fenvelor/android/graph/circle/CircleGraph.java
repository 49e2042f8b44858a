/*
 * Keeps named values for a circle graph. Each add appends the value to a DataArray and the name to
 * a parallel list, so the same index reads both. Statistics come from the DataArray, and free
 * empties the two lists together.
 */
package com.fenvelor.android.graph.circle;

import com.fenvelor.android.graph.DataArray;

import java.util.ArrayList;

public class CircleGraph {
	private DataArray data = null;
	protected ArrayList<String> dblList = null;
	private String sTitle = "";

	public CircleGraph() {
		this.data = new DataArray();
		this.dblList = new ArrayList<String>();
	}
	
	public void add(final String name, final double dbl) {
		this.data.addValue(dbl);
		this.dblList.add(name);
	}
	
	public double getData(final int idx) {
		return this.data.getValue(idx);
	}
	
	public void setTitle(final String s) {
		this.sTitle = s;
	}

	public String getTitle() {
		return this.sTitle;
	}
	
	/**
	 * An out-of-range index yields an empty name, whereas getData falls back to an end value.
	 */
	public String getName(final int idx) {
		if (idx >= this.dblList.size()) { return ""; }
		if (idx < 0) { return ""; }
		return this.dblList.get(idx);
	}
	
	public int size() {
		return this.data.size();
	}
	
	public double getMax() {
		return this.data.getMax();
	}

	public double getMin() {
		return this.data.getMin();
	}

	public double getAverage() {
		return this.data.getAverage();
	}

	public void free() {
		this.data.clear();
		this.dblList.clear();
	}
}
