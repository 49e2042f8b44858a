/*
 * Backs a list of checkable text rows. The constructor copies allItems into items and ticks the
 * entries named in selectedItems, onBindViewHolder shows each item's text and flag, and
 * getCheckedItems returns the ticked texts in list order. items and checked share indexes. When
 * allItems is null, checked stays null, the list is empty and getCheckedItems returns null.
 */
package app.analysis3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.fenvelor.golttonaF.R;

import java.util.ArrayList;
import java.util.NoSuchElementException;

import recycler.RecyclerHolder;
import recycler.RecyclerAdapter;

import checks.Checks;

import text.StringBuilders;

import strings.StringTrimmer;

import app.shot.ShotCheckListener;

public final class SelectableListAdapter extends RecyclerAdapter {
    public final ArrayList items;
    public boolean[] checked;

    public SelectableListAdapter(String[] allItems, String[] selectedItems) {
        this.items = new ArrayList();
        if (allItems != null) {
            boolean[] flags = new boolean[allItems.length];
            for (String str : allItems) {
                this.items.add(str);
            }
            if (selectedItems != null) {
                int i = 0;
                while (i < selectedItems.length) {
                    int i2 = i + 1;
                    String selected;
                    try {
                        selected = selectedItems[i];
                    } catch (ArrayIndexOutOfBoundsException e) {
                        throw new NoSuchElementException(e.getMessage());
                    }
                    // indexOf finds the first equal item, so with duplicates only the first is
                    // ticked. Every selected item must be in allItems; otherwise indexOf gives -1
                    // and this write throws ArrayIndexOutOfBoundsException.
                    flags[this.items.indexOf(selected)] = true;
                    i = i2;
                }
            }
            this.checked = flags;
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerHolder holder, int i) {
        CheckBoxViewHolder checkBoxViewHolder = (CheckBoxViewHolder) holder;
        CheckBox checkBox = checkBoxViewHolder.checkBox;
        // The position tag is set before setChecked, so if that call fires the checked-change
        // listener, the tag already names this row.
        checkBox.setTag(Integer.valueOf(i));
        boolean[] flags = this.checked;
        checkBox.setChecked(flags != null ? flags[i] : false);
        checkBox.setText((String) items.get(i));
    }

    @Override
    public final RecyclerHolder onCreateViewHolder(ViewGroup parent) {
        // Inflated with no parent, so the root's layout params are not applied; the minimum width
        // keeps each row as wide as the list.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_cc_spinner, null);
        inflate.setMinimumWidth(parent.getWidth());
        ((CheckBox) inflate.findViewById(R.id.chkSel)).setOnCheckedChangeListener(new ShotCheckListener(this, 5));
        CheckBoxViewHolder checkBoxViewHolder = new CheckBoxViewHolder(inflate);
        checkBoxViewHolder.itemView = inflate;
        View findViewById = inflate.findViewById(R.id.chkSel);
        Checks.checkNotNullValue(findViewById, "findViewById(...)");
        checkBoxViewHolder.checkBox = (CheckBox) findViewById;
        return checkBoxViewHolder;
    }

    /**
     * Joins the ticked items with tabs and then splits them back. For example, items A, B, C with
     * flags true, false, true give A, tab, C, which splits to the array of A and C. With no ticks
     * it returns an empty array.
     */
    public final String[] getCheckedItems() {
        boolean[] flags = this.checked;
        if (flags != null) {
            int length = flags.length;
            String str = "";
            for (int i = 0; i < length; i++) {
                if (flags[i]) {
                    if (str.length() != 0) {
                        str = str.concat("\t");
                    }
                    str = StringBuilders.builderOf(str).append((String) this.items.get(i)).toString();
                }
            }
            if (str.length() == 0) {
                return new String[0];
            }
            return (String[]) StringTrimmer.split(str, new String[]{"\t"}).toArray(new String[0]);
        }
        return null;
    }
}
