/*
 * Margin layout params for drawer children that add gravity, slideOffset, isPeeking and openState.
 * DrawerDragCallback reads slideOffset as the shown fraction from 0 to 1 and keeps bit 1 of
 * openState in step with it.
 */
package app.drawer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class DrawerLayoutParams extends ViewGroup.MarginLayoutParams {
  public int gravity;
  public float slideOffset;
  public boolean isPeeking;
  public int openState;

  public DrawerLayoutParams(int width, int height) {
    super(width, height);
  }

  public DrawerLayoutParams(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public DrawerLayoutParams(ViewGroup.LayoutParams source) {
    super(source);
  }

  public DrawerLayoutParams(ViewGroup.MarginLayoutParams source) {
    super(source);
  }
}
