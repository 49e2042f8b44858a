/*
 * Draws a radar chart from the held RadarChart: a legend of entry names at top left, a filled disc
 * with one spoke per name, five rings, the names just outside the disc, then one closed polygon
 * per entry. onDraw builds a drawArea rectangle step by step, and every circle is a centred square
 * that computeSquareBounds cuts from that same area. Entries are coloured by index through
 * getColor, so an entry's legend text and its polygon share a colour.
 */
package com.fenvelor.android.graph.radar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import ui.palette.PaletteView;

public class RadarChartView extends PaletteView {

    /**
     * setRadarChart never stores null here, so onDraw calls this without a null check.
     */
    public RadarChart radarChart = null;
    public final float titleTextSize = 10;

    public final int labelShadowColor = Color.parseColor("#22000000");
    public final float labelTextSize = 10;

    public final int backgroundColor = Color.parseColor("#00E0E0E0");
    public final int chartFillColor = Color.parseColor("#DDE0E0E0");
    public final int gridColor = Color.parseColor("#DDFFFFFF");
    public final int textColor = Color.parseColor("#44111111");

    public final float valueTextSize = 8;
    public final float gridStrokeWidth = 0.5f;
    /**
     * Share of the shorter drawArea side used by the filled disc, the outermost ring and the value
     * scale; axis names sit at factor 1, beyond it.
     */
    public final float radiusFactor = 0.8f;

    public RadarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
        requestFocus();

