/*
 * Handles drags of a drawer on one edge of a DrawerLayout for the DragHelper in dragHelper, which
 * must be set before any callback that reads it runs. Gravity 3 and 5 are the left and right
 * edges. Position changes become a slide offset, and releases settle fully shown or fully hidden.
 * When the helper goes idle, the child's openState bit and the drawer's combined state E are
 * updated.
 */
package app.drawer;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import java.util.ArrayList;

import app.ads.support.SwitchRunnable;

import app.dragcallback.DecimalFormats;

import app.draghelper.DragHelper;

import app.work.core.ViewInflater;

public final class DrawerDragCallback extends DecimalFormats {
  public DragHelper dragHelper;
  public final DrawerLayout drawer;
  public final SwitchRunnable closeRunnable;
  public final int edgeGravity;

  public DrawerDragCallback(DrawerLayout drawerLayout, int gravity) {
    this.drawer = drawerLayout;
    this.closeRunnable = new SwitchRunnable(this, 5);
    this.edgeGravity = gravity;
  }

  @Override
  public final int getViewHorizontalDragRange(View view) {
    if (DrawerLayout.l(view)) {
      return view.getWidth();
    }
    return 0;
  }

  @Override
  public final void onEdgeDragStarted(int edgeFlags, int pointerId) {
    DrawerLayout drawer = this.drawer;
    // Edge-flag bit 1 picks the drawer with gravity 3 and any other flags pick gravity 5. The view
    // is captured only when drawer.f returns 0 for it.
    int absGrav = (edgeFlags & 1) == 1 ? 3 : 5;
    View view = drawer.d(absGrav);
    if (view != null) {
      int state = drawer.f(view);
      if (state == 0) {
        this.dragHelper.captureChildView(view, pointerId);
      }
    }
  }

  @Override
  public final void onEdgeTouched() {
    this.drawer.postDelayed(this.closeRunnable, 160L);
  }

  @Override
  public final void onViewCaptured(View view, int state) {
    DrawerLayoutParams layoutParams = (DrawerLayoutParams) view.getLayoutParams();
    layoutParams.isPeeking = false;
    int edgeGravity = this.edgeGravity;
    // Looks at the drawer on the opposite edge: 3 maps to 5, and any other value maps to 3.
    edgeGravity = edgeGravity == 3 ? 5 : 3;
    DrawerLayout drawer = this.drawer;
    View otherView = drawer.d(edgeGravity);
    if (otherView != null) {
      drawer.b(otherView);
    }
  }

  @Override
  public final void onViewDragStateChanged(int state) {
    DrawerLayoutParams layoutParams;
    View child = this.dragHelper.capturedView;
    DrawerLayout drawer = this.drawer;
    int lastState = drawer.A.dragState;
    int rightState = drawer.B.dragState;
    // Combined state: 1 if either side's dragState is 1, else 2 if either is 2, else 0.
    int newState;
    if (lastState != 1 && rightState != 1) {
      if (lastState == 2 || rightState == 2) {
        newState = 2;
      } else {
        newState = 0;
      }
    } else {
      newState = 1;
    }
    // Only when the helper is idle: a child at offset 0 with openState bit 1 set gets openState 0,
    // and one at offset 1 with the bit clear gets openState 1. 32 is
    // AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED.
    if (child != null && state == 0) {
      float slideOffset = ((DrawerLayoutParams) child.getLayoutParams()).slideOffset;
      if (slideOffset == 0.0f) {
        layoutParams = (DrawerLayoutParams) child.getLayoutParams();
        if ((layoutParams.openState & 1) == 1) {
          layoutParams.openState = 0;
          ArrayList arrayList = drawer.M;
          if (arrayList != null) {
            int last = arrayList.size() - 1;
            // A registered listener is treated as an error.
            if (last >= 0) {
              throw ViewInflater.listItemError(last, drawer.M);
            }
          }
          drawer.q(child, false);
          drawer.p(child);
          if (drawer.hasWindowFocus()) {
            View rootView = drawer.getRootView();
            if (rootView != null) {
              rootView.sendAccessibilityEvent(32);
            }
          }
        }
      } else if (slideOffset == 1.0f) {
        layoutParams = (DrawerLayoutParams) child.getLayoutParams();
        if ((layoutParams.openState & 1) == 0) {
          layoutParams.openState = 1;
          ArrayList arrayList = drawer.M;
          if (arrayList != null) {
            int last = arrayList.size() - 1;
            if (last >= 0) {
              throw ViewInflater.listItemError(last, drawer.M);
            }
          }
          drawer.q(child, true);
          drawer.p(child);
          if (drawer.hasWindowFocus()) {
            drawer.sendAccessibilityEvent(32);
          }
        }
      }
    }
    if (newState != drawer.E) {
      drawer.E = newState;
      ArrayList list = drawer.M;
      if (list != null) {
        int last = list.size() - 1;
        if (last >= 0) {
          throw ViewInflater.listItemError(last, drawer.M);
        }
      }
    }
  }

