/*
 * Draws the series of a LineGraph as a line chart on a Canvas, with a colored legend, a value
 * axis, and either a dated or a numeric horizontal axis. Each onDraw pass first builds the plot
 * rectangle from the text sizes of the title, legend and value labels. It then samples every
 * series once per horizontal pixel across the graph's x range and finds one shared vertical range.
 * Fills, lines, optional marker lines and labels are all drawn against that range. setLineGraph
 * swaps the graph and asks for a redraw, and callers can set markerValues, which stays in place
 * across redraws while it is long enough.
 */
package com.fenvelor.android.graph.line;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;

import ui.palette.PaletteView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Series colors come from getColor(i) and haloColors[i % length], and one paint object is reused
 * for all drawing, so each step sets the style, color, stroke width and text size it needs before
 * drawing.
 */
public class LineGraphView extends PaletteView {

    /**
     * Must not be null when the view draws, because onDraw calls it with no check; the constructor
     * installs a fresh LineGraph for this reason.
     */
    public LineGraph lineGraph = null;
    public final int shadowColor;
    public final int titleColor;
    public final float titleTextSize;
    public final int gridLineColor;
    public final float labelTextSize;
    public final int backgroundColor;
    public final float valueTextSize;
    /**
     * Holds one whole-number scale value per series and is rebuilt at the start of each draw with
     * at least one series; it is only used to size the space left of the plot for value labels.
     */
    public double[] seriesValues;
    /**
     * Running sums of the measured label widths, so entry i is the total width of labels 0 to i;
     * onDraw uses entry i to right-align the value labels of series i.
     */
    public float[] legendWidths;
    /**
     * An optional reference value per series; each non-null entry draws a dashed horizontal line
     * at that value. The array is replaced with all-null entries only when it is null or shorter
     * than the number of series, so values set by callers otherwise persist.
     */
    public Double[] markerValues;
    /**
     * When true, all series share one scale: the scale values all take the largest one, only the
     * first label width is measured, and value labels are drawn once, in the grid color.
     */
    public final boolean scaleToMax;
    /**
     * Chooses the horizontal axis: year/month labels with year dividers when true, plain numeric
     * marks when false.
     */
    public final boolean showDates;

