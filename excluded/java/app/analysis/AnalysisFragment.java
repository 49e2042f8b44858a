/*
 * Shows per-player analysis rows in a RecyclerView backed by AnalysisAdapter, with a progress
 * view, an empty-list message and a floating detail button. The row check flags are saved to the
 * bundle under "Selected" in D and read back in w, where they also decide whether the button
 * starts visible. onResult drives the screen by code: 300 shows progress, 320 stores the stroke
 * range from a StrokeSummary and shows the list state, 400 and 410 animate the button in and out,
 * 330 opens the detail activity, and 510 replaces the adapter. The adapter teardown in y and in
 * code 510 is the same: stop its loader, close its cursor, then release shotWriter.
 */
package app.analysis;

import support.ResultContract;

import app.shot.ClickHandler;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

import androidx.fragment.app.a_2;
import androidx.fragment.app.f0_2;
import androidx.fragment.app.j0_2;
import androidx.fragment.app.n_2;
import androidx.fragment.app.u_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvelor.android.golttona.analysis.detail.ActivityAnalysisDetail;
import com.fenvelor.golttonaF.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import anim.VisibilityAnimationListener;

import golf.score.SearchQuery;

import recycler.RecyclerAdapter;

import app.dialog2.BaseAppFragment;

import ads.AdFragment;

import app.work.core.ViewInflater;

public final class AnalysisFragment extends BaseAppFragment {
    public View rootView;
    public int bookNo = -1;
    /**
     * Used only by result code 330 to start the detail activity with launcher.a.
     */
    public final n_2 launcher = J(new f0_2(2), new ResultContract(18));
    /**
     * Both stay 0 until code 320 delivers a StrokeSummary, and a null 320 result sets them back to
     * 0. Code 330 passes them as the "MinStroke" and "MaxStroke" extras.
     */
    public double minStroke, maxStroke; //Default = 0, 0
    
    /**
     * Shows or hides a view by scaling it vertically and fading it.
     */
    public static void animateView(final View v, final boolean isSho)
    {
        // The pivot is the bottom-left corner (0, height), so the view grows up from its bottom
        // edge or shrinks down toward it. A view with no layout yet has height 0, which moves the
        // pivot to the top edge.
        final float height = (float)v.getHeight();
        ScaleAnimation sA = isSho ? new ScaleAnimation(1.0F, 1.0F, 0.0F, 1.0F, 0.0F, height) : new ScaleAnimation(
                1.0F, 1.0F, 1.0F, 0.0F, 0.0F, height);
        AlphaAnimation alA = isSho ? new AlphaAnimation(0.0F, 1.0F) : new AlphaAnimation(1.0F, 0.0F);
        // false gives each child animation its own interpolator instead of a shared one; the scale
        // and the fade then run together for the 200 ms set on the set.
        final AnimationSet set = new AnimationSet(false);
        set.addAnimation(sA);
        set.addAnimation(alA);
        set.setAnimationListener(new VisibilityAnimationListener(v, isSho));
        set.setDuration(200L);
        v.startAnimation(set);
    }
    
    @Override
    public void D(final Bundle bundle) {
        // The flags are stored only while the list has an adapter. A null checkedFlags array is
        // stored as null, and w accepts that.
        final RecyclerAdapter adapter = ((RecyclerView)rootView.findViewById(R.id.rvPlayer)).getAdapter();
        if (adapter != null) {
            bundle.putBooleanArray("Selected", ((AnalysisAdapter)adapter).checkedFlags);
        }
    }
    
    @Override
    public void v(Bundle bundle) {
        super.v(bundle);
        int i = 0;
        // With no arguments bundle, bookNo becomes 0, not the field's default of -1.
        final Bundle args = this.z;
        if (args != null) {
            i = args.getInt("BookNo");
        }
        this.bookNo = i;
        // The toolbar and ad child fragments are added only when no saved state is passed in.
        if (bundle == null) {
            //Fragment for toolbar
            final j0_2 childFm = i();
            final a_2 ft = new a_2(childFm);
    
            String title = n(R.string.action_analysis);
            String subTitle = n(R.string.analysis_summary);
            
            u_2 toolbar = new ToolbarFragment();
            Bundle wrk = new Bundle();
            wrk.putString("Title", title);
            wrk.putString("SubTitle", subTitle);
            // The toolbar gets the same book number that this fragment later gives every
            // AnalysisAdapter it creates.
            wrk.putInt("BookNo", bookNo);
            toolbar.P(wrk);
            ft.e(R.id.my_awesome_toolbar, toolbar, null, 1);
            ft.e(R.id.linAdmob, new AdFragment(), null, 1);
            ft.d(false);
        }
        
    }
    
    /* Stops loading and releases the adapter's resources.*/
    @Override
    public void y() {
        // The loader is stopped before its cursor is closed, and shotWriter is released last. Code
        // 510 repeats these steps before it installs a new adapter.
        final RecyclerAdapter adapter = ((RecyclerView)rootView.findViewById(R.id.rvPlayer)).getAdapter();
        if (adapter != null) {
            final androidx.fragment.app.g_2 loader = ((AnalysisAdapter)adapter).loader;
            if (loader != null) {
                loader.e();
            }
            if (((AnalysisAdapter)adapter).dataSource != null) {
                final Cursor cursor = ((AnalysisAdapter)adapter).dataSource.cursor;
                if (cursor != null) {
                    cursor.close();
                }
            }
            ((AnalysisAdapter)adapter).shotWriter.release();
        }
        W = true;
    }
    
