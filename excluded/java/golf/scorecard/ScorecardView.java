/*
 * Renders one player's statistics table: a name heading, a header of fixed string resources, a
 * label column, and a grid with six values per row. Each draw recomputes the layout from the
 * canvas size. It then either paints the cached cells or, when cells is null, fills the cache
 * through formatValue, which divides a scorecard score by a count from the sum and count helpers.
 * setPlayerId nulls the cache, so the next draw rebuilds it. Compact mode packs the six values
 * into three columns stacked two high.
 */
package golf.scorecard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Parcelable;
import android.view.MotionEvent;

import com.fenvelor.android.golttona.ApplicationGolfine;
import com.fenvelor.golttonaF.R;

import app.golf.GolfDataManager;

import golf.score.Scorecard2;

import java.util.Locale;

public final class ScorecardView extends BaseScoreView
{
	public ApplicationGolfine app;
	public Locale locale;
	
	public int strokeColor;
	public int fillColor;
	public int shadowColor;
	public int cellColor;
	public int altCellColor;
	public float textSize;
	public float margin;
	public float strokeWidth;
	public float headerTextSize;
	
	public boolean compact;
	public float viewHeight;
	public float viewWidth;
	public float tableWidth;
	public float headerHeight;
	public float labelWidth;
	public float rowHeight;
	public float columnWidth;
	
	public int[] types;
	public String[] labels;
	public String[][] cells;
	
	public int playerId;

	public ScorecardView(Context c)
	{
		super(c);
	}
	
