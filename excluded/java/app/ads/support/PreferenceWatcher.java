/*
 * Registers shared-preference change listeners for a configured set of preference file names and
 * keeps the update callbacks built from that configuration. registerPreferenceListeners does
 * nothing unless the flag read from the config store is true. It then parses a name map from a
 * configured string, registers one PreferenceChangeListener for each name that has none yet, and
 * appends an UpdateCallback over the whole map.
 */
package app.ads.support;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.gms.internal.ads.ah;
import com.google.android.gms.internal.ads.vg;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.Set;

public final class PreferenceWatcher {
    public final HashMap listeners = new HashMap();
    public final ArrayList updateCallbacks = new ArrayList();
    public final Context context;

    public PreferenceWatcher(Context context) {
        this.context = context;
    }

    public final void registerPreferenceListeners() {
        vg enabledFlag = ah.X9;
        n4.q_2 c = n4.q_2.d;
        if (!(Boolean) c.c.a(enabledFlag)) {
            return;
        }
        AdsUtil c2 = m4.i_2.B.c;
        vg idsCsv = ah.ca;
        HashMap map = AdsUtil.parseNameMap((String) c.c.a(idsCsv));
        for (String name : (Set<String>) map.keySet()) {
            synchronized (this) {
                // The check and put run under the instance lock, so a name never gets a second
                // listener on repeated or concurrent calls.
                if (!(listeners.containsKey(name))) {
                    // "__default__" selects the app's default preferences; any other name opens
                    // that file with mode 0, which is private mode.
                    SharedPreferences store = Objects.equals(name, "__default__") ? PreferenceManager.getDefaultSharedPreferences(this.context) : this.context.getSharedPreferences(name, 0);
                    PreferenceChangeListener listener = new PreferenceChangeListener(this, name);
                    listeners.put(name, listener);
                    store.registerOnSharedPreferenceChangeListener(listener);
                }
            }
        }
        // A callback is appended on every call that passes the flag, even when no new listener was
        // registered.
        UpdateCallback add = new UpdateCallback(map);
        addCallback(add);
    }

    public final synchronized void addCallback(UpdateCallback add) {
        updateCallbacks.add(add);
    }

}
