/*
 * Adapter that shows two parallel lists, titles and subtitles, as two-line rows. Dropdown entries
 * use one layout and the selected view uses another. Both lists and activity are public fields
 * that must be set before the adapter is used. getCount follows titles, so subtitles needs at
 * least as many entries.
 */
package app.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenvelor.golttonaF.R;

import java.util.ArrayList;

import app.Activity2;

/**
 * リストアダプター
 */
public final class      TwoLineAdapter
        extends BaseAdapter
{
    public ArrayList titles;
    public ArrayList subtitles;
    public Activity2 activity;

    @Override
    public View getDropDownView(final int position, View convertView, final ViewGroup parent)
    {
        //未初期化ビューの場合、新規にインフレート
        if (convertView == null)
        {
            // A passed-in view is reused as is, so it must come from the same layout; only a null
            // view is inflated, with activity as the inflater's context.
            convertView = LayoutInflater
                    .from(activity).inflate(R.layout.list_item_tee, null);
        } //if

        //タイトル・サブタイトルを設定
        TextView txt1 = convertView.findViewById(R.id.txtTitle);
        Object o1 = titles.get(position);
        txt1.setText((CharSequence) o1);
        TextView txt2 = convertView.findViewById(R.id.txtSubTitle);
        Object o2 = subtitles.get(position);
        txt2.setText((CharSequence) o2);

        return convertView;
    } //getDropDownView

    @Override
    public int getCount()
    {
        return titles.size();
    }

    @Override
    public Object getItem(int position)
    {
        //ここではString扱い
        Object o1 = titles.get(position);
        // Items are returned as title strings, and every item id is 0, so ids cannot tell rows
        // apart.
        return (String) o1;
    }

    @Override
    public long getItemId(int position)
    {
        return 0L;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent)
    {
        //未初期化ビューの場合、新規にインフレート
        if (convertView == null)
        {
            convertView = LayoutInflater
                    .from(activity).inflate(R.layout.list_item_tee_selected, null);
        } //if

        //タイトル・サブタイトルを設定
        TextView txt1 = convertView.findViewById(R.id.txtTitle);
        txt1.setText((CharSequence) titles.get(position));
        TextView txt2 = (TextView) convertView.findViewById(R.id.txtSubTitle);
        txt2.setText((CharSequence) subtitles.get(position));

        return convertView;
    } //getView
}
