/*
 * Draws one line of outlined text, sizes itself to that text and places it inside the padding
 * according to gravity. Each property setter stores its value and calls resizeToText, which
 * re-lays the view at once using the text size when its layout params wrap content. onMeasure
 * reports the same text-based size to parents under UNSPECIFIED or AT_MOST specs. drawContent sets
 * the paint's text size, takes x from the horizontal gravity and y from the vertical gravity, and
 * passes both to drawOutlinedText. Text measurements read the inherited paint, so its text size
 * affects every size and position computed here.
 */
package com.fenvelor.android.custom_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.fenvelor.golttonaF.R;

import golf.scorecard.BaseScoreView;


/**
 * View that draws a outline text with a stroke (outline) of
 * a given width and color.
 *
 */
public class OutlineTextView extends BaseScoreView {

    private float outlineStrokeWidth;
    public float getOutlineStrokeWidth(){
        return this.outlineStrokeWidth;
    }
    public void setOutlineStrokeWidth(float outlineStrokeWidth){
        this.outlineStrokeWidth = outlineStrokeWidth;
        resizeToText();
    }
    private int outlineColor;
    public int getOutlineColor(){
        return this.outlineColor;
    }
    public void setOutlineColor(int outlineColor){
        this.outlineColor = outlineColor;
        resizeToText();
    }
    private int textColor = -1;
    public int getTextColor(){
        return this.textColor;
    }
    public void setTextColor(int textColor){
        this.textColor = textColor;
        resizeToText();
    }

    private float textSize = 0F;
    public float getTextSize(){
        return this.textSize;
    }
    public void setTextSize(float textSize){
        this.textSize = textSize;
        resizeToText();
    }
    private float getTextWidth(){
        if(this.getText().length() == 0){
            return 0F;
        }
        // Width is the stroke plus the measured text plus start and end padding, so text 50 wide
        // with stroke 2 and padding 4 on each side gives 60. Empty text gives 0, with no padding
        // added.
        return this.getOutlineStrokeWidth() + paint.measureText(this.getText() != null ? this.getText() : "") + getPaddingStartNew() + getPaddingEndNew();
    }
    private float getTextHeight(){
        // Height adds the stroke and vertical padding to textHeight of the paint, so it follows
        // whatever text size the paint currently holds.
        return this.getOutlineStrokeWidth() + BaseScoreView.textHeight(paint) + this.getPaddingTop() + this.getPaddingBottom();
    }
    private int gravity;

    public int getGravity(){
        return this.gravity;
    }

    public void setGravity(int gravity){
        this.gravity = gravity;
        resizeToText();
    }

    private String text;
    public String getText(){
        return this.text;
    }

    public void setText(String text){
        // null becomes an empty string, so getText never returns null after construction.
        this.text = text != null ? text : "";
        resizeToText();
    }

