/*
 * Shows the search type label, the search value and a result count in a title layout, and sets the
 * toolbar's navigation icon and click handler. v takes the type and value from the arguments. w
 * inflates the view, lets a saved bundle override the type, value and dataCount, and then calls
 * showSearchInfo. D saves those same three values under "Type", "Value" and "DataCount".
 */
package app.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.fenvelor.golttonaF.R;

import app.work.core.ViewInflater;
import app.dialog2.BaseAppFragment;
import app.shot.ClickHandler;
import ui.TextBinder;

import java.util.Arrays;
import java.util.Locale;

public final class SearchTitleFragment extends BaseAppFragment {
    /**
     * This is matched against the search_type_code array to pick its label, and the value 4 hides
     * the search value text.
     */
    public int searchType;
    /**
     * Zero leaves the count text empty.
     */
    public int dataCount;
    public View rootView;
    public String searchValue = "";

    @Override
    public final void D(Bundle bundle) {
        bundle.putInt("Type", this.searchType);
        bundle.putString("Value", this.searchValue);
        bundle.putInt("DataCount", this.dataCount);
    }

    /**
     * Looks for the first index whose code in search_type_code equals searchType, and shows the
     * label at that index, or "" when none matches. For example, with codes {1, 2, 4} and type 4,
     * the label at index 2 is shown and the value text is blank.
     */
    public final void showSearchInfo(View view) {
        String[] typeNames = this.m().getStringArray(R.array.search_types);
        int[] typeCodes = this.m().getIntArray(R.array.search_type_code);
        // The loop is bounded by the number of labels and reads the code at the same index, so it
        // expects the two arrays to line up.
        int count = typeNames.length;
        int index = 0;
        String string = "";
        String typeName;
        // look up the label of the current search type
        while (true) {
            if (index >= count) {
                typeName = "";
                break;
            }
            if (typeCodes[index] != this.searchType) {
                ++index;
                continue;
            }
            typeName = typeNames[index];
            break;
        }
        TextBinder.bind((TextView) view.findViewById(R.id.txtSearchType), typeName);
        TextBinder.bind((TextView) view.findViewById(R.id.txtSearchString), this.searchType == 4 ? "" : this.searchValue);
        TextView countView = (TextView) view.findViewById(R.id.txtCount);
        // A non-zero count is formatted into msg_search_club with the default locale.
        if (this.dataCount != 0) {
            Locale locale = Locale.getDefault();
            String format = this.n(R.string.msg_search_club);
            string = String.format(locale, format, Arrays.copyOf(new Object[]{Integer.valueOf(this.dataCount)}, 1));
        }
        TextBinder.bind(countView, string);
    }

    @Override
    public final void v(Bundle bundle) {
        super.v(bundle);
        // The arguments are cleared after reading, so these values are taken from them once only.
        Bundle bundle2 = this.z;
        if (bundle2 != null) {
            this.searchType = bundle2.getInt("Type");
            this.searchValue = bundle2.getString("Value", "");
            bundle2.clear();
        }
    }

    @Override
    public final View w(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = ViewInflater.inflate(layoutInflater, "inflater", R.layout.fragment_search_cc_title, viewGroup, false);
        this.rootView = view;
        // A saved bundle overrides the values that v set, and it is the one place here where
        // dataCount is restored.
        if (bundle != null) {
            this.searchType = bundle.getInt("Type");
            this.searchValue = bundle.getString("Value", "");
            this.dataCount = bundle.getInt("DataCount");
            bundle.clear();
        }
        Toolbar toolbar = (Toolbar) this.K().findViewById(R.id.my_awesome_toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new ClickHandler(this, 21));
        this.showSearchInfo(view);
        return view;
    }
}
