/*
 * Draws a pie-shaped arc cursor whose sweep follows a progress fraction, and runs the looping
 * animation that drives that fraction. CursorAnimation pushes progress in through applyProgress
 * and invalidates the view, so each frame drawContent redraws the arc from the attached fragment's
 * insets. Nothing is drawn until setScorecardFragment supplies a fragment with a nonzero selection
 * count. On restore, a nonzero saved selection count restarts the spin.
 */
package golf.scorecard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

import app.gear.FabAnimationListener;

import app.scorecard.ScorecardFragmentBase;

public final class ArcCursorView extends BaseScoreView
{
	public boolean filled;
	public int color;
	
	public int mode;
	public float progress;
	public ScorecardFragmentBase scorecard;

	public ArcCursorView(Context c)
	{
		super(c);
	}
	
	/**
	 * Static entry point CursorAnimation uses to push its interpolated time, from 0 to 1, into the
	 * private setter.
	 */
	public static void applyProgress(ArcCursorView c, float progress)
	{
		c.setCursorProgress(progress);		
	}
	
	private void setCursorProgress(float progress)
	{
		this.progress = progress;
	}

	@Override
	public final void drawContent(Canvas canvas, Paint p)
	{
		if (scorecard == null || scorecard.getSelectionCount() == 0)
			return;
		
		float size = Math.max(scorecard.getRightInset(), scorecard.getLeftInset());
		// The larger inset sets the size; for example an inset of 100 gives radius 60 when
		// editable and 70 otherwise.
		float radius = size / 2 * (scorecard.isEditable() ? 1.2f : 1.4f);

		p.setStyle(Paint.Style.FILL);
		p.setColor(color);

		RectF rect = new RectF();
		// The bounding square is centred on the point (getTopInset(), getBottomInset()) and
		// reaches out by radius in each direction.
		rect.set(
				scorecard.getTopInset() - radius, 
				scorecard.getBottomInset() - radius,
				scorecard.getTopInset() + radius, 
				scorecard.getBottomInset() + radius);
		
		// Mode 0 grows a wedge clockwise from 12 o'clock. Mode 1 unfilled draws the remaining part
		// instead, so at progress 0.25 it starts at 360 degrees and sweeps 270. Any other mode
		// draws nothing.
		if (mode == 0)
			canvas.drawArc(rect, 270, 360 * progress, true, p);
		else if (mode == 1)
		{
			if (filled)
				canvas.drawArc(rect, 270, 360 * progress, true, p);
			else
				canvas.drawArc(rect, 270 + 360 * progress, 360 - 360 * progress, true, p);
		}
	}

	public final void startSpinAnimation()
	{
		// A running animation is left alone, so repeated calls do not restart it.
		if (getAnimation() != null)
			return;
		if (mode == 0)
		{
			CursorAnimation spin = new CursorAnimation(this);
			spin.setStartOffset(300);
			
			spin.setDuration(1000);
			spin.setInterpolator(new DecelerateInterpolator());
			spin.setRepeatMode(Animation.REVERSE);
			spin.setRepeatCount(Animation.INFINITE);
			startAnimation(spin);
		}
		else if (mode == 1)
		{
			CursorAnimation spin = new CursorAnimation(this);
			spin.setStartOffset(100);
			
			spin.setDuration(1000);
			spin.setRepeatCount(Animation.INFINITE);
			spin.setAnimationListener(new FabAnimationListener(this, 8));
			startAnimation(spin);
		}
	}

	@Override
	public final void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();
	}

	@Override
	public final void onRestoreInstanceState(Parcelable state)
	{
		if (!(state instanceof CursorSavedState))
		{
			super.onRestoreInstanceState(state);
			return;
		}
		CursorSavedState ss = (CursorSavedState) state;

		super.onRestoreInstanceState(ss.getSuperState());
		
		if (ss.cursorValue != 0)
		{
			startSpinAnimation();
		}
	}

	@Override
	public final Parcelable onSaveInstanceState()
	{
		Parcelable superState = super.onSaveInstanceState();
		CursorSavedState ss = new CursorSavedState(superState);
		
		ss.cursorValue = 0;
		
		ss.cursorValue = scorecard.getSelectionCount();
		
		return ss;
	}

	@Override
	public final boolean onTouchEvent(MotionEvent e)
	{
		switch (e.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			break;
		case MotionEvent.ACTION_UP:
			 break;
		case MotionEvent.ACTION_MOVE:
		case MotionEvent.ACTION_POINTER_UP:
			break;
		}
		return false;
	}

	public void setScorecardFragment(ScorecardFragmentBase frag)
	{
		scorecard = frag;
	}
}
