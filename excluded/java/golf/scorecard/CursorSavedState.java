/*
 * Saved-state parcel for ArcCursorView that carries one int after the View superclass state. The
 * Parcel constructor reads cursorValue from the same position that writeToParcel writes it to, so
 * the two must change together.
 */
package golf.scorecard;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import k4.CreatorFactory;

public final class CursorSavedState extends View.BaseSavedState
{
	public int cursorValue;

	public static final Parcelable.Creator<CursorSavedState> CREATOR = new CreatorFactory(11);

	public CursorSavedState (Parcel in)
	{
		super (in);
		cursorValue = in.readInt();
	}

	public CursorSavedState(Parcelable superState)
	{
		super(superState);
	}
	
	@Override
	public final void writeToParcel(Parcel out, int flags)
	{
		super.writeToParcel(out, flags);
		out.writeInt(cursorValue);
	}
}
