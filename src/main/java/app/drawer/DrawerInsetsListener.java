package app.drawer;

import android.view.View;
import android.view.WindowInsets;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Listener for a DrawerLayout; any other view passed in fails the cast.
 */
public final class DrawerInsetsListener implements View.OnApplyWindowInsetsListener {
  @Override
  public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
    DrawerLayout drawerLayout = (DrawerLayout) view;
    int topInset = windowInsets.getSystemWindowInsetTop();
    boolean hasTopInset = topInset > 0;
    // Keep the insets and whether the area behind the status bar has to be drawn.
    // Drawing is turned off only when there is no top inset and no background. Otherwise onDraw
    // has to run.
    drawerLayout.setChildInsets(windowInsets, hasTopInset);
    // Consuming the insets here means the children never receive the system window insets.
    return windowInsets.consumeSystemWindowInsets();
  }
}
