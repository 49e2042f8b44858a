/*
 * Saved-state parcel for ScorecardView that holds only the View superclass state; the table values
 * are not stored and are reformatted on the next draw.
 */
package golf.scorecard;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import k4.CreatorFactory;

public final class ScorecardSavedState extends View.BaseSavedState {

	public static final Parcelable.Creator<ScorecardSavedState> CREATOR = new CreatorFactory(12);

	public ScorecardSavedState (Parcel in)
	{
		super (in);
	}
	
	public ScorecardSavedState(Parcelable superState)
	{
		super(superState);
	}
}