	@Override
	public final void drawContent(Canvas canvas, Paint p)
	{
		String labels [] = this.labels;
		p.setAntiAlias(true);
		
		viewHeight = canvas.getHeight();
		viewWidth = canvas.getWidth();
		
		float yPos = 0;
		float xPos = 0;
		p.setTextSize(textSize);
		Paint.FontMetrics fm = p.getFontMetrics();
		// The header band is one line of body text plus a margin.
		headerHeight = (fm.descent - fm.ascent) + margin;
		labelWidth = 0;
		p.setTextSize(headerTextSize);
		for (int i = 0; i < labels.length; i++)
		{
			String label = labels[i];
			if (label == null)
				label = "";
			float width = p.measureText(label);
			if (width > labelWidth)
				labelWidth = width;
		}
		// labelWidth ends as the widest label at headerTextSize minus one margin, and tableWidth
		// adds two margins back; a widest label of 80 with margin 10 gives 70 and 90.
		labelWidth -= margin;
		tableWidth = labelWidth + margin * 2;
		// The labels plus one header row share the height left below the header band; with height
		// 500, header 40, margin 10 and four labels, each row is 90.
		rowHeight = (viewHeight - headerHeight - margin) / (labels.length + (compact ? 1 : 1));
		// Compact mode splits the width right of the table into three columns instead of six.
		if (compact)
			columnWidth = (viewWidth - tableWidth) / 3 - margin;
		else
			columnWidth = (viewWidth - tableWidth) / 6 - margin;

		Scorecard2 scorecard = (Scorecard2) app.getDataManager().scorecard;
		String name = scorecard.getPlayer(playerId).name;
		
		p.setColor(fillColor);
		p.setTextSize(textSize);
		p.setStyle(Paint.Style.FILL);

		// the player name is drawn in a single fill pass with a drop shadow
		float ascent = p.getFontMetrics().ascent;
		Paint.Style oldStyle = p.getStyle();
		float oldStrokeWidth = p.getStrokeWidth();
		p.setStyle(Paint.Style.FILL);
		// The shadow is cleared right after this text, so later cells are drawn without it.
		p.setShadowLayer(5.0f, 2.0f, 2.0f, shadowColor);
		p.setStrokeWidth(strokeWidth);
		p.setColor(fillColor);
		canvas.drawText(name, xPos + margin, yPos + margin - ascent, p);
		p.setStrokeWidth(oldStrokeWidth);

		p.clearShadowLayer();
		p.setStrokeWidth(0);
		p.setStyle(oldStyle);
		
		if (compact)
		{
			p.setTextSize(headerTextSize);
			fm = p.getFontMetrics();
			float cellHeight = fm.descent - fm.ascent;
			
			xPos += labelWidth + margin * 2;
			// In compact mode each of the three columns holds two stacked header cells, with the
			// pair centred vertically on the first row.
			yPos = rowHeight / 2 + headerHeight;
			yPos -= cellHeight;
			drawCell(canvas, p, xPos, yPos, columnWidth, getResources().getString(R.string.f9));
			drawCell(canvas, p, xPos, yPos + cellHeight, columnWidth, getResources().getString(R.string.hole_par3));

			xPos += columnWidth + margin;
			drawCell(canvas, p, xPos, yPos, columnWidth, getResources().getString(R.string.round));
			drawCell(canvas, p, xPos, yPos + cellHeight, columnWidth, getResources().getString(R.string.hole_par4));

			xPos += columnWidth + margin;
			drawCell(canvas, p, xPos, yPos, columnWidth, getResources().getString(R.string.b9));
			drawCell(canvas, p, xPos, yPos + cellHeight, columnWidth, getResources().getString(R.string.hole_par5));
		}
		else
		{
			p.setTextSize(headerTextSize);
			fm = p.getFontMetrics();
			float cellHeight = fm.descent - fm.ascent;
			
			xPos += labelWidth + margin * 2;
			// In full mode the six headers sit on one line, centred vertically in the first row.
			yPos = headerHeight + (rowHeight - cellHeight) / 2;
			drawCell(canvas, p, xPos, yPos, columnWidth, getResources().getString(R.string.f9));
			xPos += columnWidth + margin;
			drawCell(canvas, p, xPos, yPos, columnWidth, getResources().getString(R.string.round));
			xPos += columnWidth + margin;
			drawCell(canvas, p, xPos, yPos, columnWidth, getResources().getString(R.string.b9));
			xPos += columnWidth + margin;
			drawCell(canvas, p, xPos, yPos, columnWidth, getResources().getString(R.string.hole_par3));
			xPos += columnWidth + margin;
			drawCell(canvas, p, xPos, yPos, columnWidth, getResources().getString(R.string.hole_par4));
			xPos += columnWidth + margin;
			drawCell(canvas, p, xPos, yPos, columnWidth, getResources().getString(R.string.hole_par5));
		}
		
		p.setTextSize(headerTextSize);
		fm = p.getFontMetrics();
		float cellHeight = fm.descent - fm.ascent;
		
		yPos = headerHeight + (rowHeight - cellHeight) / 2;
		xPos = margin;
		for (int i = 0; i < labels.length; i++)
		{
			// Adding rowHeight before each draw puts label i in row i + 1, below the header row.
			yPos += rowHeight;
			drawCell(canvas, p, xPos, yPos, labelWidth, labels[i]);
		}
		
		// cells is cleared when the player changes; the NullPointerException triggers recomputation
		try
		{
			// Columns 0 to 2 pass their index as x, and columns 3 to 5 pass theirs as the last
			// argument to rowY, columnX and formatValue.
			int len = cells.length;
			for (int y = 0; y < labels.length; y++)
			{
				for (int x = 0; x < 3; x++)
				{
					yPos = rowY(p, y, x, 0);
					xPos = columnX(x, 0);
					drawHeaderCell(canvas, p, xPos, yPos, columnWidth, cells[y][x]);
				}
				for (int x = 3; x < 6; x++)
				{
					yPos = rowY(p, y, 0, x);
					xPos = columnX(0, x);
					drawHeaderCell(canvas, p, xPos, yPos, columnWidth, cells[y][x]);
				}
			}
		}
		catch (NullPointerException ex)
		{
			// Rebuild path: each cell is formatted once here and stored, so later draws only read
			// the array.
			cells = new String[labels.length][6];
			
			for (int y = 0; y < labels.length; y++)
			{
				for (int x = 0; x < 3; x++)
				{
					cells[y][x] = formatValue(playerId, y, x, 0);
					yPos = rowY(p, y, x, 0);
					xPos = columnX(x, 0);
					drawHeaderCell(canvas, p, xPos, yPos, columnWidth, cells[y][x]);
				}
				for (int x = 3; x < 6; x++)
				{
					cells[y][x] = formatValue(playerId, y, 0, x);
					yPos = rowY(p, y, 0, x);
					xPos = columnX(0, x);
					drawHeaderCell(canvas, p, xPos, yPos, columnWidth, cells[y][x]);
				}
			}
		}
	}

