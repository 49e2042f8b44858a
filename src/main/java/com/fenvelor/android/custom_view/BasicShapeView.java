/*
 * Draws one shape, chosen by numOfPolygon, centred in the area inside the padding and sized to fit
 * the smaller of its width and height. The constructor reads the shape code and colour from XML
 * attributes, and drawContent then picks a branch. The codes are -2 for a horizontal bar, -1 for a
 * cross, 0 for a circle, 1 for a ring and 2 for a five-point star. Values of 3 or more give a
 * regular polygon with that many corners, and any other value draws nothing.
 */
package com.fenvelor.android.custom_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import golf.scorecard.BaseScoreView;

import com.fenvelor.golttonaF.R;

public class BasicShapeView extends BaseScoreView {

    public BasicShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BasicShapeView, 0, 0);
        // A missing numOfPolygon attribute gives 0, so the view draws a circle, and a missing
        // colour gives red.
        setNumOfPolygon(a.getInteger(R.styleable.BasicShapeView_numOfPolygon, 0));
        this.setColor(a.getColor(R.styleable.BasicShapeView_color, Color.RED));
        a.recycle();
    }

    private int getPaddingStartNew() {
        return super.getPaddingStart();
    }
    private int getPaddingEndNew() {
        return super.getPaddingEnd();
    }

    @Override
    public final void drawContent(Canvas canvas, Paint paint) {
        Paint p = paint;
        p.setAntiAlias(true);
        p.setColor(color);
        // Full Width
        float w = (float) canvas.getWidth() - getPaddingStartNew() - getPaddingEndNew();
        // Full Height
        float h = (float) canvas.getHeight() - getPaddingTop() - getPaddingBottom();
        // Step.1 数値変換。
        // Width <-> Height 幅・高さ小さい方に合わせる
        float r = w < h  ? w / 2 : h / 2;
        // r is half the smaller side, so w=100 and h=60 give r=30, and (cx, cy) is the middle of
        // the padded area.
        float cx = getPaddingStartNew() + w / 2;
        float cy = getPaddingTop() + h / 2;

        // The bar is r-2 thick and 2(r-2) long, so with r=20 it spans cx-18 to cx+18 and is 18
        // thick.
        if(this.getNumOfPolygon() == -2){
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeWidth(r-2 );
            canvas.drawLine(cx - (r - 2), cy , cx + (r - 2),cy,p);
            return;
        }
        if(this.getNumOfPolygon() == -1){
            // cross/cancel mark
            p.setStyle(Paint.Style.STROKE);
            // The cross arms end 0.85r from the centre on each axis, so with r=40 they run from
            // (cx-34, cy-34) to (cx+34, cy+34) with a stroke 20 wide.
            float r2 = (float) (r * 0.85);
            p.setStrokeWidth(r / 2 );
            canvas.drawLine(cx - r2, cy - r2 , cx + r2,cy + r2,p);
            canvas.drawLine( cx + r2, cy - r2 , cx - r2,cy + r2,p);
            return;
        }
        // CIRCLE
        if(this.getNumOfPolygon() == 0){
            // The circle uses whatever style the paint already has, because this branch does not
            // set one.
            p.setStrokeWidth((float) strokeWidth );
            canvas.drawCircle(cx, cy, r, p);
            return;
        }
        // COVERED CIRCLE
        if(this.getNumOfPolygon() == 1){
            p.setStyle(Paint.Style.STROKE);
            // The ring is a stroke r/2 wide centred on radius r - r/4 - 1, so its outer edge sits
            // at r-1. With r=40 the stroke is 20 and covers radius 19 to 39.
            float rInner = r / 2;
            p.setStrokeWidth(rInner );
            canvas.drawCircle(cx, cy, r - rInner / 2 - 1, p);
            return;
        }
        // STAR
        if(this.getNumOfPolygon() == 2){
            p.setStrokeWidth((float) strokeWidth );
            Path path = new Path();
            int shape = 5;
            int s = shape;
            // Vertices sit at i*72 degrees clockwise from the top, because x uses sine and y
            // subtracts cosine, so i=0 is (cx, cy-r).
            double div1 = (double) 1 / s;

            float[] Xs = new float[shape];
            float[] Ys = new float[shape];
            for(var i = 0; i<s; ++i){
                Xs[i] = (float) (Math.sin(i * div1 * 2 * Math.PI) * r) + cx;
                Ys[i] = cy - (float) (Math.cos(i * div1 * 2 * Math.PI) * r);
            }

            // connect every second vertex to form the star
            for (int i = 0; i < s; i++) {
                // Index (2i) mod 5 visits 0,2,4,1,3, skipping one vertex at each step so the lines
                // cross into a pentagram, and the lineTo after the loop joins back to the top
                // vertex.
                int index = (i * 2) % s;
                if (i == 0)
                    path.moveTo(Xs[index], Ys[index]);
                else {
                    path.lineTo(Xs[index], Ys[index]);
                }
            }
            path.lineTo(cx, cy-r);
            canvas.drawPath(path,p);
            return;
        }
        int shape = this.getNumOfPolygon();
        p.setStrokeWidth((float) strokeWidth );
        int s = shape;
        // Values below 3 that no branch above matched, such as -5, draw nothing.
        if(s < 3){
            return;
        }
        Path path = new Path();
        double div = (double) 1 / s;
        // Vertices are placed as for the star but joined in order, so s=4 gives a diamond through
        // (cx,cy-r), (cx+r,cy), (cx,cy+r) and (cx-r,cy).
        for(var i = 0; i<s; ++i){
            float x = (float) (Math.sin(i * div * 2 * Math.PI) * r) + cx;
            float y = cy - (float) (Math.cos(i * div * 2 * Math.PI) * r);
            if(0 == i){
                path.moveTo(x,y);//移動
            }else{
                path.lineTo(x,y);
            }
        }
        // Returning to vertex 0 at (cx, cy-r) closes the outline.
        path.lineTo(cx, cy-r);//線を描く(終点)
        canvas.drawPath(path,p);
    }


    public int numOfPolygon = 0;
    public int color = Color.RED;
    public float strokeWidth = 1;

    public int getColor() {
        return color;
    }

    public int getNumOfPolygon() {
        return numOfPolygon;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /**
     * A new shape code requests a redraw.
     */
    public void setNumOfPolygon(int num) {
        this.numOfPolygon = num;
        invalidate();
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }
}
