/*
 * Base View for custom drawing that creates one antialiased Paint and hands it to the subclass's
 * abstract draw on every onDraw. Subclasses therefore share and reconfigure a single Paint rather
 * than allocating one per frame. The static helpers draw text positioned by its top edge, outlined
 * or shadowed text, and five-pointed stars and regular polygons built as Paths that start at the
 * top vertex.
 */
package com.fenvelor.android.custom_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public abstract class CustomSurfaceView extends View {
    protected Paint p = null;
    
    public CustomSurfaceView(Context context) {
        super(context);
        init();
    }

    public CustomSurfaceView(Context context, AttributeSet attrs) {
        super(context,attrs);
        init();
    }

    public CustomSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        init();
    }
    
    private void init() {
    	p = new Paint();
    	p.setAntiAlias(true);
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The paint keeps whatever color and style the previous frame left, so draw
        // implementations set what they need before drawing.
        draw(canvas,p);
    }
    
    protected abstract void draw(Canvas canvas,Paint paint);
    
    protected float getPx (float dp) {
		float scale = getContext().getResources().getDisplayMetrics().density;
		// The 0.5f offset stays in the float result, so 10dp at density 2.0 gives 20.5.
		return dp * scale + 0.5f;
	}
	
	protected static float getAscent(Paint paint) {
		return paint.getFontMetrics().ascent;
	}
	protected static float getTextHeight(Paint paint) {
		Paint.FontMetrics fm = paint.getFontMetrics();
		return  fm.descent-fm.ascent;
	}
	protected static float getTextWidth(Paint paint,String text) {
		// A null text is measured as the empty string rather than being passed to measureText.
		if (text == null) text="";
		return paint.measureText(text);
	}

	protected static void drawText(Canvas canvas, Paint paint,
			float sx, float sy, String value, int color) {
		float baseLineAdjust;
		baseLineAdjust = getAscent(paint);
		paint.setColor(color);

		// Ascent is negative, so subtracting it moves the baseline down and makes sy the top of
		// the text; an ascent of -30 with sy 100 puts the baseline at 130.
		canvas.drawText(value, sx, sy - baseLineAdjust, paint);
	}
	protected static void drawOutlineText(Canvas canvas, Paint paint,float sx, float sy, String value,int fillColor,int strokeColor,float strokeSize) {

		float baseLineAdjust = getAscent(paint);

		Paint.Style oldStyle = paint.getStyle();
		float oldStrokeSize = paint.getStrokeWidth();

		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(strokeSize);
		paint.setColor(strokeColor);
		// The stroke pass goes first so the fill pass covers its inner half, leaving an outline
		// roughly half of strokeSize wide outside the glyphs.
		canvas.drawText(value, sx, sy - baseLineAdjust, paint);

		paint.setStrokeWidth(oldStrokeSize);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(fillColor);
		canvas.drawText(value, sx, sy - baseLineAdjust, paint);

		// Style and stroke width are restored, but the color stays at fillColor.
		paint.setStyle(oldStyle);
	}

	protected static void drawShadowText(Canvas canvas, Paint paint,float sx, float sy, String value,int fillColor,int shadowColor,float strokeSize) {

		float baseLineAdjust = getAscent(paint);

		Paint.Style oldStyle = paint.getStyle();
		float oldStrokeSize = paint.getStrokeWidth();

		paint.setStyle(Paint.Style.FILL);

		// Blur radius 5, offset 2 pixels right and down; it is cleared below so later draws with
		// the shared paint carry no shadow.
		paint.setShadowLayer(5, 2, 2, shadowColor);

		paint.setStrokeWidth(strokeSize);
		paint.setColor(fillColor);
		canvas.drawText(value, sx, sy - baseLineAdjust, paint);

		paint.setStrokeWidth(oldStrokeSize);
		paint.clearShadowLayer();
		paint.setStyle(oldStyle);
		
	}

	protected static void drawStar(float sx,float sy,float radius, Paint paint,Canvas canvas) {
		Path path = new Path();
		int nSide = 5;
		double side =  1 / (double) nSide;
		float x = 0, y = 0;
		float[] listX = new float[nSide];
		float[] listY = new float[nSide];

		for (int i = 0; i < nSide; i++) {
			// Vertex i sits at angle 2πi/5 measured clockwise from straight up, since y grows
			// downward; i=0 is the top point (sx, sy - radius).
			x = sx + (float) (radius * Math.sin(2 * Math.PI * side * i));
			y = sy - (float) (radius * Math.cos(2 * Math.PI * side * i));
			listX[i] = x;listY[i] = y;
		}
		// connect every second vertex to form the star
		for (int i = 0; i < nSide; i++) {
			// The visiting order is 0, 2, 4, 1, 3; the lineTo after the loop returns to vertex 0
			// to draw the last edge.
			int ix =(i*2)%nSide;
			if (i==0 )path.moveTo(listX[ix],listY[ix]);
			else path.lineTo(listX[ix],listY[ix]);
		}
		path.lineTo(sx, sy - radius);
		
		canvas.drawPath(path, paint);

	}
	
	protected static void drawRegularPolygon(float sx,float sy,float radius, int nSide,  Paint paint,Canvas canvas) {
		Path path = new Path();
		// Fewer than three sides cannot form a polygon, so nothing is drawn.
		if (nSide <3) return ;
		double side =  1 / (double) nSide;
		float x = 0, y = 0;

		for (int i = 0; i < nSide; i++) {
			x = sx + (float) (radius * Math.sin(2 * Math.PI * side * i));
			y = sy - (float) (radius * Math.cos(2 * Math.PI * side * i));
			if (i==0 )path.moveTo(x,y);
			else path.lineTo(x, y);
		}
		// (sx, sy - radius) is vertex 0, so this line draws the closing edge.
		path.lineTo(sx, sy - radius);
		
		canvas.drawPath(path, paint);

	}
	

}