	/**
	 * Finds a column's left edge by adding one column-plus-margin step past tableWidth for each
	 * step taken. In full mode, x = 1 gives zero steps, x = 0 with y = 0 gives one, x = 2 gives
	 * two, and x = 0 with y = 3, 4 or 5 gives three, four or five. In compact mode, x = 1 or y = 3
	 * gives zero steps, x = 0 with y = 0 or y = 4 gives one, and the rest give two.
	 */
	public final float columnX(int x, int y)
	{
		float xPos = tableWidth;
		
		if (compact)
		{
			if (x != 1 && y != 3)
				xPos += margin + columnWidth;
			else
				return xPos;

			if ((x == 0 && y == 0) || y == 4)
				return xPos;

			xPos += margin + columnWidth;
		}
		else
		{
			if (x != 1)
				xPos += margin + columnWidth;
			else
				return xPos;

			if (x == 0 && y == 0)
				return xPos;

			xPos += margin + columnWidth;
			if (x == 2)
				return xPos;

			xPos += margin + columnWidth;
			if (y == 3)
				return xPos;

			xPos += margin + columnWidth;
			if (y == 4)
				return xPos;

			xPos += margin + columnWidth;
		}
			
		return xPos;
	}

	/**
	 * Returns the top of a value cell in data row y, which sits one row below the header row. Full
	 * mode centres a text line in the row. Compact mode starts one line above the row's middle and
	 * moves down a line unless x is 1 or 2, or x and _y are both 0. With the calls in drawContent,
	 * columns 0 to 2 land on the upper line and columns 3 to 5 on the lower one.
	 */
	public final float rowY(Paint p, int y, int x, int _y)
	{
		float yPos = headerHeight + (y + 1) * rowHeight;
		Paint.FontMetrics fm = p.getFontMetrics();
		float cellHeight = fm.descent - fm.ascent;

		if (compact)
		{
		yPos += rowHeight / 2 - cellHeight;
			if (x != 1 &&  x != 2 && !(x == 0 && _y == 0))
				yPos += cellHeight;
		}
		else
		{
			yPos += (rowHeight - cellHeight) / 2;
		}
		return yPos;
	}

	/**
	 * Fills only the lower half of the text line, from yPos plus half the line height to yPos plus
	 * the full height, then centres the text across the column; a null text draws as empty.
	 */
	public final void drawCell(Canvas canvas, Paint p, float xPos, float yPos, float columnWidth, String text)
	{
		RectF r = new RectF();
		float cellHeight = textHeight(p);
		
		r.left = xPos;
		r.top = yPos + cellHeight / 2;
		r.right = xPos + columnWidth;
		r.bottom = yPos + cellHeight;
		
		p.setColor(cellColor);
		p.setStyle(Paint.Style.FILL);
		canvas.drawRect(r, p);

		if (text == null)
			text = "";
		float textWidth = p.measureText(text);
		drawOutlinedText(canvas, p, xPos + (columnWidth - textWidth) / 2, yPos, text,
				fillColor, strokeColor, strokeWidth);
	}
	
