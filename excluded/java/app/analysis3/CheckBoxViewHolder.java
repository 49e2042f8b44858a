/*
 * Row holder for SelectableListAdapter, whose onCreateViewHolder fills itemView and checkBox after
 * construction.
 */
package app.analysis3;

import android.view.View;
import android.widget.CheckBox;

import recycler.RecyclerHolder;

public final class CheckBoxViewHolder extends RecyclerHolder {

    public View itemView;
    public CheckBox checkBox;

    public CheckBoxViewHolder(View view) {
        super(view);
    }
}
