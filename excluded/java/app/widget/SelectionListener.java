package app.widget;

import selection.Selection;

/**
 * An interface for listening to selections.
 */
public interface SelectionListener {

  /**
   * Called with the selection that was made.
   *
   * @param selectedItems the selection.
   */
  void onSelected(Selection selectedItems);
}