  @Override
  public final void onViewPositionChanged(View view, int left, int top) {
    int childWidth = view.getWidth();
    DrawerLayout drawer = this.drawer;
    float offset;
    // The offset is the shown fraction. With width 300, a left-edge child at left -150 gives 0.5,
    // and a right-edge child in a 1080-wide drawer at left 780 gives 1.0. At 0 the child is made
    // invisible (4).
    if (drawer.a(view, 3)) {
      offset = (float) (left + childWidth) / (float) childWidth;
    } else {
      offset = (float) (drawer.getWidth() - left) / (float) childWidth;
    }
    drawer.o(view, offset);
    int visibility = 0;
    if (offset == 0.0f) {
      visibility = 4;
    }
    view.setVisibility(visibility);
    drawer.invalidate();
  }

  @Override
  public final void onViewReleased(View view, float xVelocity, float yVelocity) {
    int[] iArr = DrawerLayout.W;
    float slideOffset = ((DrawerLayoutParams) view.getLayoutParams()).slideOffset;
    int childWidth = view.getWidth();
    DrawerLayout drawer = this.drawer;
    int left;
    if (drawer.a(view, 3)) {
      // A left-edge drawer settles at 0 on a rightward fling, or with no velocity once more than
      // half is shown; otherwise it settles at minus its width. The right-edge branch mirrors
      // this.
      if (!(xVelocity > 0.0f) && (xVelocity != 0.0f || !(slideOffset > 0.5f))) {
        left = -childWidth;
      } else {
        left = 0;
      }
    } else {
      int width = drawer.getWidth();
      if (xVelocity < 0.0f || xVelocity == 0.0f && slideOffset > 0.5f) {
        left = width - childWidth;
      } else {
        left = width;
      }
    }
    this.dragHelper.settleCapturedViewAt(left, view.getTop());
    drawer.invalidate();
  }

  @Override
  public final boolean tryCaptureView(View view, int pointerId) {
    // Captures only when DrawerLayout.l accepts the view, drawer.a matches it to edgeGravity and
    // drawer.f returns 0.
    if (DrawerLayout.l(view)) {
      DrawerLayout drawerLayout = this.drawer;
      int gravity = this.edgeGravity;
      if (drawerLayout.a(view, gravity)) {
        if (drawerLayout.f(view) == 0) {
          return true;
        }
      }
    }
    return false;
  }

  @Override
  public final int clampViewPositionHorizontal(View view, int left) {
    // Keeps the child between fully hidden and fully shown: with width 300 on the left edge, left
    // -400 clamps to -300.
    DrawerLayout drawer = this.drawer;
    if (drawer.a(view, 3)) {
      return Math.max(-view.getWidth(), Math.min(left, 0));
    }
    int width = drawer.getWidth();
    return Math.max(width - view.getWidth(), Math.min(left, width));
  }

  @Override
  public final int clampViewPositionVertical(View view, int top) {
    // Returning the current top blocks vertical movement.
    return view.getTop();
  }
}
