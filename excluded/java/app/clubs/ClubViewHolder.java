/*
 * Holds one list row's views, looked up once from the row view when the holder is built, so
 * binding code reaches them through final fields without searching again. Each lookup goes by
 * resource ID, is passed to Checks.checkValue, and is then cast to the field's type. A widget of
 * another type therefore throws ClassCastException here, at construction, rather than later during
 * binding.
 */
package app.clubs;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import com.fenvelor.golttonaF.R;

import recycler.RecyclerHolder;

import checks.Checks;

/**
 * 一覧のViewHolderクラス
 */
public final class ClubViewHolder extends RecyclerHolder {
    /**
     * This is the same view passed to the base constructor, and every lookup below searches inside
     * it.
     */
    public final View rootView;
    public final ImageButton woodButton;
    public final ImageButton utilityButton;
    public final ImageButton ironButton;
    public final ImageButton putterButton;
    public final ImageButton otherButton;
    public final TextView titleText;
    public final TextView subTitleText;
    public final TextView resultText;
    public final TextView memoText;
    public final CheckBox fairwayCheckBox;
    public final View itemLayout;

    public ClubViewHolder(View click) {
        super(click);
        // rootView must be assigned before the blocks below, because each lookup calls
        // findViewById on it.
        rootView = click;

        {
            var view =
                    rootView.findViewById(R.id.imgWood);
            Checks.checkValue(view,
                    "findViewById(...)");
            woodButton = (ImageButton) view;
        }

        {
            var view =
                    rootView.findViewById(R.id.imgUtility);
            Checks.checkValue(view,
                    "findViewById(...)");
            utilityButton = (ImageButton) view;
        }

        {
            var view =
                    rootView.findViewById(R.id.imgIron);
            Checks.checkValue(view,
                    "findViewById(...)");
            ironButton = (ImageButton) view;
        }

        {
            var view =
                    rootView.findViewById(R.id.imgPutter);
            Checks.checkValue(view,
                    "findViewById(...)");
            putterButton = (ImageButton) view;
        }

        {
            var view =
                    rootView.findViewById(R.id.imgOther);
            Checks.checkValue(view,
                    "findViewById(...)");
            otherButton = (ImageButton) view;
        }

        {
            var view =
                    rootView.findViewById(R.id.txtTitle);
            Checks.checkValue(view,
                    "findViewById(...)");
            titleText = (TextView) view;
        }

        {
            var view =
                    rootView.findViewById(R.id.txtSubTitle);
            Checks.checkValue(view,
                    "findViewById(...)");
            subTitleText = (TextView) view;
        }

        {
            var view =
                    rootView.findViewById(R.id.txtResult);
            Checks.checkValue(view,
                    "findViewById(...)");
            resultText = (TextView) view;
        }

        {
            var view =
                    rootView.findViewById(R.id.txtMemo);
            Checks.checkValue(view,
                    "findViewById(...)");
            memoText = (TextView) view;
        }

        {
            var view =
                    rootView.findViewById(R.id.chkFairway);
            Checks.checkValue(view,
                    "findViewById(...)");
            fairwayCheckBox = (CheckBox) view;
        }

        {
            // The row container is kept as a plain View, so it needs no cast and any layout type
            // with the ID linItem fits.
            var view =
                    rootView.findViewById(R.id.linItem);
            Checks.checkValue(view,
                    "findViewById(...)");
            itemLayout = view;
        }
    }
}
