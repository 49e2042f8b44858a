/*
 * Animation that, on every frame, pushes its interpolated time into the owning ArcCursorView's
 * progress and invalidates the view so the arc is redrawn.
 */
package golf.scorecard;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class CursorAnimation extends Animation
{
	public final ArcCursorView cursor;

	public CursorAnimation(ArcCursorView c)
	{
		cursor = c;
	}

	@Override
	public final void applyTransformation(float interpolatedTime, Transformation t)
	{
		ArcCursorView.applyProgress(cursor, interpolatedTime);
		cursor.invalidate();		
	}
}
