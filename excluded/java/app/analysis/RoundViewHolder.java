/*
 * Holds the child views of one analysis list row. The constructor finds each view by id once, so
 * binding code can read these fields instead of searching the view tree again.
 */
package app.analysis;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvelor.golttonaF.R;

import recycler.RecyclerHolder;

public final class RoundViewHolder extends RecyclerHolder {
    /**
     * This is the same view the superclass receives, kept here so it can be used directly.
     */
    public final View root;
    
    public final View mainClick;
    public final LinearLayout adLayout;
    public final CheckBox nameCheck;
    public final TextView roundText;
    public final View waitLayout;
    public final View messageLayout;
    
    /**
     * Only the graph and frame views are typed as plain View; their content is not set as text.
     */
    public final View overviewGraph;
    public final TextView averageText;
    public final TextView averagePutText;
    public final View averageF9Frame;
    public final TextView averageF9Text;
    public final View averageB9Frame;
    public final TextView averageB9Text;
    public final TextView putF9Text;
    public final TextView putB9Text;
    public final View putGraphF9;
    public final View putGraphB9;
    
    /**
     * Any id missing from the inflated layout leaves its field null. A view whose type does not
     * match its field's declared type makes the assignment throw ClassCastException.
     */
    public RoundViewHolder(View root) {
        super(root);
        
        this.root = root;
    
        this.mainClick = root.findViewById(R.id.linMainClick);
        this.adLayout = root.findViewById(R.id.linAdmob);
        this.nameCheck = root.findViewById(R.id.chkName);
        this.roundText = root.findViewById(R.id.txtRound);
        this.waitLayout = root.findViewById(R.id.linWait);
        this.messageLayout = root.findViewById(R.id.linMessage);
        this.overviewGraph = root.findViewById(R.id.linOverviewBarGraph);
        this.averageText = root.findViewById(R.id.txtAverage);
        this.averagePutText = root.findViewById(R.id.txtAveragePut);
        this.averageF9Text = root.findViewById(R.id.txtAverageF9);
        this.averageB9Text = root.findViewById(R.id.txtAverageB9);
        this.putF9Text = root.findViewById(R.id.txtPutF9);
        this.putB9Text = root.findViewById(R.id.txtPutB9);
        this.putGraphF9 = root.findViewById(R.id.txtPutGraphF9);
        this.putGraphB9 = root.findViewById(R.id.txtPutGraphB9);
        this.averageF9Frame = root.findViewById(R.id.fraAverageF9);
        this.averageB9Frame = root.findViewById(R.id.fraAverageB9);
    }
}
