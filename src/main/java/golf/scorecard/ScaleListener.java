/*
 * Pinch-zoom listener that scales a MultiDispatchLayout evenly on both axes, damping each gesture
 * step by the layout's slop and its current scale.
 */
package golf.scorecard;

import android.graphics.Matrix;
import android.view.ScaleGestureDetector;

import com.fenvelor.android.custom_view.MultiDispatchLayout;

public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener
{
	public final MultiDispatchLayout layout;

	public ScaleListener(MultiDispatchLayout layout)
	{
		this.layout = layout;
	}

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector d)
    {
        float fcx = d.getFocusX();
        float fcy = d.getFocusY();

        return super.onScaleBegin(d);
    }

    @Override public final void onScaleEnd(ScaleGestureDetector d)
    {
    }

    @Override
    public final boolean onScale(ScaleGestureDetector d)
    {
        float values[] = new float[9];
        layout.getMatrix().getValues(values);

        // The current scale is read back from the layout's transform matrix, and its Y scale entry
        // stands for both axes.
        float currentScale = values[Matrix.MSCALE_Y];

        // The factor's distance from 1 is divided by slop times the current scale, and the result
        // is then multiplied by the current scale; factor 1.1, slop 2 and scale 1 give a new scale
        // of 1.05.
        float scale = d.getScaleFactor() >= 1
                ? 1 + (d.getScaleFactor() - 1) / (layout.slop * currentScale)
                : 1 - (1 - d.getScaleFactor()) / (layout.slop * currentScale);

        scale *= currentScale;

        // A result of 0.5 or less is ignored, so the layout's scale stays as it was.
        if (scale <= 0.5f)
            return super.onScale(d);

        layout.setScaleX(scale);
        layout.setScaleY(scale);

        return super.onScale(d);
    }
}
