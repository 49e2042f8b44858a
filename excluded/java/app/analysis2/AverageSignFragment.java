/*
 * Android fragment that inflates the bar_graph_average_sign layout and carries public fields for a
 * value series, its average and deviation, a label, and a flag saying whether data is present.
 */
package app.analysis2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.dialog2.BaseAppFragment;
import app.work.core.ViewInflater;

import java.util.Arrays;
import java.util.Locale;

public final class AverageSignFragment extends BaseAppFragment {
    public final String emptyText;
    public View rootView;
    public double deviation;
    public double[] values;
    public boolean hasData;
    public double average;
    public String label;

    /**
     * Rounds to three decimals in the default locale, so 2.5 becomes 2.500, shown with a comma
     * separator in locales that use one.
     */
    public static String formatValue(double value) {
        Locale locale = Locale.getDefault();
        Object[] formatArgs = new Object[] { value };
        String formatted = String.format(locale, "%.3f", Arrays.copyOf(formatArgs, 1));
        return formatted;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = ViewInflater.inflate(inflater, "inflater", com.fenvelor.golttonaF.R.layout.bar_graph_average_sign, container, false);
        return this.rootView;
    }

    public AverageSignFragment() {
        this.label = "";
        this.emptyText = "";
    }
}
