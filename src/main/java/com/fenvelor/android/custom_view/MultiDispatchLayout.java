/*
 * A LinearLayout that can be dragged with one finger and moved and scaled with two, while its
 * children still receive the touches. dispatchTouchEvent tracks a single drag through touching,
 * dragging and a reference touch point. A one-finger drag starts only once a move passes 35 pixels
 * on some axis, and at that point the children get a cancel. A two-finger move shifts the layout
 * by the motion of the finger midpoint (setPositionSolo) and feeds the ScaleGestureDetector. On up
 * or cancel the layout snaps back to where the touch began; canMove and canPinch switch the two
 * modes on and off.
 */
package com.fenvelor.android.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.LinearLayout;

import golf.scorecard.ScaleListener;

//ピンチ仕様。
public final class MultiDispatchLayout extends LinearLayout {

    public boolean touching;
    public float originalX;
    public float originalY;
    public float lastTouchX;
    public float lastTouchY;
    public boolean dragging;
    /**
     * lengthFlag is true once setPositionSolo has stored an anchor midpoint in px and py, and
     * clearing it makes the next two-finger move set a fresh anchor instead of moving.
     */
    public boolean lengthFlag;
    public float px;
    public float py;


    public boolean getLengthFlag() {
        return lengthFlag;
    }

    public void setLengthFlag(boolean flag){
        this.lengthFlag = flag;
    }

    public float getPx() {
        return px;
    }

    public void setPx(float px) {
        this.px = px;
    }

    public float getPy() {
        return py;
    }

    public void setPy(float py) {
        this.py = py;
    }

    public boolean canPinch;

    public void setCanPinch(boolean flag){
        this.canPinch = flag;
    }

    public boolean getCanPinch() {
        return this.canPinch;
    }
    public final float slop = 5F;
    public final float moveThreshold = 35F;
    public final ScaleGestureDetector scaleGestureDetector;

    public boolean canMove;

    public void setCanMove(boolean flag) {
        this.canMove = flag;
    }

    /**
     * While an animation is attached, all touches fall back to the default dispatch.
     */
    public boolean getCanMove() {
        if(this.getAnimation() != null) {
            // アニメーション中はタッチできない
            return false;
        }
        return this.canMove;
    }
    public MultiDispatchLayout(Context context, AttributeSet attrs){
        super(context, attrs);
        canMove = true;
        ScaleListener scaleListener = new ScaleListener(this);
        // Descendants never take focus, and the layout itself is focusable.
        this.setDescendantFocusability(LinearLayout.FOCUS_BLOCK_DESCENDANTS);
        this.setFocusable(true);
        // The listener is given this layout, and quick scale also lets a double-tap-and-drag scale
        // it.
        scaleGestureDetector = new ScaleGestureDetector(getContext(), scaleListener);
        scaleGestureDetector.setQuickScaleEnabled(true);
    }

    // moves the layout by the shift of the midpoint between the first two pointers
    private void setPositionSolo(MotionEvent ev) {
        // The midpoint of pointers 0 and 1 is read in the layout's own coordinates.
        float centerX = (ev.getX(1) - ev.getX(0)) / 2F + ev.getX(0);
        float centerY = (ev.getY(1) - ev.getY(0)) / 2F + ev.getY(0);
        // px stays fixed because moving the layout shifts its local coordinates. With px=100 and
        // the fingers moved 10 right, centerX reads 110 and the layout moves 10, after which the
        // same finger position reads 100 again.
        if(lengthFlag) {
            this.setX(centerX - px + getX());
            this.setY(centerY - py + getY());
            return;
        }
        lengthFlag = true;
        px = centerX;
        py = centerY;
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        float x2;
        float y2;
        // in this case, never touch intercepted.
        if(!this.onFilterTouchEventForSecurity(ev)){
            // When the security filter rejects the event, it takes the default dispatch with no
            // dragging.
            return super.dispatchTouchEvent(ev);
        }

        // 移動不可の時
        if(!getCanMove()){
            // When moving is disabled, events pass through untouched.
            return super.dispatchTouchEvent(ev);
        }
        // With two or more pointers, the event is handled here and never reaches the single-finger
        // code below.
        if(ev.getPointerCount() >= 2) {
            // pinch mode
            if(!canPinch){
                ev.setAction(MotionEvent.ACTION_CANCEL);
                return super.dispatchTouchEvent(ev);
            }

            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                    break;
                case MotionEvent.ACTION_MOVE:
                    this.setPositionSolo(ev);
                    break;
                case MotionEvent.ACTION_UP:
                    this.setScaleX(1.0f);
                    this.setScaleY(1.0f);
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                    break;
                default:
                    break;
            }
            // Every multi-pointer event is reported as handled here, whatever the detector
            // returns.
            scaleGestureDetector.onTouchEvent(ev);
            // for anyway
            return true;
        }
        // normal
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A repeat down is ignored while a touch is already being tracked.
                if(touching) {
                    return true;
                }
                touching = true;
                originalX = getX();
                originalY = getY();
                lastTouchX = ev.getX();
                lastTouchY = ev.getY();
                // Clearing the flag makes the next two-finger move re-anchor its midpoint.
                this.setLengthFlag(false);
                break;
            case MotionEvent.ACTION_MOVE:
                if(!touching) {
                    return true;
                }

                x2 = ev.getX();
                y2 = ev.getY();

                if(x2 == lastTouchX && y2 == lastTouchY) {
                    return true;
                }
                float vx = x2 - lastTouchX;
                float vy = y2 - lastTouchY;
                if(!dragging) {
                    // While both axes stay under the threshold, the move goes to the children as
                    // usual.
                    if((vx < 0F ? -vx : vx) < moveThreshold && (vy < 0F ? -vy : vy) < moveThreshold) {
                        break;
                    }
                    dragging = true;
                    // When the drag starts, this event reaches the children as a cancel, and the
                    // reference point resets so the layout does not jump by the threshold
                    // distance.
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                    lastTouchX = ev.getX();
                    lastTouchY = ev.getY();
                }else{
                    // The reference point stays fixed during a drag for the same reason as px and
                    // py. With the reference at 40 and the finger at 45, the layout moves 5 right
                    // and the finger reads 40 again.
                    this.setScaleX(1.0f);
                    this.setScaleY(1.0f);
                    this.setLengthFlag(false);
                    // Only single-pointer moves shift the layout.
                    if(ev.getPointerCount() == 1) {
                        x2 = getX() + vx;
                        y2 = getY() + vy;
                        this.setX(x2);
                        this.setY(y2);
                    }
                }

                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // dragging is cleared before the touching check, so a stray up or cancel still
                // ends a drag.
                dragging = false;
                if(!touching) {
                    return true;
                }
                touching = false;

                // stop
                this.setY(originalY);
                // The position saved on down is restored, so a finished drag leaves the layout
                // where it started.
                this.setX(originalX);
                this.setScaleX(1f);
                this.setScaleY(1f);
                this.setLengthFlag(false);
                break;
            default:
                break;
        }
        // Single-pointer events always reach the children as well, yet the layout reports them as
        // handled.
        super.dispatchTouchEvent(ev);
        return true;
    }
}