    public OutlineTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // Attributes
        this.text = "";
        // Fields get defaults before the setters below run, because each setter calls
        // resizeToText, which reads them.
        this.outlineStrokeWidth = 1.0F;
        this.outlineColor = 0;
        this.gravity = 0;
        // Missing attributes give TOP|START gravity, the text_size_12 size, a 1 px stroke, white
        // text and a black outline.
        TypedArray a =  context.getTheme().obtainStyledAttributes(attrs, R.styleable.OutlineTextView, 0, 0);
        this.setGravity(a.getInt(R.styleable.OutlineTextView_android_gravity, Gravity.TOP | Gravity.START));
        this.setTextSize(a.getDimension(R.styleable.OutlineTextView_android_textSize,context.getResources().getDimension(R.dimen.text_size_12)));
        this.setText(a.getString(R.styleable.OutlineTextView_android_text));
        this.setOutlineStrokeWidth(a.getDimension(R.styleable.OutlineTextView_outlineStrokeWidth, 1F));
        this.setTextColor(a.getColor(R.styleable.OutlineTextView_android_textColor, Color.WHITE));
        this.setOutlineColor(a.getColor(R.styleable.OutlineTextView_outlineColor, Color.BLACK));
        a.recycle();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super runs first, and its result is then replaced by setMeasuredDimension below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int newWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int newHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        // The text size goes on the paint before getTextHeight and getTextWidth measure with it.
        paint.setTextSize(this.getTextSize());
        float desired;
        switch (heightMode){
            // Let the parent figure out size.
            case View.MeasureSpec.UNSPECIFIED:
                desired = this.getTextHeight();
                newHeight = (int) desired;
                break;
            // Parent has imposed an exact size on us
            case View.MeasureSpec.EXACTLY:
                break;
            // Parent has imposed a maximum size on us
            case View.MeasureSpec.AT_MOST:
                desired = this.getTextHeight();
                // AT_MOST takes the smaller of the text size and the limit, truncated to int. A
                // desired height of 57.6 gives 40 under a limit of 40 and 57 under a limit of 100.
                newHeight = Math.min((int) desired, newHeight);
                break;
            default:
                break;
        }
        switch (widthMode){
            // Let the parent figure out size.
            case View.MeasureSpec.UNSPECIFIED:
                desired = this.getTextWidth();
                newWidth = (int) desired;
                break;
            // Parent has imposed an exact size on us
            case View.MeasureSpec.EXACTLY:
                break;
            // Parent has imposed a maximum size on us
            case View.MeasureSpec.AT_MOST:
                desired = this.getTextWidth();
                newWidth = Math.min((int) desired, newWidth);
                break;
            default:
                break;
        }
        this.setMeasuredDimension(newWidth, newHeight);
    }

    public final void resizeToText(){
        // Nothing happens while no layout params are set.
        ViewGroup.LayoutParams params = getLayoutParams();
        if(params == null){
            // nop
            return;
        }
        int l = this.getLeft();
        int r;
        // Only WRAP_CONTENT uses the text size, while MATCH_PARENT and fixed sizes keep the last
        // measured width.
        switch (params.width){
            case ViewGroup.LayoutParams.WRAP_CONTENT:
                r = l + ((int) this.getTextWidth());
                break;
            case ViewGroup.LayoutParams.MATCH_PARENT:
                r = l + (this.getMeasuredWidth());
                break;
            default:
                r = l + (this.getMeasuredWidth());
                break;
        }
        int t = this.getTop();
        int b;
        switch (params.height){
            case ViewGroup.LayoutParams.WRAP_CONTENT:
                b = t + ((int) this.getTextHeight());
                break;
            case ViewGroup.LayoutParams.MATCH_PARENT:
                b = t + (this.getMeasuredHeight());
                break;
            default:
                b = t + (this.getMeasuredHeight());
                break;
        }
        // layout() applies the new bounds at once and keeps the current left and top, and
        // setLayoutParams then requests a new layout pass so the parent measures again.
        this.layout(l,t,r,b);
        this.setLayoutParams(params);
    }

    // paddingStart
    private int getPaddingStartNew() {
        return super.getPaddingStart();
    }
    // paddingEnd
    private int getPaddingEndNew() {
        return super.getPaddingEnd();
    }
    @Override
    public final void drawContent(Canvas canvas, Paint paint) {
        paint.setAntiAlias(true);
        // drawOutlinedText receives this gravity-based position along with the text, both colours
        // and the stroke width.
        float cx = getCX();
        float cy = getCY();
        paint.setTextSize(this.getTextSize());
        drawOutlinedText(canvas, paint, cx, cy, getText(), this.getTextColor(), this.getOutlineColor(), this.getOutlineStrokeWidth());
    }

    private float getCX(){
        int gravity = this.getGravity();
        // The order of these checks matters. START and END carry the relative-direction bit, and
        // CENTER_HORIZONTAL's bit is also part of LEFT and RIGHT, so testing it first would make
        // LEFT read as centred. Gravity with no horizontal bits falls back to start.
        if ((gravity & Gravity.START) == Gravity.START) {
            return this.getCXStart();
        }
        if ((gravity & Gravity.END) == Gravity.END) {
            return this.getCXEnd();
        }

        if ((gravity & Gravity.LEFT) == Gravity.LEFT) {
            return this.getCXStart();
        }
        if ((gravity & Gravity.RIGHT) == Gravity.RIGHT) {
            return this.getCXEnd();
        }
        if ((gravity & Gravity.CENTER_HORIZONTAL) == Gravity.CENTER_HORIZONTAL) {
            return this.getCXCenter();
        }
        return this.getCXStart();
    }
    private float getCY(){
        int gravity = this.getGravity();
        // TOP and BOTTOM both contain the CENTER_VERTICAL bit, so they are tested before it, and
        // no vertical bits falls back to top.
        if ((gravity & Gravity.TOP) == Gravity.TOP) {
            return this.getCYTop();
        }
        if ((gravity & Gravity.BOTTOM) == Gravity.BOTTOM) {
            return this.getCYBottom();
        }
        if ((gravity & Gravity.CENTER_VERTICAL) == Gravity.CENTER_VERTICAL) {
            return this.getCYCenter();
        }
        return this.getCYTop();
    }

    private float getCXCenter(){
        String text = getText() != null ? getText() : "";
        // The text and its stroke are centred in the padded width, so a width of 100 with no
        // padding, text 60 and stroke 2 gives 19.
        return getPaddingStartNew() + (getWidth() - getPaddingStartNew() - getPaddingEndNew() - paint.measureText(text) - this.getOutlineStrokeWidth()) / 2F ;
    }
    private float getCXEnd(){
        String text = getText() != null ? getText() : "";
        // The text and its stroke end at the end padding, so a width of 100 with text 60, stroke 2
        // and no padding gives 38.
        return getWidth() - getPaddingEndNew() - paint.measureText(text) - this.getOutlineStrokeWidth();
    }
    private float getCXStart(){
        // x is offset from the start padding by half the stroke width.
        return getPaddingStartNew() + this.getOutlineStrokeWidth() / 2F;
    }
    private float getCYCenter(){
        // The text size is set first because textHeight reads the paint.
        paint.setTextSize(this.getTextSize());
        return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - BaseScoreView.textHeight(paint)) / 2F;
    }
    private float getCYBottom(){
        paint.setTextSize(this.getTextSize());
        // y is the height minus bottom padding, text height and half the stroke, so a height of 50
        // with text height 20, stroke 2 and no padding gives 29.
        return getHeight() - getPaddingBottom() - BaseScoreView.textHeight(paint) - this.getOutlineStrokeWidth() / 2F;
    }
    private float getCYTop(){
        return getPaddingTop()  + this.getOutlineStrokeWidth() / 2F;
    }
}
