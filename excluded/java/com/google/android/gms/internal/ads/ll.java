/*
 * Only forwards its three constructor arguments unchanged to the superclass.
 */
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public final class ll extends xc {
    public ll(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
