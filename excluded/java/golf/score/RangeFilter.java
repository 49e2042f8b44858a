/*
 * Holds a distance filter with minimum and maximum bounds, flags and labels, and formats the range
 * using strings from the app resources.
 */
package golf.score;

import android.content.Context;

import com.fenvelor.golttonaF.R;

public final class RangeFilter {
	public boolean checked;
	public final Context context;
	public int type,minDistance,maxDistance,sortOrder;
	public boolean enabled;
	public String text,label;
	public RangeFilter(Context context) {
		type = 0;
		label = "";
		minDistance = 0;
		maxDistance = 0;
		enabled = true;
		text = "";
		sortOrder = 0;
		checked = false;
		this.context = context;
	}
	/**
	 * With min 100 and max 200 this gives the distance_range text, then " : 100 ", the between
	 * text and " 200".
	 */
	public String describeRange() {
		return new StringBuilder().
			append(context.getString(R.string.distance_range)).
			append(" : ").
			append(minDistance).
			append(" ").
			append(context.getString(R.string.between)).
			append(" ").
			append(maxDistance).
			toString();
	}
}
