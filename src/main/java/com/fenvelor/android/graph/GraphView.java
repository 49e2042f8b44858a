/*
 * Abstract View base that gives subclasses one anti-aliased Paint, cyclic colour palettes and a
 * dp-to-pixel conversion. Each of the three constructors calls init, so p is set however the view
 * is created. The three 14-entry palettes are read through getColor, getColorShadow and
 * getColorBack, which wrap the index so that any non-negative series number gets a colour.
 */
package com.fenvelor.android.graph;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public abstract class GraphView extends View {
	
	protected Paint p = null;
	
	private void init() {
		this.p = new Paint();
		this.p.setAntiAlias(true);
	}
	
	protected static final int msMargin = 5;
	
	// Colors of line graph
	private int[] mGraphColorY = {
			Color.parseColor("#DDFF0000"), Color.parseColor("#DD0000FF"), 
			Color.parseColor("#DD777700"), Color.parseColor("#DD880000"), 
			Color.parseColor("#DD000088"), Color.parseColor("#DD888800"), 
			Color.parseColor("#DDE91E63"), Color.parseColor("#DD9C27B0"),
			Color.parseColor("#DD311B92"), Color.parseColor("#DD116064"),
			Color.parseColor("#DD00BFA5"), Color.parseColor("#DDCDDC39"), 
			Color.parseColor("#DDFF9800"), Color.parseColor("#DD3E2723")};

	/**
	 * Every entry is opaque white, so the shadow colour is the same for every index.
	 */
	private int[] mGraphColorShadowY = {
			Color.parseColor("#FFFFFFFF"), Color.parseColor("#FFFFFFFF"), 
			Color.parseColor("#FFFFFFFF"), Color.parseColor("#FFFFFFFF"), 
			Color.parseColor("#FFFFFFFF"), Color.parseColor("#FFFFFFFF"), 
			Color.parseColor("#FFFFFFFF"), Color.parseColor("#FFFFFFFF"),
			Color.parseColor("#FFFFFFFF"), Color.parseColor("#FFFFFFFF"),
			Color.parseColor("#FFFFFFFF"), Color.parseColor("#FFFFFFFF"), 
			Color.parseColor("#FFFFFFFF"), Color.parseColor("#FFFFFFFF")};

	/**
	 * In most slots the hues match mGraphColorY, but the alpha is 0x10 instead of 0xDD, so these
	 * colours are nearly transparent.
	 */
	private int[] mGraphBackColorY = {
			Color.parseColor("#10FF0000"), Color.parseColor("#100000FF"), 
			Color.parseColor("#10FFFF00"), Color.parseColor("#10880000"), 
			Color.parseColor("#10000088"), Color.parseColor("#10888800"), 
			Color.parseColor("#10E91E63"), Color.parseColor("#109C27B0"),
			Color.parseColor("#10311B92"), Color.parseColor("#10116064"),
			Color.parseColor("#1000BFA5"), Color.parseColor("#10CDDC39"), 
			Color.parseColor("#10FF9800"), Color.parseColor("#103E2723")};

	/**
	 * The index wraps modulo 14, so index 15 gets the second colour; a negative index leaves a
	 * negative remainder and throws.
	 */
	protected int getColor(final int index) {
		return (this.mGraphColorY[index % mGraphColorY.length]);
	}
	protected int getColorShadow(final int index) {
		return (this.mGraphColorShadowY[index % mGraphColorShadowY.length]);
	}
	protected int getColorBack(final int index) {
		return (this.mGraphBackColorY[index % mGraphBackColorY.length]);
	}
	
	/**
	 * Multiplies dp by the display density and adds 0.5; this rounds to the nearest pixel only
	 * once the float is truncated to an int, e.g. 3 dp at density 1.5 gives 5.0.
	 */
	protected float getPx(float size) {
		final float scale = this.getContext().getResources().getDisplayMetrics().density;
		return (float) (size*scale + 0.5f);
	}
	
	/**
	 * Does the same conversion without a view instance, using the density of the given Context.
	 */
	protected static float getPx(final Context ctx, final float size) {
		final float scale = ctx.getResources().getDisplayMetrics().density;
		return (float) (size*scale + 0.5f);
	}

	public GraphView(Context context) {
		super(context);
		this.init();
	}

	public GraphView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.init();
	}

	public GraphView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.init();
	}
}
