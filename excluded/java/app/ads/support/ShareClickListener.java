/*
 * Dialog click listener that, for whichever button fires it, builds a plain-text ACTION_SEND
 * intent carrying shareText and launches it through AdsUtil from the owning DebugMenu's context.
 */
package app.ads.support;

import android.content.DialogInterface;
import android.content.Intent;

public final class ShareClickListener implements DialogInterface.OnClickListener {
    public final DebugMenu owner;
    public final String shareText;

    public ShareClickListener(DebugMenu owner, String shareText) {
        this.owner = owner;
        this.shareText = shareText;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        DebugMenu owner = this.owner;

        AdsUtil ads = m4.i_2.B.c;
        Intent intent = new Intent("android.intent.action.SEND")
                .setType("text/plain")
                .putExtra("android.intent.extra.TEXT", this.shareText);

        // A chooser makes the system show the app picker each time instead of sending straight to
        // a default app.
        Intent chooser = Intent.createChooser(intent, "Share via");
        AdsUtil.launchIntent(owner.context, chooser);
    }
}
