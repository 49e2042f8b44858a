/*
 * Follows a successful restore by checking whether the copied database needs an upgrade and, if it
 * does, opening it with a DispatchCallback while a progress dialog without a cancel button is
 * shown. n decides whether to upgrade and passes 100 to u before opening, and t builds the dialog
 * when it receives 100. r dismisses the dialog and, unless denied is true, stops the service and
 * calls setResult(3) and finish() on its handler fragment's K(). f stops the service and calls
 * ActivityState.setBusy with false through thirdSessionStore, the same handler that DatabaseTask's
 * restore mode uses.
 */
package app.backup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.g_2;
import androidx.fragment.app.u_2;

import app.dispatch.DispatchCallback;
import app.scorecard.db.DatabaseCopier;

import com.fenvelor.android.golttona.engin.servce.ServiceGolttona;
import com.fenvelor.golttonaF.R;

import milatia.db.MilaTiaDatabase;
import settings.DbResultHandler;
import settings.WaitDialog;
import uistate.ActivityState;

public final class StorageCheckTask extends g_2 {
    public final ServiceGolttona service;
    public WaitDialog progress = null;
    /**
     * When true, r only closes the dialog and leaves the service running and the fragment
     * untouched.
     */
    public boolean denied = false;

    public StorageCheckTask(ServiceGolttona service) {
        super(8);
        this.service = service;
    }

    @Override
    public final void f() {
        service.stopSelf();

        DbResultHandler errorListener = ServiceGolttona.thirdSessionStore;
        if(errorListener != null) {
            ActivityState.setBusy(errorListener.fragment.K(), false);
        }
    }

    @Override
    public final void n() {
        final MilaTiaDatabase dbholder = new DatabaseCopier();
        final Context context = service.getBaseContext();
        dbholder.needsUpgrade(context);
        // Only this second needsUpgrade result decides; when it is false, n returns without
        // passing 100 to u or opening the database.
        boolean upgradable = dbholder.needsUpgrade(context);
        if (upgradable) {
            u(100);
            dbholder.open(context, new DispatchCallback(this, 1));
            dbholder.close();
        }
    }

    @Override
    public final void r() {
        if (progress != null) {
            progress.Q(false, false);
        }

        progress = null;
        if (!denied) {
            service.stopSelf();

            DbResultHandler listener = ServiceGolttona.secondSessionStore;
            if (listener != null) {
                u_2 fragment = listener.fragment;
                fragment.K().setResult(3);
                fragment.K().finish();
            }
        }
    }

    @Override
    public final void s() {}

    @Override
    public final void t(Object obj) {
        // obj must be an Integer, or the cast throws; any value other than 100 is ignored.
        final int p = (Integer) obj;
        if(p == 100) {
            progress = ServiceGolttona.buildDialog(service);
            if(progress != null) {
                // Style 0 starting at progress 0, unlike the style 1 dialog DatabaseTask uses for
                // copies.
                progress.progressStyle = 0;
                progress.applyProgressStyle();
                progress.setProgress(0);
                progress.message = service.getString(R.string.msg_inprogress);
                progress.updateMessage();
                // hide the cancel button
                progress.cancelButtonVisibility = View.GONE;
                // The btnCan view inside contentView is also set to GONE directly, which is
                // skipped when the view or the button is missing.
                View view = progress.contentView;
                if (view != null) {
                    TextView button = view.findViewById(R.id.btnCan);
                    if (button != null) {
                        button.setVisibility(progress.cancelButtonVisibility);
                    }
                }
            }
        }
    }
}
