/*
 * Click handler bound to one row position and one action code, created for each button on every
 * bind by BookListAdapter. Each button action first resolves the row's book id and does nothing
 * when that id is negative. The checkbox action is the exception: it updates the adapter's
 * selection and reports the new selection size.
 */
package app.book;

import android.view.View;
import android.widget.CheckBox;

import com.fenvelor.android.golttona.ApplicationGolfine;

import formats.DecimalFormats;

public final class RowClickListener implements View.OnClickListener {
    public final int action;
    public final int position;
    public final BookListAdapter adapter;

    public RowClickListener(BookListAdapter adapter, int position, int action) {
        this.action = action;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        int rowPosition = this.position;
        BookListAdapter target = this.adapter;

        // 0: update book, 1: information, 2: open scorecard, otherwise: selection checkbox
        switch (action) {
            case 0: {
                int selectedBookId = target.getBookIdAt(rowPosition);
                if (selectedBookId >= 0) {
                    // This event carries the row position; the book id only decides whether the
                    // event fires.
                    target.database.handleEvent(3200, rowPosition);
                }
                break;
            }
            case 1: {
                int selectedBookId = target.getBookIdAt(rowPosition);
                if (selectedBookId >= 0) {
                    target.database.handleEvent(5300, selectedBookId);
                }
                break;
            }
            case 2: {
                int selectedBookId = target.getBookIdAt(rowPosition);
                if (selectedBookId >= 0) {
                    ApplicationGolfine application = ApplicationGolfine.instance;
                    // Events 30 and 35 are posted in this order, and only the first carries the
                    // book id.
                    DecimalFormats.postEvent(30, selectedBookId);
                    DecimalFormats.postEvent(35, null);
                }
                break;
            }
            default: {
                // By the time onClick runs the checkbox has already toggled, so isChecked gives
                // the state the user asked for.
                target.setItemChecked(rowPosition, ((CheckBox) view).isChecked());
                target.database.handleEvent(3100, target.checkedIds.size());
            }
        }
    }
}
