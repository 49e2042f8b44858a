package com.fenvelor.android.golttona.engin.round_data;

/**
 * Mutable pair of a maximum and a current value, with no range checks.
 */
public class ProgressValues {
	public int max = 0;
	public int value = 0;
}
