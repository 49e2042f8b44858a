/*
 * Reports a row's items, a count, and whether it is enabled and visible.
 */
package app.widget;

import java.util.Set;

public interface RowDataSource {
  Set getItems();

  int getCount();

  boolean isEnabled();

  boolean isVisible();
}
