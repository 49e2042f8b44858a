/*
 * Serves one of two kinds of list from a single adapter, chosen by kind. Kind 0 always reports
 * seven rows of pairings of four players, built from a Scorecard2. Any other kind shows the
 * strings of an ArrayList, with one layout for the closed item and another for the dropdown. The
 * caller must set context and data before the adapter is used, because every row inflates through
 * context and reads data.
 */
package app.dravilin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenvelor.golttonaF.R;

import golf.score.Scorecard2;
import lang.Checks;

import java.util.ArrayList;

// kind 0: Las Vegas team pairs (data is a Scorecard2), otherwise course names (data is a list of titles)
public final class ItemAdapter extends BaseAdapter {

    /**
     * Used for inflating rows and for reading the change and fix strings, so it must be set before
     * the first getView.
     */
    public Context context;
    /**
     * Cast on each use: to Scorecard2 for kind 0 and to ArrayList<String> (or null) otherwise. A
     * value of the wrong type throws ClassCastException.
     */
    public Object data;
    public final int kind;

    public ItemAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * Joins the names of the two players on separate lines. For example, (0, 1) gives player 0's
     * name, a newline, then player 1's name.
     */
    public String getPairName(int first, int second) {
        Scorecard2 sc = (Scorecard2)data;
        return sc.getPlayer(first).name + "\n" + sc.getPlayer(second).name;
    }

    /**
     * Builds one kind-0 row, reusing convertView when one is given. Row 0 shows only the
     * txtNothing view. Other rows hide it and fill the type label and both team labels.
     */
    public View fillItem(View convertView, int position) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.list_item_team_las_vegas, null);
        }

        view.findViewById(R.id.txtNothing).setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.linListItem).setVisibility(position == 0 ? View.GONE : View.VISIBLE);

        if (position != 0) {
            TextView txtView = view.findViewById(R.id.txtType);
            CharSequence s = "";
            // Rows 1 to 3 are labelled change and rows 4 to 6 fix. A position above 6 keeps the
            // empty text, but getCount reports only seven rows.
            if (1 <= position && position < 4) {
                s = context.getText(R.string.change);
            } else if (4 <= position && position < 7) {
                s = context.getText(R.string.fix);
            }
            Checks.checkNotNull(s);
            txtView.setText(s);

            txtView = view.findViewById(R.id.txtATeam);
            String name = "";
            // Rows 1 to 3 show fixed player numbers rather than names: row 1 is "1, 4" against "2,
            // 3", row 2 is "1, 3" against "2, 4", and row 3 is "1, 2" against "3, 4".
            if (position == 1) {
                name = "1, 4";
            } else if (position == 2) {
                name = "1, 3";
            } else if (position == 3) {
                name = "1, 2";
            } else if (4 <= position && position < 7) {
                name = getPairName(0, position - 3);
            }
            txtView.setText(name);

            txtView = view.findViewById(R.id.txtBTeam);
            name = "";
            switch (position) {
                case 1:
                    name = "2, 3";
                    break;
                case 2:
                    name = "2, 4";
                    break;
                case 3:
                    name = "3, 4";
                    break;
                case 4:
                    name = getPairName(2, 3);
                    break;
                case 5:
                    name = getPairName(1, 3);
                    break;
                case 6:
                    name = getPairName(1, 2);
                    break;
            }
            txtView.setText(name);
        }
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        switch (kind) {
            case 0:
                Checks.checkNotNullParameter(parent, "parent");
                return fillItem(convertView, position);
            default:
                Checks.checkNotNullParameter(parent, "parent");
                if (convertView == null) {
                    View view;
                    view = LayoutInflater.from(context).inflate(R.layout.list_item_course, null);
                    convertView = view;
                }
                TextView textView = convertView.findViewById(R.id.txtTitle);
                ArrayList<String> list = (ArrayList<String>) data;
                // A null list shows empty text; getCount returns 0 in that case.
                textView.setText(list == null ? "" : list.get(position));
                break;
        }
        return convertView;
    }

    @Override
    public Object getItem(int position) {
        switch (kind) {
            case 0:
                return null;
            default:
                ArrayList<String> list = (ArrayList<String>) data;
                return list == null ? null : list.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        switch (kind) {
            case 0:
                return 0;
            default:
                return 0;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        switch (kind) {
            case 0:
                Checks.checkNotNullParameter(parent, "parent");
                return fillItem(convertView, position);
            default:
                Checks.checkNotNullParameter(parent, "parent");
                if (convertView == null) {
                    View view;
                    view = LayoutInflater.from(context).inflate(R.layout.list_item_course_selected, null);
                    convertView = view;
                }
                TextView textView = convertView.findViewById(R.id.txtTitle);
                ArrayList<String> list = (ArrayList<String>) data;
                textView.setText(list == null ? "" : list.get(position));
                break;
        }
        return convertView;
    }

    @Override
    public int getCount() {
        switch (kind) {
            case 0:
                return 7;
            default:
                ArrayList<String> list = (ArrayList<String>) data;
                return list == null ? 0 : list.size();
        }
    }

}
