/*
 * Receives location updates for a SearchDialogFragment and reflects them in its dialog view: the
 * OK button is revealed, the progress indicator is hidden and the status message is shown. The
 * latest location is stored in the dialog's lastLocation, which the OK handler requires before it
 * accepts a location search. Provider enable and disable events are ignored.
 */
package app.search;

import android.location.Location;
import android.location.LocationListener;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.fenvelor.golttonaF.R;

import java.util.Objects;

public final class      LocationUpdateListener
        implements LocationListener {
    public final SearchDialogFragment dialog;

    //================
    // コンストラクタ
    //================

    /**
     * コンストラクタ
     *
     * @param dialog ダイアログ
     */
    public LocationUpdateListener(final SearchDialogFragment dialog) {
        super();

        this.dialog = dialog;
    }

    //--------------------------
    // ProviderへのListenerの処理
    //--------------------------
    //位置が取れたとき
    @Override
    public void onLocationChanged(final Location lc) {
        final View view = dialog.dialogView.findViewById(R.id.btnOk);
        if (view.getVisibility() != View.VISIBLE) {
            //アニメーションが有効ならキャンセル
            Animation anim = view.getAnimation();
            // Any animation still attached to the button is cancelled before the animated reveal
            // begins.
            if (anim != null)
                anim.cancel();
            SearchDialogFragment.setVisibleAnimated(view, /* animate = */ true);
        }

        //プログレスを探して止める
        final View progress = dialog.dialogView.findViewById(R.id.prgWait);
        if (progress.getVisibility() == View.VISIBLE)
            progress.setVisibility(View.INVISIBLE);

        { //changed
            TextView txtMessage = (TextView) dialog.dialogView.findViewById(R.id.txtMessage);
            // The message is set only when statusMessage is non-empty and differs from the text
            // shown, so an empty status never blanks the message.
            if (dialog.statusMessage.length() != 0
                    && !Objects.equals(dialog.statusMessage, txtMessage.getText().toString()))
                SearchDialogFragment.setTextIfChanged(txtMessage, dialog.statusMessage);
        } //changed

        //位置情報を覚える
        dialog.lastLocation = lc;
    } //onLocationChanged

    //プロバイダーが無効のとき
    @Override
    public void onProviderDisabled(final String provider) {
    }

    //プロバイダーが有効のとき
    @Override
    public void onProviderEnabled(final String provider) {
    }
}