	public final void drawHeaderCell(Canvas canvas, Paint p, float xPos, float yPos,
			float columnWidth, String text)
	{
		RectF r = new RectF();
		float cellHeight = textHeight(p);
		
		r.left = xPos;
		r.top = yPos + cellHeight / 2;
		r.right = xPos + columnWidth;
		r.bottom = yPos + cellHeight;
		
		p.setColor(altCellColor);
		p.setStyle(Paint.Style.FILL);
		canvas.drawRect(r, p);
		// Bold is set only for this text and reset to the default typeface afterwards.
		p.setTypeface(Typeface.DEFAULT_BOLD);
		if (text == null)
			text = "";
		
		float textWidth = p.measureText(text);
		drawOutlinedText(canvas, p, xPos + (columnWidth - textWidth) / 2, yPos, text,
				fillColor, strokeColor, strokeWidth);
		p.setTypeface(Typeface.DEFAULT);
	}

	/**
	 * Takes the statistic mode from types by row index, fetches the raw value for (x, y), and
	 * divides it by a count that depends on the mode; a zero count gives an empty string. For mode
	 * 0 with x = 0, a value of 36 over scored holes whose values add up to 12 gives 3.00.
	 */
	public final String formatValue(int playerIndex, int modeId, int x, int y)
	{
		String result = "";
		double value;
		int n;
		int holeCount;
		
		Locale locale = this.locale;

		int mode = types[modeId];
        GolfDataManager gm = app.getDataManager();
		value = ((Scorecard2) gm.scorecard).scoreForMode(playerIndex, mode, x, y);

		Scorecard2 scorecard = app.getScorecard();

		// each mode divides the total by a different count
		if (mode == 0)
		{
			// x = 0 adds up every segment of the player; any other x selects segment x - 1.
			if (x == 0)
			{
				holeCount = scorecard.getPlayer(playerId).segments.size();
				n = 0;
				for (int i = 0; i < holeCount; i++)
					n += sumScores(i, y);
			}
			else
				n = sumScores(x - 1, y);
			if (n == 0)
				result = "";
			else
				result = String.format(locale, "%.02f", value / n);
		}
		else if (mode == 1)
		{
			// Modes 1 and 5 give a percentage over holes that are both scored and non-negative in
			// value; 9 over 12 gives 75.00%.
			n = sumHoleCounts(x, y);
			if (n == 0)
				result = "";
			else
				result = String.format(locale, "%.02f%%", value / n * 100);
		}
		else if (mode == 2)
		{
			if (x == 0)
			{
				holeCount = scorecard.getPlayer(playerId).segments.size();
				n = 0;
				for (int i = 0; i < holeCount; i++)
					n += countScored(i, y);
			}
			else
				n = countScored(x - 1, y);
			if (n == 0)
				result = "";
			else
				result = String.format(locale, "%.02f%%", value / n * 100);
		}
		else if (mode == 3)
		{
			if (x == 0)
			{
				holeCount = scorecard.getPlayer(playerId).segments.size();
				n = 0;
				for (int i = 0; i < holeCount; i++)
					n += countValid(i, y);
			}
			else
				n = countValid(x - 1, y);
			if (n == 0)
				result = "";
			else
				result = String.format(locale, "%.02f", value / n);
		}
		else if (mode == 5)
		{
			n = sumHoleCounts(x, y);
			if (n == 0)
				result = "";
			else
				result = String.format(locale, "%.02f%%", value / n * 100);
		}
		else
		{
			// Any other mode falls back to the raw double's default string form.
			result = "" + value;
		}

		return result;
	}