        radarChart = new RadarChart();
    }

    private String getTitleString() {
        return "";
    }


    /**
     * Returns a square of side min(width, height) * factor minus twice dpToPx(5), centred in
     * drawArea; e.g. a 400x300 area, factor 0.8 and 10px padding give side 300*0.8-20 = 220, with
     * margins 40 vertically and 90 horizontally.
     */
    public final RectF computeSquareBounds(Rect drawArea, float factor) {
        RectF bounds = new RectF(drawArea);
        float padding = dpToPx(5);
        float minDim = bounds.width();
        if (bounds.height() < minDim) minDim = bounds.height();
        minDim = minDim * factor;
        minDim = minDim - padding * 2;
        float margin;
        margin = (bounds.height() - minDim) / 2;
        bounds.top += margin;
        bounds.bottom -= margin;
        margin = (bounds.width() - minDim) / 2;
        bounds.left += margin;
        bounds.right -= margin;
        return bounds;
    }

    public RadarChart getRadarChart() {
        return radarChart;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        paint.setAntiAlias(true);

        Rect drawArea = new Rect();
        float shadowGap = dpToPx(2);
        float labelPadding = dpToPx(5);

        //background
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(backgroundColor);
        canvas.drawRect(
                (int) labelPadding,
                (int) labelPadding,
                getWidth() - (int) labelPadding,
                getHeight() - (int) labelPadding,
                paint);

        // title
        labelPadding = dpToPx(5);
        String title = getTitleString();
        paint.setColor(textColor);
        paint.setTextSize(dpToPx(titleTextSize));
        float textWidth = paint.measureText(title);
        float titleHeight = 0;
        // getTitleString returns an empty string, so this branch is skipped and titleHeight stays
        // 0, leaving drawArea.bottom at the height minus the padding.
        if (title.length() != 0) {
            titleHeight = paint.getFontMetrics().descent - paint.getFontMetrics().ascent;
            canvas.drawText(title,
                    (int) ((getWidth() - textWidth) / 2),
                    (int) (getHeight() - labelPadding - titleHeight - paint.getFontMetrics().ascent),
                    paint);
        }
        drawArea.bottom = (int) (getHeight() - labelPadding - titleHeight);



        // chart label
        paint.setTextSize(dpToPx(labelTextSize));
        float textHeight = paint.getFontMetrics().descent - paint.getFontMetrics().ascent;
        float currentPosY = dpToPx(5) + shadowGap;
        int xLeft = (int) currentPosY;
        int yTop = (int) (currentPosY - paint.getFontMetrics().ascent);
        // Legend: one name per entry, stacked downward from the top-left inset; a name that
        // getName fails on is drawn as an empty string.
        for (int i = 0; i < radarChart.size(); i++) {
            String label = "";
            try {
                label = radarChart.getName(i);
            } catch (Exception e) {
            }
            // Each name is drawn twice, first as a 2dp stroke in the shadow colour, then filled in
            // the entry colour, giving an outline behind the text.
            paint.setStrokeWidth(dpToPx(2));
            paint.setColor(labelShadowColor);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawText(label, xLeft, yTop, paint);

            paint.setStrokeWidth(0);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(getColor(i));
            canvas.drawText(label, xLeft, yTop, paint);

            yTop = (int) (textHeight + shadowGap + yTop);
        }

        //basic layout params
        radarChart.size();
        // The chart top reuses the legend's starting inset, not its bottom, so the chart sits
        // beside the legend rather than below it.
        drawArea.top = xLeft;

        paint.setTextSize(dpToPx(valueTextSize));
        textHeight = paint.getFontMetrics().descent - paint.getFontMetrics().ascent;

        drawArea.top += (int) (shadowGap * 2);
        drawArea.bottom -= (int) (textHeight + shadowGap *2);
        drawArea.right = getWidth() - (int) (labelPadding * 3);

        float maxLabelWidth = 0;
        float erPadding = labelPadding * 2;

        if(radarChart.size() != 0) {
            paint.setTextSize(dpToPx(labelTextSize));
            for (int i = 0; i < radarChart.size(); i++) {
                String label = "";
                try {
                    label = radarChart.getName(i);
                } catch (Exception e) {
                }
                float labelWidth = 0;
                if (label.length() != 0) {
                    labelWidth = paint.measureText(label);
                }
                if (labelWidth > maxLabelWidth)
                    maxLabelWidth = labelWidth;
            }
        }
        // Shifts the chart right of the widest legend name plus two paddings; with no entries only
        // the padding remains.
        drawArea.left = (int) (erPadding + maxLabelWidth);

        int dierColor = chartFillColor;
        paint.setColor(dierColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(dierColor);
        RectF board = computeSquareBounds(drawArea, radiusFactor);
        canvas.drawArc(board, 0, 360, false, paint);

        String[] labels;

        int dierColorStroke = gridColor;
        paint.setColor(dierColorStroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dpToPx(gridStrokeWidth));
        // Angles start at -90 degrees, which points straight up because canvas y grows downward.
        float centerX, centerY, ladderTickSize, degree = -90;

        // order the label keys by their index
        labels = radarChart.getNames();


        int labelCount = labels.length;
        centerX = board.left + board.width() / 2;
        centerY = board.top + board.height() / 2;
        ladderTickSize = board.width() / 2;

        // One spoke per name, evenly spread; with four names they point up, right, down and left.
        // Afterwards degree has grown by a full 360, so the name loop below starts at the top
        // again.
        for (int i = 0; i < labelCount; i++) {
            canvas.drawLine(
                    centerX,
                    centerY,
                    centerX + (float) Math.cos(degree / 180.0 * Math.PI) * ladderTickSize,
                    centerY + (float) Math.sin(degree / 180.0 * Math.PI) * ladderTickSize,
                    paint);

            degree += 360f / labelCount;
        }

        int ladderCount = 5;

        float ladderRadius = radiusFactor;

        // Five rings at factors 0.16, 0.32, 0.48, 0.64 and 0.8; the last matches the filled disc.
        for (int i = 1; i <= ladderCount; i++) {
            RectF ladderBoard = computeSquareBounds(drawArea, (float) i / ladderCount * ladderRadius);
            canvas.drawArc(ladderBoard, 0, 360, false, paint);
        }

        // Names go at the radius of the factor-1 square, just outside the outermost ring.
        ladderRadius = computeSquareBounds(drawArea, 1).width() / 2;

        paint.setColor(textColor);
        paint.setTextSize(dpToPx(valueTextSize));
        paint.setStyle(Paint.Style.FILL);

        textHeight = paint.getFontMetrics().descent - paint.getFontMetrics().ascent;
        float charOffset = paint.getFontMetrics().ascent;

        // Each name is centred on its spoke's end point, then pushed back inside drawArea;
        // subtracting the negative ascent turns the top edge into the baseline y drawText expects.
        for (String label : labels) {
            double radian = degree / 180.0 * Math.PI;

            float x = centerX + (float) Math.cos(radian) * ladderRadius;
            float y = centerY + (float) Math.sin(radian) * ladderRadius;

            canvas.drawPoint(x, y, paint);

            float labelWidth = paint.measureText(label);
            x = x - labelWidth / 2;
            if(x + labelWidth > drawArea.right) x = drawArea.right - labelWidth;
            if(x < drawArea.left) x = drawArea.left;
            y = y - textHeight / 2;
            if(y + textHeight > drawArea.bottom) y = drawArea.bottom - textHeight;
            if(y < drawArea.top) y = drawArea.top;
            y -= charOffset;

            canvas.drawText(label, x, y, paint);
            degree += 360f / labelCount;
        }

        Double[] values;
        float x1, y1, x2, y2;

        // for each entry
        for (int entryIndex = 0, entrySize = radarChart.size(); entryIndex < entrySize; entryIndex++) {

            //build values array
            values = radarChart.getPoints(entryIndex);
            if (values == null) continue;

            int valueCount = values.length;

            // Min and max come from the chart as a whole, so every entry shares one scale.
            Double minPoint = radarChart.getMinPoint();
            Double maxPoint = radarChart.getMaxPoint();
            if (minPoint == null || maxPoint == null) continue;
            double minValue = minPoint;
            double maxValue = maxPoint;

            // Widens the range: realMin is 80% of the minimum; realMax adds 10%, or, when the
            // maximum is within 2 of 10, (10 - max) times about 0.05, e.g. max 9 gives about 9.45
            // and max 5 gives 5.5.
            double realMinValue = minValue * 0.8;
            double realMaxValue = maxValue * (10 - maxValue <= 2 ? (1 + (10 - maxValue) * 0.050000000000000044) : 1.1);

            // Ten steps span realMin to realMax, so realMin maps to 0 and realMax to 10; e.g. min
            // 2, max 5 give step 0.39, and a value of 5 maps to (5-1.6)/0.39, about 8.7.
            double stepValue = (realMaxValue - realMinValue) / 10;

            // map each value onto a scale of ten steps
            for (int i = 0; i < valueCount; i++) {
                // Values are rewritten in the array itself; a null element fails on unboxing, the
                // exception is swallowed and the element stays null, later plotted at the centre.
                try {
                    values[i] = values[i] - realMinValue;
                    values[i] = values[i] / stepValue;
                } catch (Exception e) {
                }
            }

            //start point
            board = computeSquareBounds(drawArea, radiusFactor);
            centerX = board.left + board.width() / 2;
            centerY = board.top + board.height() / 2;
            // Pixel length of one step, so a value of 10 reaches the edge of the filled disc.
            float radius = (board.width() / 2) / 10;
            degree = -90;
            if (values[0] == null) {
                x1 = centerX;
                y1 = centerY;
            } else {
                x1 = centerX + (float) (Math.cos(degree / 180.0 * Math.PI) * values[0]) * radius;
                y1 = centerY + (float) (Math.sin(degree / 180.0 * Math.PI) * values[0]) * radius;
            }

            paint.setColor(getColor(entryIndex));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dpToPx(1.5f));

            // Runs valueCount times; index i % valueCount wraps the last segment back to
            // values[0], closing the polygon.
            for (int i = 1; i <= valueCount; i++) {
                degree += 360f / valueCount;
                if (values[i % valueCount] == null) {
                    x2 = centerX;
                    y2 = centerY;
                } else {
                    x2 = centerX + (float) (Math.cos(degree / 180.0 * Math.PI) * values[i % valueCount]) * radius;
                    y2 = centerY + (float) (Math.sin(degree / 180.0 * Math.PI) * values[i % valueCount]) * radius;
                }
                canvas.drawLine(x1, y1, x2, y2, paint);
                x1 = x2;
                y1 = y2;
            }
        }
        // Called last, so anything the superclass draws lands over the chart.
        super.onDraw(canvas);
    }

    public void setRadarChart(RadarChart chart) {
        // Null is ignored, keeping the previous chart; invalidate schedules onDraw with the new
        // data.
        if (chart == null) return;
        radarChart = chart;
        invalidate();
    }
}
