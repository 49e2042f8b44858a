/*
 * Fills a total row and par 4 and par 5 rows from slice 5 of a three-level double array that
 * arrives through onResult under request code 340. It hides the par 3 container. v creates the
 * three MedalClickListener children on a fresh start. w finds them in the child fragment manager
 * when v did not create them. onResult then fills each row through fillRow with its label, three
 * values and maxStroke.
 */
package app.analysis2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;
import app.dialog2.BaseAppFragment;
import app.util.FragmentTransactions;
import app.work.core.ViewInflater;
import com.fenvelor.golttonaF.R;

public final class DetailRow5Fragment extends BaseAppFragment {

    /**
     * One row child per container id. There is no par 3 row here, so index 1 of the data is never
     * read.
     */
    public MedalClickListener totalRow;
    public MedalClickListener par4Row;
    public MedalClickListener par5Row;
    public double maxStroke;

    @Override
    public final void v(Bundle savedInstanceState) {
        super.v(savedInstanceState);
        // This is 0.0 when z is null. It is read once here and passed unchanged to every bindRow
        // call.
        maxStroke = z != null ? z.getDouble("MaxStroke") : 0.0;

        // Rows are created only when there is no saved state. When state is restored, these fields
        // stay null here and w looks them up by container id instead.
        if (savedInstanceState == null) {
            FragmentManager fm = getChildFragmentManager();
            a_2 ft = FragmentTransactions.newTransaction(fm, fm);

            MedalClickListener totalRow = new MedalClickListener();
            ViewInflater.prepare(totalRow);
            ft.e(R.id.linTotal, totalRow, null, 1);
            this.totalRow = totalRow;

            MedalClickListener par4Row = new MedalClickListener();
            ViewInflater.prepare(par4Row);
            ft.e(R.id.linPar4, par4Row, null, 1);
            this.par4Row = par4Row;

            MedalClickListener par5Row = new MedalClickListener();
            ViewInflater.prepare(par5Row);
            ft.e(R.id.linPar5, par5Row, null, 1);
            this.par5Row = par5Row;

            ft.d(false);
        }
    }

    @Override
    public final View w(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_analysis_detail_main_detail, container, false);
        // The shared layout still has a par 3 container, but no row is ever put into it, so it is
        // hidden instead.
        view.findViewById(R.id.linPar3).setVisibility(View.GONE);

        FragmentManager fm = getChildFragmentManager();
        // Only null fields are looked up, so rows created in v are kept. A row that cannot be
        // found stays null, and fillRow skips it.
        if (totalRow == null) totalRow = (MedalClickListener) fm.findFragmentById(R.id.linTotal);
        if (par4Row == null) par4Row = (MedalClickListener) fm.findFragmentById(R.id.linPar4);
        if (par5Row == null) par5Row = (MedalClickListener) fm.findFragmentById(R.id.linPar5);

        return view;
    }

    public final void fillRow(MedalClickListener row, String name, double[][][] grossData, int index) {
        // Only slice 5 is read, and only the first three values of each entry are copied, for
        // example {4.0, 1.0, 2.0} from {4.0, 1.0, 2.0, 6.0}.
        double[] ii = grossData[5][index];
        ii = new double[]{ii[0], ii[1], ii[2]};

        if (row != null) row.bindRow(name, ii, null, maxStroke);

    }

    @Override
    public final void onResult(int requestCode, Object result) {
        if (requestCode == 340 && result != null) {
            double[][][] grossData = (double[][][]) result;

            // The indices skip 1. Index 0 feeds the total row, and indices 2 and 3 feed the par 4
            // and par 5 rows, keeping the same positions as the four-row layout.
            fillRow(totalRow, getString(R.string.total_2), grossData, 0);
            fillRow(par4Row, getString(R.string.hole_par4), grossData, 2);
            fillRow(par5Row, getString(R.string.hole_par5), grossData, 3);
        }
    }
}
