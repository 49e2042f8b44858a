/*
 * WaitDialog installs this listener on its AlertDialog. Returning true reports the key as handled,
 * and false lets every other key through.
 */
package settings;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
   // Consume the search (84) and back (4) keys
   @Override
   public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
      if (84 != keyCode && 4 != keyCode) {
         return false;
      } else {
         return true;
      }
   }
}
