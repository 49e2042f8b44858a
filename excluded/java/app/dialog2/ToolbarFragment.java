/*
 * Shows a header with a title, an optional subtitle and up to three remark lines, and attaches a
 * ClickHandler to the activity toolbar's back icon. onCreate takes title and subTitle first from
 * the arguments and then from the saved state, clearing each bundle after reading it, so the saved
 * values win when both exist. onCreateView then binds the five strings. Only title and subTitle
 * are saved, and no bundle fills the remark fields.
 */
package app.dialog2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.shot.ClickHandler;

import com.fenvelor.golttonaF.R;

import runtime.Checks;

import views.TextBinder;

public final class ToolbarFragment extends BaseAppFragment {
    public String title = "";
    public String subTitle = "";
    public String remarks1 = "";
    public String remarks2 = "";
    public String remarks3 = "";

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        bundle.putString("Title", title);
        bundle.putString("SubTitle", subTitle);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        Bundle args = this.arguments;
        if (args != null) {
            String string = args.getString("Title", "");
            Checks.checkNotNullExpressionValue(string, "getString(...)");
            this.title = string;

            String string1 = args.getString("SubTitle", "");
            Checks.checkNotNullExpressionValue(string1, "getString(...)");
            this.subTitle = string1;

            // Clearing the arguments means a later onCreate on this instance finds no Title or
            // SubTitle there and keeps the values it already holds.
            args.clear();
        }

        if (bundle != null) {
            String title = bundle.getString("Title", "");
            Checks.checkNotNullExpressionValue(title, "getString(...)");
            this.title = title;

            String subTitle = bundle.getString("SubTitle", "");
            Checks.checkNotNullExpressionValue(subTitle, "getString(...)");
            this.subTitle = subTitle;

            bundle.clear();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Checks.checkNotNullParameter(inflater, "inflater");

        // attachToRoot is false because the fragment's returned view is attached by the fragment
        // manager, not here.
        View inflatedView = inflater.inflate(R.layout.fragment_toolbar, container, false);

        // A NullPointerException thrown while setting up the toolbar is caught, so the header
        // below is still built without the back icon.
        try {
            View viewById = requireActivity().findViewById(R.id.my_awesome_toolbar);
            Checks.checkNotNullExpressionValue(viewById, "findViewById(...)");
            Toolbar toolbar = (Toolbar) viewById;

            toolbar.setNavigationIcon(R.drawable.ic_back);
            toolbar.setNavigationOnClickListener(new ClickHandler(this, 9));
        } catch (NullPointerException unused) {
            new Throwable();
        }

        TextBinder.setText((TextView) inflatedView.findViewById(R.id.txtTitle), this.title);

        TextView textSubTitle = (TextView) inflatedView.findViewById(R.id.txtSubTitle);
        TextBinder.setText(textSubTitle, this.subTitle);
        // Each secondary line is GONE (8) when its string is empty and VISIBLE (0) otherwise; the
        // title's visibility is not changed.
        textSubTitle.setVisibility((this.subTitle.length() == 0) ? 8 : 0);

        TextView txtRemarks1 = (TextView)inflatedView.findViewById(R.id.txtRemarks1);
        TextBinder.setText(txtRemarks1, this.remarks1);
        txtRemarks1.setVisibility((this.remarks1.length() == 0) ? 8 : 0);

        TextView txtRemarks2 = (TextView)inflatedView.findViewById(R.id.txtRemarks2);
        TextBinder.setText(txtRemarks2, this.remarks2);
        txtRemarks2.setVisibility((this.remarks2.length() == 0) ? 8 : 0);

        TextView txtRemarks3 = (TextView)inflatedView.findViewById(R.id.txtRemarks3);
        TextBinder.setText(txtRemarks3, this.remarks3);
        txtRemarks3.setVisibility((this.remarks3.length() == 0) ? 8 : 0);

        return inflatedView;
    }
}
