/*
 * Lays out and draws a chart in onDraw in a fixed order, each step relying on the last:
 * background, then title, then labels, then a legend rectangle built from the title height and
 * widest label, then a square oval fitted inside it for the wedges. setCircleGraph swaps the data
 * and invalidates the view.
 */
package com.fenvelor.android.graph.circle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import ui.palette.PaletteView;

/**
 * Draws a pie chart of the values in graph. Labels run down the left, the title sits at the
 * bottom, and the pie is centred in the remaining area.
 */
public class CircleGraphView extends PaletteView {

    /**
     * onDraw reads this without a null check; setCircleGraph never stores null.
     */
    public CircleGraph graph = null;

    public final float titleTextSize = 10.0f;
    public final int titleColor = Color.parseColor("#44111111");

    public final float labelTextSize = 8.0f;

    public final int backgroundColor = Color.parseColor("#00E0E0E0");
    public final int legendBackgroundColor = Color.parseColor("#00F0F0F0");
    public final float legendTextSize = 8.0f;

    public CircleGraphView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        Color.parseColor("#22000000");

        graph = new CircleGraph();

        this.setFocusable(true);
        this.requestFocus();
    }


    private String getTitleString() {
        return this.graph.getTitle();
    }


    public CircleGraph getCircleGraph() {
        return this.graph;
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        // The inherited paint is shared across all sections, so each section sets the style,
        // colour and size it needs before drawing.
        final Paint p = this.paint;
        {
            p.setAntiAlias(true);
        }

        final Rect legendRect = new Rect();

        final float textMargin = dpToPx(2.0f);
        final float borderMargin = dpToPx(5.0f);

        p.setStyle(Paint.Style.FILL);
        p.setColor(backgroundColor);

        final int left = (int)borderMargin;
        final int top = (int)borderMargin;
        final int right = this.getWidth() - (int)borderMargin;
        final int bottom = this.getHeight() - (int)borderMargin;
        canvas.drawRect(left, top, right, bottom, p);

        // タイトル
        {
            final float d = dpToPx(5.0f);

            final String str = this.getTitleString();
            final int c = titleColor;
            p.setColor(c);
            p.setTextSize(this.dpToPx(this.titleTextSize));

            final float d1 = p.measureText(str);
            final float w = d1;

            // h stays 0 for an empty title, so the legend area then reaches down to d above the
            // bottom edge.
            float h = 0;
            if(str.length() != 0) {
                final Paint.FontMetrics m = p.getFontMetrics();
                h = m.descent - m.ascent;
                final int x = (int)((this.getWidth() - w) / 2.0f);
                // Subtracting the negative ascent turns the text's top into its baseline, so the
                // title's bottom sits exactly d above the view's bottom.
                final int y = (int)(this.getHeight() - d - h - p.getFontMetrics().ascent);
                canvas.drawText(str, x, y, p);
            }

            // This bottom is provisional; it is pulled up again once the legend text height is
            // known.
            legendRect.bottom = (int)(this.getHeight() - d - h);
        }

        // 文字
        final float labelMargin;
        final int labelOffsetX;
        final int labelOffsetY;
        final float labelHeight;
        {
            p.setTextSize(this.dpToPx(labelTextSize));
            final Paint.FontMetrics m = p.getFontMetrics();
            final float h = (m.descent - m.ascent);

            labelMargin = textMargin;
            final float offset = this.dpToPx(5.0f) + labelMargin;
            labelOffsetX = (int)offset;
            // Baseline of the first label, placing that label's top at offset.
            labelOffsetY = (int)(offset - p.getFontMetrics().ascent);
            labelHeight = h;

            int y = labelOffsetY;
            for(int i = 0; i < this.graph.size(); i++) {
                // getName gives an empty label past the last name.
                final String str = this.graph.getName(i);
                // The outline colour cycles through textColors; with three colours, entry 4 uses
                // index 1.
                final int c = this.textColors[(i % this.textColors.length)];

                {
                    p.setStrokeWidth(this.dpToPx(2.0f));
                    p.setColor(c);
                    p.setStyle(Paint.Style.STROKE);
                    // The 2dp stroke is drawn first and the fill over it, giving each label an
                    // outline in the textColors colour.
                    canvas.drawText(str, labelOffsetX, y, p);
                }

                {
                    p.setStrokeWidth(0.0f);
                    p.setStyle(Paint.Style.FILL);
                    p.setColor(this.getColor(i));
                    canvas.drawText(str, labelOffsetX, y, p);
                }

                // Each following baseline sits one text height plus labelMargin lower.
                y = (int)(labelHeight + labelMargin + y);
            }
        }


        // 表示領域
        {
            this.graph.size();
            // The label x offset is reused as the legend's top, which then moves down by twice
            // textMargin.
            legendRect.top = labelOffsetX;

            p.setTextSize(this.dpToPx(this.legendTextSize));
            final Paint.FontMetrics m = p.getFontMetrics();
            final float h = (m.descent - m.ascent);

            legendRect.top += (int)(textMargin * 2);
            // Reserves one legend-text line plus two margins above the title.
            legendRect.bottom -= (int)(textMargin * 2 + h);
            legendRect.right = (this.getWidth() - (int)(borderMargin * 3));

            float maxW = 0.0f;
            if(this.graph.size() != 0) {
                p.setTextSize(this.dpToPx(this.labelTextSize));
                for(int i = 0; i < this.graph.size(); i++) {
                    final String str = this.graph.getName(i);
                    final float w = (str.length() != 0) ? p.measureText(str) : 0.0f;
                    if(w > maxW) {
                        maxW = w;
                    }
                }
            }
            // The left edge sits past the widest label plus twice borderMargin, so the pie stays
            // to the right of the labels.
            legendRect.left = (int)(borderMargin * 2 + maxW);

            p.setColor(legendBackgroundColor);
            p.setStyle(Paint.Style.FILL);
            canvas.drawRect(legendRect, p);
        }

        // 円の表示
        final RectF oval = new RectF(legendRect);
        {
            final float d = dpToPx(5.0f);

            final float size = oval.width();
            float d1;
            // The diameter is the shorter side minus 5dp per side; a 300×200 area gives 190,
            // shifting top and bottom in by 5 and left and right in by 55.
            if(oval.height() < size) {
                d1 = oval.height();
            } else {
                d1 = size;
            }
            d1 = d1 - d * 2;

            final float d2 = (oval.height() - d1) / 2;
            oval.top += d2;
            oval.bottom -= d2;

            final float d3 = (oval.width() - d1) / 2;
            oval.left += d3;
            oval.right -= d3;
        }

        double total = 0;
        for(int i = 0; i < this.graph.size(); i++) {
            total += this.graph.getData(i);
        }

        // Degrees per unit of data; for data 1 and 3 the total is 4, so this is 90 and the wedges
        // span 90° and 270°.
        double digree = 360.0f / total;
        // Canvas angles grow clockwise from three o'clock, so 270° starts the first wedge at
        // twelve o'clock.
        float angleStart = 270.0f;

        for(int i = 0; i < this.graph.size(); i++) {
            p.setColor(this.getColor(i));
            // Setting alpha after the colour overrides it, so every wedge is drawn at 170 of 255
            // opacity.
            p.setAlpha(170);

            final float digreeDiff = (float)(digree * this.graph.getData(i));
            final float angleDiff = digreeDiff;

            canvas.drawArc(oval, angleStart, angleDiff, true, p);

            angleStart = angleStart + angleDiff;
        }

        // Superclass drawing runs last, on top of the chart.
        super.onDraw(canvas);
    }


    public void setCircleGraph(final CircleGraph graph) {
        // A null graph is ignored, keeping the current data and skipping the redraw.
        if(graph == null) return;
        this.graph = graph;
        this.invalidate();
    }

} // end of class
