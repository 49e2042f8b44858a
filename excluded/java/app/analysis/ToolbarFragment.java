/*
 * Shows the analysis screen's toolbar with a back icon, a title and a subtitle, and adds the
 * analysis menu only when no book number was given. onCreate takes title, subtitle and book number
 * first from the fragment arguments and then from any saved state, so restored values win.
 * onSaveInstanceState writes the same three keys back. onCreateView reads the fields to decide
 * what to show, so they must be set before it runs.
 */
package app.analysis;

import app.shot.ClickHandler;

import result.ResultContract;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.f0_2;
import androidx.fragment.app.n_2;

import com.fenvelor.golttonaF.R;

import app.dispatch.DispatchCallback;

import checks.Checks;

import app.dialog2.BaseAppFragment;

import ui.TextBinder;

/**
 * 分析画面のツールバー
 */
public final class ToolbarFragment extends BaseAppFragment {
    /**
     * These defaults match the fallbacks passed to getString and getInt, so a missing key gives
     * the same value as a field that was never set.
     */
    public String title = "";
    public String subTitle = "";
    public int bookNo = -1;

    /**
     * コンストラクタ
     */
    public ToolbarFragment() {
        super();
    }

    public final n_2 launcher =
        J(new f0_2(2),
                new ResultContract(18));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        var arguments = getArguments();
        // The arguments are cleared after reading, so the emptied bundle supplies nothing on a
        // later read and saved state becomes the only source.
        if (arguments != null) {
            {
                var value = arguments.getString("Title", "");
                Checks.checkValue(value,
                        "getString(...)");
                title = value;
            }

            {
                var value = arguments.getString("SubTitle", "");
                Checks.checkValue(value,
                        "getString(...)");
                subTitle = value;
            }

            {
                var value = arguments.getInt("BookNo", -1);
                bookNo = value;
            }

            arguments.clear();
        }

        // This runs after the arguments block, so on recreation these values replace the argument
        // values. For example, a saved BookNo of 3 overrides an argument of -1.
        if (savedInstanceState != null) {
            {
                var value = savedInstanceState.getString(
                        "Title", "");
                Checks.checkValue(value,
                        "getString(...)");
                title = value;
            }

            {
                var value = savedInstanceState.getString(
                        "SubTitle", "");
                Checks.checkValue(value,
                        "getString(...)");
                subTitle = value;
            }

            {
                var value = savedInstanceState.getInt("BookNo", -1);
                bookNo = value;
            }

            savedInstanceState.clear();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // These keys must match the ones read in onCreate; otherwise restored fields fall back to
        // "" and -1.
        outState.putString("Title", title);
        outState.putString("SubTitle", subTitle);
        outState.putInt("BookNo", bookNo);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup container,
                                   Bundle savedInstanceState) {
        Checks.checkParameter(inflater, "inflater");

        var layout =
                inflater.inflate(
                        R.layout.fragment_toolbar,
                        container,
                        false);

        {
            var toolbar = (Toolbar)
                    K().findViewById(R.id.my_awesome_toolbar);

            toolbar.setNavigationIcon(R.drawable.ic_back);

            toolbar.setNavigationOnClickListener(
                    new ClickHandler(
                            this, 18));

            // The menu and its item dispatch are added only for a negative book number. With the
            // default -1 the menu appears, while with 0 or any positive number the toolbar shows
            // only the back icon.
            if (bookNo < 0) {
                toolbar.inflateMenu(R.menu.menu_analysis);

                toolbar.setOnMenuItemClickListener(
                        new DispatchCallback(
                                this, 7));
            }
        }

        {
            var text = (TextView)
                    layout.findViewById(R.id.txtTitle);
            // The title and subtitle come from the fields set in onCreate, so after recreation
            // they show the saved values.
            TextBinder.setText(text, title);
        }

        {
            var text = (TextView)
                    layout.findViewById(R.id.txtSubTitle);
            TextBinder.setText(text, subTitle);
        }

        return layout;
    }
}
