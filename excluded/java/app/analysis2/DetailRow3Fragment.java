/*
 * Fills a total row and par 3, par 4 and par 5 rows from slice 3 of a three-level double array
 * that arrives through onResult under request code 340. v creates the four MedalClickListener
 * children on a fresh start. w finds them in the child fragment manager when v did not create
 * them. After that, onResult passes each row its label, three values and maxStroke through
 * fillRow.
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

public final class DetailRow3Fragment extends BaseAppFragment {

    /**
     * One row child per container id. Each stays null until v creates it or w finds it, and
     * fillRow skips a null row.
     */
    public MedalClickListener totalRow;
    public MedalClickListener par3Row;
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

            MedalClickListener par3Row = new MedalClickListener();
            ViewInflater.prepare(par3Row);
            ft.e(R.id.linPar3, par3Row, null, 1);
            this.par3Row = par3Row;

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

        FragmentManager fm = getChildFragmentManager();
        // Only null fields are looked up, so rows created in v are kept. A row that
        // findFragmentById cannot find stays null, and fillRow then skips it.
        if (totalRow == null) totalRow = (MedalClickListener) fm.findFragmentById(R.id.linTotal);
        if (par3Row == null) par3Row = (MedalClickListener) fm.findFragmentById(R.id.linPar3);
        if (par4Row == null) par4Row = (MedalClickListener) fm.findFragmentById(R.id.linPar4);
        if (par5Row == null) par5Row = (MedalClickListener) fm.findFragmentById(R.id.linPar5);

        return view;
    }

    public final void fillRow(MedalClickListener row, String name, double[][][] grossData, int index) {
        // Only slice 3 is read. If grossData[3][0] is {5.0, 2.0, 4.0, 1.0}, the copy is {5.0, 2.0,
        // 4.0}. An entry with fewer than three values throws ArrayIndexOutOfBoundsException even
        // when row is null, because the copy is made before the null check. bindRow gets the new
        // array, never the one inside grossData.
        double[] ii = grossData[3][index];
        ii = new double[]{ii[0], ii[1], ii[2]};

        if (row != null) row.bindRow(name, ii, null, maxStroke);

    }


    @Override
    public final void onResult(int requestCode, Object result) {
        // A null result or any other request code is ignored. Index 0 feeds the total row, and
        // indices 1, 2 and 3 feed the par 3, par 4 and par 5 rows.
        if (result != null && requestCode == 340) {
            double[][][] grossData = (double[][][]) result;

            fillRow(totalRow, getString(R.string.total_2), grossData, 0);
            fillRow(par3Row, getString(R.string.hole_par3), grossData, 1);
            fillRow(par4Row, getString(R.string.hole_par4), grossData, 2);
            fillRow(par5Row, getString(R.string.hole_par5), grossData, 3);
        }
    }
}