	/**
	 * Sums the hole values of the segment's holes that have a nonzero score, keeping only holes
	 * whose value equals column unless column is 0. Scored holes valued 4, 3 and 5 give 12 for
	 * column 0 and 4 for column 4.
	 */
	public final int sumScores(int row, int column)
	{
		int result = 0;
		int v = 0;

		GolfDataManager gm = app.getDataManager();
		int holeCount = app.getScorecard().getPlayer(playerId).holeCount(row);

		for (int i = 0; i < holeCount; i++)
		{
			int score = gm.getScore(playerId, row, i);
			if (score == 0)
				continue;
			
			v = gm.getHoleValue(row, i);
			if (column != 0 && v != column)
				continue;

			result += v;
		}
		return result;
	}

	public final int countScored(int row, int column)
	{
		int result = 0;
		int h = 0;
		int v = 0;

		GolfDataManager gm = app.getDataManager();
		int holeCount = app.getScorecard().getPlayer(playerId).holeCount(row);

		for (int i = 0; i < holeCount; i++)
		{
			h = gm.getScore(playerId, row, i);
			if (h == 0)
				continue;
			
			v = gm.getHoleValue(row, i);
			if (column != 0 && v != column)
				continue;

			result++;
		}
		return result;
	}

	/**
	 * Counts holes whose stored value is not negative, whatever their score, using the same column
	 * filter as sumScores.
	 */
	public final int countValid(int row, int column)
	{
		int result = 0;
		int v = 0;

        GolfDataManager gm = app.getDataManager();
        int holeCount = app.getScorecard().getPlayer(playerId).holeCount(row);

        for (int i = 0; i < holeCount; i++)
		{
			if (((Scorecard2) gm.scorecard).getPlayer(playerId).getHole(row, i).value < 0)
				continue;

			v = gm.getHoleValue(row, i);
			if (column != 0 && v != column)
				continue;
				
			result++;
		}
		return result;
	}

	/**
	 * A hole counts only when it has a nonzero score, a non-negative value and passes the column
	 * filter.
	 */
	public final int countScoredValid(int row, int column)
	{
		int result = 0;
		int h = 0;
		int v = 0;

		GolfDataManager gm = app.getDataManager();
		int holeCount = app.getScorecard().getPlayer(playerId).holeCount(row);

		for (int i = 0; i < holeCount; i++)
		{
			h = gm.getScore(playerId, row, i);
			if (h == 0)
				continue;

			if (((Scorecard2) gm.scorecard).getPlayer(playerId).getHole(row, i).value < 0)
				continue;

			v = gm.getHoleValue(row, i);
			if (column != 0 && v != column)
				continue;
				
			result++;
		}
		return result;
	}

	/**
	 * Row 0 totals countScoredValid over all segments; any other row counts segment row - 1 only.
	 */
	public final int sumHoleCounts(int row, int column)
	{
		int result = 0;
        Scorecard2 scorecard = app.getScorecard();

        if (row == 0)
		{
			int holeCount = scorecard.getPlayer(playerId).segments.size();
			for (int i = 0; i < holeCount; i++)
				result += countScoredValid(i, column);
		}
		else
		{
			result = countScoredValid(row - 1, column);
		}
		return result;
	}

	@Override
	public final void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();
	}

	@Override
	public final void onRestoreInstanceState(Parcelable state)
	{
		if (!(state instanceof ScorecardSavedState))
		{
			super.onRestoreInstanceState(state);
			return;
		}
		ScorecardSavedState ss = (ScorecardSavedState) state;

		super.onRestoreInstanceState(ss.getSuperState());
	}

	@Override
	public final Parcelable onSaveInstanceState()
	{
		Parcelable superState = super.onSaveInstanceState();
		ScorecardSavedState ss = new ScorecardSavedState(superState);
		
		return ss;
	}

	public void setPlayerId(int value)
	{
		// An unchanged id keeps the cached cells; a new id nulls them, so the next draw takes the
		// NullPointerException path and reformats every value.
		if (playerId == value)
			return;
		playerId = value;
		cells = null;
		invalidate();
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
		// Returning false for every action means this view never consumes a touch.
		return false;
	}
}
