/*
 * Abstract base View that gives subclasses one anti-aliased Paint, three 14-entry color tables and
 * two helpers. The tables hold fill colors at about 87% alpha (DD), opaque white text colors and
 * faint halo colors at about 6% alpha (10). The helpers are a wrap-around lookup into the fill
 * colors and a dp-to-pixel conversion.
 */
package ui.palette;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

public abstract class PaletteView extends View {
	public Paint paint = null;
	public final int fillColors[] = {
	Color.parseColor("#DDFF0000"),		// RED
	Color.parseColor("#DD0000FF"),		// BLUE
	Color.parseColor("#DD777700"),
	Color.parseColor("#DD880000"),		// Dark red
	Color.parseColor("#DD000088"),		// Dark blue
	Color.parseColor("#DD888800"),
	Color.parseColor("#DDE91E63"),		// Pink
	Color.parseColor("#DD9C27B0"),		// Purple
	Color.parseColor("#DD311B92"),		// Deep purple
	Color.parseColor("#DD116064"),		// Dark cyan
	Color.parseColor("#DD00BFA5"),		// Teal
	Color.parseColor("#DDCDDC39"),		// Lime
	Color.parseColor("#DDFF9800"),		// Orange
	Color.parseColor("#DD3E2723"),		// Brown
	};
	public final int textColors[] = {
	Color.parseColor("#FFFFFFFF"),
	Color.parseColor("#FFFFFFFF"),
	Color.parseColor("#FFFFFFFF"),
	Color.parseColor("#FFFFFFFF"),
	Color.parseColor("#FFFFFFFF"),
	Color.parseColor("#FFFFFFFF"),
	Color.parseColor("#FFFFFFFF"),
	Color.parseColor("#FFFFFFFF"),
	Color.parseColor("#FFFFFFFF"),
	Color.parseColor("#FFFFFFFF"),
	Color.parseColor("#FFFFFFFF"),
	Color.parseColor("#FFFFFFFF"),
	Color.parseColor("#FFFFFFFF"),
	Color.parseColor("#FFFFFFFF"),
	};
	public final int haloColors[] = {
	Color.parseColor("#10FF0000"),
	Color.parseColor("#100000FF"),
	Color.parseColor("#10FFFF00"),
	Color.parseColor("#10880000"),
	Color.parseColor("#10000088"),
	Color.parseColor("#10888800"),
	Color.parseColor("#10E91E63"),
	Color.parseColor("#109C27B0"),
	Color.parseColor("#10311B92"),
	Color.parseColor("#10116064"),
	Color.parseColor("#1000BFA5"),
	Color.parseColor("#10CDDC39"),
	Color.parseColor("#10FF9800"),
	Color.parseColor("#103E2723"),
	};
	public PaletteView(Context context, AttributeSet attrs) {
		super(context, attrs);

		paint = new Paint();
		paint.setAntiAlias(true);
	}

	public final int getColor(int idx) {
		// Wraps by modulo, so idx 15 gives 15 % 14 = 1, the second entry; idx must be zero or
		// more, because a negative remainder is not a valid index.
		return fillColors[idx % fillColors.length];
	}

	public final float dpToPx(float dp) {
		Resources r = getContext().getResources();
		DisplayMetrics metrics = r.getDisplayMetrics();
		// The added 0.5 rounds when the caller casts to int: 10 dp at density 1.5 gives 15.5,
		// which casts to 15.
		float px = dp * metrics.density + 0.5f;
		return px;
	}
}