    public LineGraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        lineGraph = null;
        shadowColor = Color.parseColor("#11000000");
        titleColor = Color.parseColor("#44111111");
        titleTextSize = 15f;
        gridLineColor = Color.parseColor("#66000000");
        labelTextSize = 12f;
        backgroundColor = Color.parseColor("#F0F0F0");
        valueTextSize = 10f;
        seriesValues = null;
        legendWidths = null;
        markerValues = null;
        scaleToMax = true;
        showDates = true;
        setFocusable(true);
        requestFocus();
        lineGraph = new LineGraph();
    }

    /**
     * Returns an empty string, so the title draws nothing, but onDraw still reserves a strip at
     * the bottom as tall as the title font.
     */
    private String getTitleString() {
        return "";
    }

    public LineGraph getLineGraph() {
        return lineGraph;
    }

    /**
     * Layout and drawing happen together: the bounds rectangle is built bottom, top, right, then
     * left from text measurements, and every later step reads it, so changing any text size moves
     * the whole plot.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        System.currentTimeMillis();
        Paint paint = this.paint;

        paint.setAntiAlias(true);

        // With no series, seriesValues keeps its old contents, but no later code reads it in that
        // case.
        if(lineGraph.sizeY() != 0) {
            seriesValues = new double[lineGraph.sizeY()];
            for(int i=0; i<lineGraph.sizeY(); i++) {
                // The series maximum plus one is truncated to an int, and an empty series counts
                // as 0. For example, 4.7 becomes 5.
                seriesValues[i] = (int) (lineGraph.getMaxY(i) + 1);
                // Values are clamped so each entry is at least 1. For example, a maximum of -3
                // gives (int)(-2), which is raised to 1.
                if(seriesValues[i] < 1) seriesValues[i] = 1;
            }

            // For example, series maxima of 4.7 and 12.2 give 5 and 13, and both then become 13.
            if (scaleToMax) {
                // normalize all values to the maximum found amongst them
                double maxseriesValue = seriesValues[0];
                for (int i = 0; i < seriesValues.length; i++) {
                    if(seriesValues[i] > maxseriesValue) {
                        maxseriesValue = seriesValues[i];
                    }
                }
                for (int i = 0; i < seriesValues.length; i++) {
                    seriesValues[i] = maxseriesValue;
                }
            }
        }

        Rect bounds = new Rect();

        legendWidths = new float[lineGraph.sizeY()];
        if (markerValues == null || markerValues.length < lineGraph.sizeY()) {
            markerValues = new Double[lineGraph.sizeY()];
        }


        float legendMargin = dpToPx(2);
        float textMargin = dpToPx(5);

        paint.setStyle(Paint.Style.FILL);

        // bottom margin, with the title text just above it
        float titleMargin = dpToPx(5);
        String titleText = getTitleString();

        paint.setColor(titleColor);
        paint.setTextSize(dpToPx(titleTextSize));
        float ww = paint.measureText(titleText);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float titleTextHeight = fm.descent - fm.ascent;
        // The x value centers the text. Subtracting the ascent, which is negative, moves the
        // baseline down so the top of the text box sits at the top of the title strip.
        canvas.drawText(titleText, (int) ((getWidth() - ww) / 2), (int) (getHeight() - titleMargin - titleTextHeight - paint.getFontMetrics().ascent), paint);

        // leave room for the title text
        bounds.bottom = (int) (getHeight() - titleMargin - titleTextHeight);

        paint.setTextSize(dpToPx(labelTextSize));
        fm = paint.getFontMetrics();
        float labelTextHeight = fm.descent - fm.ascent;
        // leave room for the key/legend
        float labelMargin = dpToPx(5);
        // This value holds only margins, not a text height; it serves as the legend's left inset
        // and, together with the ascent, sets the first legend baseline.
        float legendLabelTextHeight = labelMargin + legendMargin;
        int labelSpaceX = (int) (legendLabelTextHeight);
        int labelSpaceY = (int) (legendLabelTextHeight - paint.getFontMetrics().ascent);
        for (int i = 0; i < lineGraph.sizeY(); i++) {
            String lineLabel = lineGraph.getTitleY(i);
            // A series title and its unit are joined with no space between them, so "Rate" and
            // "avg" give "Rate(avg)".
            if (lineGraph.getUnitY(i).length() != 0) {
                if (lineLabel.length() == 0) {
                    lineLabel = lineGraph.getUnitY(i);
                } else {
                    lineLabel += "(" + lineGraph.getUnitY(i) + ")";
                }
            }

            // draw the shadow
            paint.setStrokeWidth(dpToPx(2));
            paint.setColor(shadowColor);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawText(lineLabel, labelSpaceX, labelSpaceY, paint);

            // draw the label
            paint.setStrokeWidth(0);
            paint.setStyle(Paint.Style.FILL);

            paint.setColor(
                    getColor(i));

            canvas.drawText(lineLabel, labelSpaceX, labelSpaceY, paint);
            // Each further legend line moves down by one label line height plus the legend margin.
            labelSpaceY += labelTextHeight + legendMargin;
        }

        // leave a top margin to allow the key/legend to be drawn
        if(lineGraph.sizeY() != 0) {
            // The plot's top edge goes below the legend: n label heights, n-1 gaps and the inset.
            // For example, two series with 16 px labels and a 2 px margin give 34 px plus the
            // inset. With no series, the value stays at the inset alone.
            labelSpaceX = (int) ((lineGraph.sizeY() - 1) * legendMargin + (lineGraph.sizeY() * labelTextHeight + legendLabelTextHeight));
        }
        bounds.top = labelSpaceX;

        // estimate how much space we need for the numbers
        paint.setTextSize(dpToPx(valueTextSize));
        fm = paint.getFontMetrics();
        float numberTextHeight = fm.descent - fm.ascent;
        float numberMargin = legendMargin * 2;
        bounds.top += (int) numberMargin;
        // The bottom edge moves up to leave room for the axis labels drawn below the plot.
        bounds.bottom -= (int) (numberMargin + numberTextHeight);
        bounds.right = getWidth() - (int) (textMargin * 3);
        float dataMarginX = textMargin + legendMargin;
        if (lineGraph.sizeY() != 0) {
            float labelSpacing = dpToPx(3);
            float labelWidthSum = 0;
            for (int i = 0; i < lineGraph.sizeY(); i++) {
                if (labelWidthSum != 0) {
                    labelWidthSum += labelSpacing;
                }
                String valString;
                // Because every value is a whole number of at least 1, values above 1 print as
                // integers, while exactly 1 prints as "1.0". The measured width decides how far
                // right the plot begins.
                if (seriesValues[i] > 1) {
                    valString = String.format(Locale.getDefault(), "%d", (int) seriesValues[i]);
                } else {
                    valString = String.format(Locale.getDefault(), "%.01f", seriesValues[i]);
                }

                float labelWidth = 0;
                if (valString.length() != 0) {
                    labelWidth = paint.measureText(valString);
                }

                if (i == 0) {
                    legendWidths[i] = labelWidth;
                } else {
                    legendWidths[i] = legendWidths[i - 1] + labelWidth;
                }

                labelWidthSum += labelWidth;

                // With a shared axis only the first series' label is measured, which matches the
                // single set of value labels drawn later.
                if (scaleToMax)
                    break;
            }
            dataMarginX += labelWidthSum;
        }
        bounds.left = (int) (dataMarginX);


        // (barely) distinguish the graph from the surrounding area
        paint.setColor(backgroundColor);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(bounds, paint);


        // sample the series, one value per horizontal pixel
        ArrayList<double[]> seriesValueList = new ArrayList<double[]>();
        double maxseriesValue = 0, minseriesValue = 0;
        for (int i = 0; i < lineGraph.sizeY(); i++) {
            // The width is zero or negative when the labels and legend fill the view; every series
            // then stores null and nothing is drawn for it.
            int width = (bounds.right - bounds.left);
            double[] values;
            if (width <= 0) {
                values = null;
            } else {
                double rangeEnd = lineGraph.getMaxX();
                double rangeStart = lineGraph.getMinX();
                // Each pixel column covers step units of x; for example, an x range of 0 to 1000
                // over 200 px gives 5 per column.
                double step = (rangeEnd - rangeStart) / (bounds.right - bounds.left);

                values = new double[width];
                for (int j = 0; j < width; j++) {
                    // The sample position is cut to a whole number before lookup, so a step below
                    // 1 repeats positions: a step of 0.5 from 0 samples 0, 0, 1, 1, and so on.
                    double timeSample = (long) (j * step + lineGraph.getMinX());
                    values[j] = lineGraph.getY(i, timeSample);
                }
            }
            if (values != null) {
                for (int valueIndex = 0; valueIndex < values.length; valueIndex++) {
                    // The first sample of the first series sets both extremes. After that each
                    // value can change only the max or the min, which is enough because min never
                    // exceeds max once both are seeded.
                    if (i == 0 && valueIndex == 0) {
                        maxseriesValue = values[valueIndex];
                        minseriesValue = maxseriesValue;
                    } else if (values[valueIndex] > maxseriesValue) {
                        maxseriesValue = values[valueIndex];
                    } else if (values[valueIndex] < minseriesValue) {
                        minseriesValue = values[valueIndex];
                    }
                }
            }

            seriesValueList.add(values);
        }

        // Data that never goes below zero is drawn from a zero baseline rather than from its own
        // minimum.
        if (minseriesValue >= 0) {
            minseriesValue = 0;
        }

        // Adds headroom of 10% of the maximum's size, so samples from 20 to 80 give a range of 0
        // to 88. For all-negative data the max moves toward zero, so -2 becomes -1.8.
        maxseriesValue += Math.abs(maxseriesValue) * 0.1;
        // A flat range, such as all zeros, is widened to one unit so the scale ratio below never
        // divides by zero.
        if (maxseriesValue == minseriesValue) {
            maxseriesValue = minseriesValue + 1;
        }


        for (int i = 0; i < lineGraph.sizeY(); i++) {
            double[] values = seriesValueList.get(i);
            int length = values != null ? values.length : 0;
            if (length > 0) {

                // This is pixels per data unit: a value's y is bounds.bottom minus its distance
                // above the minimum times this ratio, so the minimum sits on the bottom edge.
                double heightScaleRatio = (double) (bounds.bottom - bounds.top) / (maxseriesValue - minseriesValue);
                double x = bounds.left;

                // outline/halo around the line
                paint.setStrokeWidth(1);
                paint.setColor(haloColors[i % haloColors.length]);

                // Each column gets a vertical line from the sample down to the bottom edge, which
                // forms a filled area under the curve; columns start at bounds.left + 1.
                for (int j = 0; j < length; j++) {
                    float y = (float) (bounds.bottom - (values[j] - minseriesValue) * heightScaleRatio);
                    float y2 = bounds.bottom;
                    x += 1;
                    canvas.drawLine((float) x, y, (float) x, y2, paint);
                }

                // now draw the line inside the halo
                paint.setStrokeWidth(dpToPx(1));
                paint.setColor(
                        getColor(i));
                x = bounds.left;
                float prevX = 0, prevY = 0;
                for (int j = 0; j < length; j++) {
                    x += 1;
                    float y = (float) (bounds.bottom - (values[j] - minseriesValue) * heightScaleRatio);
                    // The first sample only sets the starting point; each later sample is joined
                    // to the one before it.
                    if (j != 0) {
                        canvas.drawLine(prevX, prevY, (float) x, y, paint);
                    }
                    prevX = (float) x;
                    prevY = y;
                }

                if (markerValues[i] != null) {
                    paint.setStrokeWidth(dpToPx(1));
                    paint.setColor(getColor(i));
                    x = bounds.left;
                    float y = (float) (bounds.bottom - (markerValues[i] - minseriesValue) * heightScaleRatio);
                    // Dashes alternate every dashLength pixels, and because drawPixel flips at j =
                    // 0, the first run is blank. With 5 px dashes, columns 0 to 4 are blank, 5 to
                    // 9 are drawn, and so on.
                    int dashLength = (int) dpToPx(5);
                    boolean drawPixel = true;
                    for (int j = 0; j < length; j++) {
                        if (j % dashLength == 0) {
                            drawPixel = !drawPixel;
                        }

                        x += 1;
                        if (drawPixel) {
                            canvas.drawPoint((float) x, y, paint);
                        }
                    }
                }

                paint.setStrokeWidth(dpToPx(1));

                boolean oneAxis = scaleToMax;

                if (oneAxis) {
                    paint.setColor(gridLineColor);
                } else {
                    paint.setColor(getColor(i));
                }
                // With a shared axis only the first series draws labels. Otherwise each series
                // draws the same values again in its own color, shifted right by 3 dp per series
                // plus its cumulative label width.
                if (!oneAxis || i == 0) {
                    double valueVariance = (maxseriesValue - minseriesValue);

                    // pick the spacing of the value marks from the value range
                    double valueIncrement = 0.1;
                    if (valueVariance > 100) {
                        // Above 100 the step is about a tenth of the range, cut down to a multiple
                        // of ten: 440 gives (44 + 5) / 10 = 4.9, truncated to 4, which makes a
                        // step of 40.
                        valueIncrement = (int) (((valueVariance / 10 + 5) / 10)) * 10;
                    } else if (valueVariance > 50) {
                        valueIncrement = 10;
                    } else if (valueVariance > 30) {
                        valueIncrement = 5;
                    } else if (valueVariance > 10) {
                        valueIncrement = 2;
                    } else if (valueVariance > 5) {
                        valueIncrement = 1;
                    } else if (valueVariance >= 1) {
                        valueIncrement = 0.5;
                    } else if (!(valueVariance < 1)) {
                        valueIncrement = 1;
                    }

                    // Draws one label per step plus the starting one: a range of 0 to 88 picks a
                    // step of 10, giving 8 marks and the labels 0, 10, up to 80.
                    int valueMarks = (int) ((valueVariance) / (valueIncrement));
                    float legendOffset = dpToPx(3) * i;
                    float markerDeviation = dpToPx(5);
                    float dx = markerDeviation + legendOffset + legendWidths[i];

                    // The start is the minimum rounded to a multiple of the step. Java's remainder
                    // keeps the sign of the minimum, so a negative minimum rounds toward zero: -7
                    // with a step of 2 starts at -6.
                    double val = minseriesValue - (minseriesValue % valueIncrement);
                    fm = paint.getFontMetrics();
                    float valueStringHeight = fm.descent - fm.ascent;
                    for (int j = 0; j <= valueMarks; j++) {
                        String valString = "";
                        if (valueIncrement < 1) {
                            valString = String.format(Locale.getDefault(), "%.1f", val);
                        } else {
                            valString = String.format(Locale.getDefault(), "%d", (int) val);
                        }
                        // Each label ends at dx and is centered on its value's height: subtracting
                        // the ascent puts its top on the value line, and subtracting half the text
                        // height lifts it to center.
                        canvas.drawText(valString, (float) (dx) - paint.measureText(valString), (float) (bounds.bottom - (val - minseriesValue) * heightScaleRatio - paint.getFontMetrics().ascent) - valueStringHeight / 2, paint);
                        val += valueIncrement;
                    }
                }
            }
        }

        if (showDates) {
            // draw vertical (time) divisions
            int width = (bounds.right - bounds.left);
            double rangeEnd = lineGraph.getMaxX();
            double rangeStart = lineGraph.getMinX();
            // This is x units per pixel; when the width is zero or less, neither loop below runs.
            double step = (rangeEnd - rangeStart) / width;

            paint.setStrokeWidth(dpToPx(1));
            paint.setColor(this.titleColor);
            double xDelimiterCoord = bounds.left;
            // Date labels hang just below the plot, with their center line one ascent under
            // bounds.bottom.
            double xAxisDelimiterStart = (double) bounds.bottom - paint.getFontMetrics().ascent;
            double time = rangeStart;

            int pathDelimiterCurrentPos = 0;
            float dateTextSize = valueTextSize;

            paint.setTextSize(dpToPx(dateTextSize));
            float dashWidth = dpToPx(0.5f);
            Calendar cal = Calendar.getInstance();

            paint.setColor(this.titleColor);

            // draw a date wherever the previous one leaves room
            for (int valueIndex = 0; valueIndex < width; valueIndex++) {
                if (pathDelimiterCurrentPos <= valueIndex) {
                    // x is read as milliseconds since the epoch in the default time zone, and the
                    // label shows the year and a month from 1 to 12, since Calendar months start
                    // at 0.
                    cal.setTimeInMillis((long) time);

                    String dateStr = String.format(Locale.getDefault(), "%d/%02d", cal.get(Calendar.YEAR), (cal.get(Calendar.MONTH)) + 1);
                    float dateStrWidth = paint.measureText(dateStr);

                    // rotate text
                    String text = dateStr;
                    float fontSize = valueTextSize;
                    fontSize = dpToPx(fontSize);
                    Paint p = this.paint;
                    p.setTextSize(fontSize);
                    Path path = new Path();
                    // The label is laid on a short straight path tilted by this angle in radians
                    // and centered on the column, so each date slants downward to the right.
                    double angle = 0.2617993878f;
                    float txtWidth = p.measureText(text);
                    float width2 = txtWidth + dpToPx(1);
                    double axisOffset = -width2 / 2.0;
                    double axisStartX = Math.cos(angle) * axisOffset;
                    double axisStartY = Math.sin(angle) * axisOffset + xAxisDelimiterStart;

                    axisOffset = width2 / 2.0;
                    double axisEndX = Math.cos(angle) * axisOffset;
                    double axisEndY = Math.sin(angle) * axisOffset + xAxisDelimiterStart;

                    path.moveTo((int) (axisStartX + xDelimiterCoord), (int) axisStartY);
                    path.lineTo((int) (axisEndX + xDelimiterCoord), (int) axisEndY);
                    canvas.drawTextOnPath(text, path, 0.f, 0.f, paint);
                    // The next label waits until the column index passes this label's unrotated
                    // width plus a half-dp gap.
                    pathDelimiterCurrentPos += (int) (dateStrWidth + dashWidth);
                }
                time += step;
                xDelimiterCoord += 1;
            }

            // draw year dashes
            cal.setTimeInMillis((long) rangeStart);
            int year = cal.get(Calendar.YEAR);
            double x = bounds.left;
            time = rangeStart;
            for (int j = 0; j < width; j++) {
                cal.setTimeInMillis((long) time);
                int newyear = cal.get(Calendar.YEAR);
                // A divider is drawn in each column whose year differs from the previous column's:
                // a dotted vertical line over the plot height in 3 dp runs that start blank. Its x
                // starts at bounds.left, one pixel left of the series columns.
                if (year != newyear) {
                    year = newyear;

                    float fy = bounds.bottom - bounds.top;
                    float y = bounds.top;
                    int dashLength = (int) dpToPx(3);
                    boolean drawPixel = true;

                    paint.setStrokeWidth(dpToPx(0.5f));
                    for (int yIndex = 0; yIndex < fy; yIndex++) {
                        if (yIndex % dashLength == 0) {
                            drawPixel = !drawPixel;
                        }
                        if (drawPixel) {
                            canvas.drawPoint((float) x, yIndex + y, paint);
                        }
                    }
                }

                time += step;
                x += 1;
            }

        } else {
            int width = (bounds.right - bounds.left);
            double rangeEnd = lineGraph.getMaxX();
            // Numeric marks count from zero using only getMaxX, so the value at a column is step
            // times the column index.
            double step = rangeEnd / width;

            paint.setStrokeWidth(dpToPx(1));
            paint.setColor(this.titleColor);
            double dx = bounds.left;
            double xAxisStart = bounds.bottom;
            double markDistance = 0.1;
            // Uses the same step rule as the value labels, applied to the largest x: a maximum of
            // 440 puts a mark every 40.
            if (rangeEnd > 100) {
                markDistance = (int) (((rangeEnd / 10 + 5) / 10)) * 10;
            } else if (rangeEnd > 50) {
                markDistance = 10;
            } else if (rangeEnd > 30) {
                markDistance = 5;
            } else if (rangeEnd > 10) {
                markDistance = 2;
            } else if (rangeEnd > 5) {
                markDistance = 1;
            } else if (rangeEnd >= 1) {
                markDistance = 0.5;
            } else if (!(rangeEnd < 1)) {
                markDistance = 1;
            }
            double markerDistance = markDistance;

            paint.setTextSize(dpToPx(valueTextSize));

            // draw a value mark each time the x axis passes the next multiple of the spacing
            for (int i = 0; i < width; i++) {
                double time = step * i;
                // A mark is drawn in the first column past each multiple of the spacing, starting
                // at one spacing, so no zero mark appears and each column gets at most one mark.
                if (time > markerDistance) {

                    String dateStr = "";
                    if (markDistance < 1) {
                        dateStr = String.format(Locale.getDefault(), "%.1f", markerDistance);
                    } else {
                        dateStr = String.format(Locale.getDefault(), "%d", (int) markerDistance);
                    }
                    float dateStrWidth = paint.measureText(dateStr);
                    float textHeight = paint.getFontMetrics().ascent;


                    canvas.drawText(dateStr, (float) dx - dateStrWidth / 2, (float) xAxisStart - textHeight, paint);
                    markerDistance += markDistance;
                }
                dx += 1;
            }
        }

        // Runs after all chart drawing, so whatever the superclass draws lands on top of the
        // chart.
        super.onDraw(canvas);

        System.currentTimeMillis();
    }

    public void setLineGraph(LineGraph graph) {
        lineGraph = graph;
        // invalidate schedules a new onDraw, which recomputes the layout and samples from the new
        // graph; a null graph would make that draw fail at its first sizeY call.
        invalidate();
    }

}
