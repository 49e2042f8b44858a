/*
 * Base view that owns one antialiased Paint and passes it from onDraw to the subclass's
 * drawContent, plus static text helpers shared by the score views.
 */
package golf.scorecard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public abstract class BaseScoreView extends View
{
	public Paint paint = null;

	public static float textHeight(Paint p)
	{
		Paint.FontMetrics fm = p.getFontMetrics();
		
		return fm.descent - fm.ascent;
	}

	/**
	 * Places the text's top at y by shifting down by the ascent, strokes an outline first and
	 * fills over it; the style and stroke width are restored, but the paint is left in the fill
	 * colour.
	 */
	public static void drawOutlinedText(Canvas canvas, Paint p, float x, float y, String text,
			int fill, int stroke, float strokeSize)
	{
		Paint.FontMetrics m = p.getFontMetrics();

		float yOffset = -m.ascent;
		Paint.Style oldStyle = p.getStyle();
		float oldStrokeSize = p.getStrokeWidth();

		p.setStyle(Paint.Style.STROKE);
		p.setStrokeWidth(strokeSize);
		p.setColor(stroke);
		canvas.drawText(text, x, y + yOffset, p);
		p.setStrokeWidth(oldStrokeSize);
		p.setStyle(Paint.Style.FILL);
		p.setColor(fill);
		canvas.drawText(text, x, y + yOffset, p);

		p.setStyle(oldStyle);
	}

	public BaseScoreView(Context context)
	{
		super(context);

		// Field initializers run after super returns and before this body, so paint is always null
		// here and each view gets its own Paint.
		if (paint == null)
		{
			paint = new Paint();
			paint.setAntiAlias(true);
		}
	}

	public BaseScoreView(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		if (paint == null)
		{
			paint = new Paint();
			paint.setAntiAlias(true);
		}
	}

	public abstract void drawContent(Canvas canvas, Paint paint);

	@Override
	public final void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		drawContent(canvas, paint);
	}
}