    @Override
    public View w(final LayoutInflater inflater, final ViewGroup vg, final Bundle bundle) {
        final View view = ViewInflater.inflate(inflater, "inflater", R.layout.fragment_analysis_main, vg, false);
        this.rootView = view;
        // The message stays hidden (4, the same value as View.INVISIBLE) until code 320 checks
        // whether the list is empty.
        view.findViewById(R.id.txtMessage).setVisibility(4);
        final RecyclerView rcv = (RecyclerView)view.findViewById(R.id.rvPlayer);
        L();
        rcv.setLayoutManager(new LinearLayoutManager(1));
        final Context contxt = L();
        
        final AnalysisAdapter scoreAdapter = new AnalysisAdapter(contxt, this.bookNo);
        final FloatingActionButton fabBtn = (FloatingActionButton)view.findViewById(R.id.fabDetail);
        boolean isVisible = true;
        int selectCount = 0;
        if (bundle != null) {
            // Saved flags replace the new adapter's own array. The bundle is cleared once they
            // have been read.
            scoreAdapter.checkedFlags = bundle.getBooleanArray("Selected");
            bundle.clear();
        }
        final boolean[] chkFlags = scoreAdapter.checkedFlags;
        if (chkFlags != null) {
            final int length = chkFlags.length;
    
            int i;
            //Get selection count of checked flags
            int selTotal = 0;
            // Counts the checked rows. For {true, false, true} the count is 2 and the button is
            // shown; a null or all-false array gives 0 and hides it.
            for (i = 0; i < length; ++i) {
                selTotal += chkFlags[i] ? 1 : 0;
            }
            selectCount = selTotal;
        }
        if (selectCount == 0) {
            isVisible = false;
        }
    
        fabBtn.setVisibility(isVisible ? 0 : 4);
        fabBtn.setOnClickListener(new ClickHandler(this, 17));
        rcv.setAdapter(scoreAdapter);
        // Progress stays visible until a non-null code 320 result arrives.
        view.findViewById(R.id.prgWait).setVisibility(0);
        
        return view;
    }
    
    @Override
    public void onResult(int resultCode, final Object resultObj) {
        switch (resultCode) {
            case 320:
                // A null result only resets the range. Progress and the message are left as they
                // are.
                if (resultObj == null) {
                    minStroke = 0.0;
                    maxStroke = 0.0;
                } else {
                    // The range is stored only while an adapter exists. Without one, the previous
                    // values are kept.
                    final RecyclerAdapter adapter = ((RecyclerView) rootView.findViewById(R.id.rvPlayer)).getAdapter();
                    if (adapter != null) {
                        AnalysisAdapter gAdapter = (AnalysisAdapter)adapter;
                        minStroke = ((StrokeSummary)resultObj).minStroke;
                        maxStroke = ((StrokeSummary)resultObj).maxStroke;
                        rootView.findViewById(R.id.prgWait).setVisibility(View.INVISIBLE);
                        // The message is visible only when the adapter has no items.
                        rootView.findViewById(R.id.txtMessage).setVisibility(gAdapter.getItemCount() == 0 ? 0 : 4);
                        ((AnalysisAdapter)adapter).notifyChanged();
                    }
                }
                break;
            case 510:{
                // Builds a fresh adapter for the same book, so any checked flags are lost. That is
                // why the button is hidden and progress is shown until the next 320 result.
                final RecyclerView rv = rootView.findViewById(R.id.rvPlayer);
                final RecyclerAdapter adapter = rv.getAdapter();
                if (adapter != null) {
                    final androidx.fragment.app.g_2 loader = ((AnalysisAdapter)adapter).loader;
                    if (loader != null) {
                        loader.e();
                    }
                    if (((AnalysisAdapter)adapter).dataSource != null) {
                        final Cursor cursor = ((AnalysisAdapter)adapter).dataSource.cursor;
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    ((AnalysisAdapter)adapter).shotWriter.release();
                }
                rv.setAdapter(new AnalysisAdapter(L(), bookNo));
                rootView.findViewById(R.id.txtMessage).setVisibility(4);
                rootView.findViewById(R.id.fabDetail).setVisibility(4);
                rootView.findViewById(R.id.prgWait).setVisibility(0);
                break;
            }
            case 410:{
                View fabView = rootView.findViewById(R.id.fabDetail);
                // Hides the button with the collapse-and-fade animation; code 400 shows it again.
                animateView(fabView, false);
                break;
            }
            case 300:
                // Progress is only shown here. Hiding it is left to code 320.
                rootView.findViewById(R.id.prgWait).setVisibility(0);
                break;
            case 330:
                // result holds the query of the selected players
                if (resultObj != null) {
                    // Does nothing when there is no result. Otherwise the selected player names
                    // come from splitting the SearchQuery, and the stroke range from the last 320
                    // result.
                    final Intent intent = new Intent(this.h(), ActivityAnalysisDetail.class);
                    intent.putExtra("UserList", ((SearchQuery)resultObj).splitPlayerNames());
                    intent.putExtra("MinStroke", minStroke);
                    intent.putExtra("MaxStroke", maxStroke);
                    intent.putExtra("BookNo", this.bookNo);
                    intent.addFlags(67108864);
                    launcher.a(intent);
                }
                break;
            case 400:{
                final View fabView = rootView.findViewById(R.id.fabDetail);
                animateView(fabView, true);
                break;
            }
        }
    }
}
