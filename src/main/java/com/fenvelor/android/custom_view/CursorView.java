/*
 * Draws a pulsing pie-shaped cursor centred on a scorecard position supplied by an attached
 * FragmentScorecard, using the shared Paint that CustomSurfaceView passes to draw. startCursor
 * attaches an endlessly repeating AnimationCursor. Its applyTransformation writes the interpolated
 * time into mfCursorProgress and invalidates the view, so on each frame drawCursor redraws the
 * wedge at the new sweep. stopCursor removes the animation and resets the progress. Nothing is
 * drawn until setScorecardFragment has been called and the fragment reports a non-zero screen
 * mode, and the saved state carries that mode so a restored view restarts the cursor.
 */
package com.fenvelor.android.custom_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;

import androidx.core.content.ContextCompat;

import com.fenvelor.android.golttona.main.FragmentScorecard;
import com.fenvelor.golttonaF.R;

public class CursorView extends CustomSurfaceView{
	FragmentScorecard fragmentScorecard = null;
	
    private float mfCursorProgress =0;
    /**
     * Read by both startCursor and drawCursor; any value other than 0 or 1 starts no animation and
     * draws nothing.
     */
    private int animationType = 1; // 0:typeA 1 : typeB
    /**
     * Flipped on every repeat of the type B animation to alternate between a growing wedge and a
     * shrinking one.
     */
    private boolean animationTypeBFlag = true;

    private int miCursorColor ;

    public CursorView(Context context) {
        super(context);
        init();
    }

    public CursorView(Context context, AttributeSet attrs) {
        super(context,attrs);
        init();
    }

    public CursorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        init();
    }
    private void init(){
        miCursorColor = ContextCompat.getColor(getContext(),R.color.cursor_color);

    }
    public void setScorecardFragment(FragmentScorecard f) {
    	fragmentScorecard = f;
    }

    private void setCursorProgress(float progress) {
         mfCursorProgress = progress;
    }
    
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
    	// Touches are never consumed, so they fall through to the views beneath the cursor.
    	event.getAction();
        return false;
    }

    public void startCursor() {
        // An attached animation means the cursor is already running; returning here keeps repeated
        // calls from stacking a second animation.
        if (getAnimation() != null)
            return;

        if (animationType == 0)
            startAnimationTypeA();
        else if (animationType == 1)
            startAnimationTypeB();
    }
    private void startAnimationTypeA(){
        Animation a = new AnimationCursor(this);
        a.setStartOffset(300);
        a.setDuration(1000);
        a.setInterpolator(new DecelerateInterpolator());
        // REVERSE with the decelerate interpolator makes the wedge grow to a full disc, sweep back
        // to nothing, and repeat.
        a.setRepeatMode(Animation.REVERSE);
        a.setRepeatCount(Animation.INFINITE);
        startAnimation(a);
    }
    private void startAnimationTypeB(){
        Animation a = new AnimationCursor(this);
        a.setStartOffset(100);
        a.setDuration(1000);
        a.setRepeatCount(Animation.INFINITE);
        a.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // Each repeat restarts progress at 0, so toggling here swaps which part of the
                // circle is filled: one pass fills the disc and the next empties it.
                animationTypeBFlag = !animationTypeBFlag;
            }
        });
        startAnimation(a);
    }

    public void stopCursor() {
        Animation a = getAnimation();
        if (a == null)
            return;
        a.cancel();
        // clearAnimation detaches the animation so a later startCursor is not blocked by its
        // guard; zero progress gives a zero sweep, so the invalidate erases the wedge.
        clearAnimation();
        mfCursorProgress=0;
        invalidate();
    }

    @Override
    protected void draw(Canvas canvas, Paint paint) {
        drawCursor(canvas,paint);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }

    private static class AnimationCursor extends Animation {
        private CursorView arc;

        public AnimationCursor(CursorView arc) {
            this.arc = arc;

        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation transformation) {
             // The Transformation is left untouched; the visible change comes only from the
             // progress value that drawCursor reads back.
             this.arc.setCursorProgress(interpolatedTime);
             this.arc.invalidate();
        }
    }

    private void drawCursor(final Canvas canvas, final Paint paint) {
    	if (fragmentScorecard == null) return;
    	if (fragmentScorecard.getScreenMode() == 0 ) return;
    	
		// Example: a column width of 80 and a height of 60 give radius 40, scaled to 48 when the
		// score flag is set or 56 otherwise.
		float cursorRadius = Math.max(fragmentScorecard.getScoreColWidth(),fragmentScorecard.getScoreColHeight()) / 2f;
		cursorRadius = cursorRadius *(fragmentScorecard.getScoreFlag() ? 1.2f : 1.4f);  
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(miCursorColor);
        final RectF oval = new RectF();
        
        oval.set(fragmentScorecard.getCurX() -cursorRadius,
        		 fragmentScorecard.getCurY() -cursorRadius, 
        		 fragmentScorecard.getCurX() +cursorRadius , 
        		 fragmentScorecard.getCurY() +cursorRadius);

        if (animationType==0){
            // Angle 270 is 12 o'clock on the Android canvas and sweeps run clockwise, so progress
            // 0.25 fills the top-right quarter.
            canvas.drawArc(oval, 270, 360 * mfCursorProgress, true, paint);
        }else if (animationType==1){
            if (animationTypeBFlag)
                canvas.drawArc(oval, 270, 360 * mfCursorProgress, true, paint);
            else
                canvas.drawArc(oval, 270+(360 * mfCursorProgress), 360-(360 * mfCursorProgress), true, paint);
        }
    }

    public static class SavedState extends View.BaseSavedState {
        /**
         * Only the screen mode is saved; progress and the type B flag are not, so a restored
         * cursor starts again from zero.
         */
        int miScreenMode = 0;

        SavedState(Parcel in) {
            super(in);
            this.miScreenMode = in.readInt();
        }
        
        SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            // Written after the superclass data, matching the read order in the Parcel
            // constructor.
            out.writeInt(this.miScreenMode);
        }

        public static final Parcelable.Creator<SavedState> CREATOR
                = new Parcelable.Creator<SavedState>() {
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);

        ss.miScreenMode = fragmentScorecard.getScreenMode();
        return ss;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());

        // Restarting only for a non-zero mode mirrors drawCursor, which draws nothing in mode 0.
        if(ss.miScreenMode != 0) {
            startCursor();
        }
    }

}
