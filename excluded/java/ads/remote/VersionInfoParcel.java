/*
 * Carries two ints and a version string through a Parcel in the safe-parcel format. writeToParcel
 * writes them, and CREATOR is the Parcelable reader paired with this class.
 */
package ads.remote;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class VersionInfoParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<VersionInfoParcel> CREATOR = new ParcelCreator(3);
    public final int major;
    public final int minor;
    public final String versionString;

    public VersionInfoParcel(String versionString, int major, int minor) {
        this.major = major;
        this.minor = minor;
        this.versionString = versionString;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned by beginObjectHeader must be passed to finishObjectHeader so the
        // header can cover everything written in between. Values go out as major, minor and
        // versionString under the numbers 1, 2 and 3, which differs from the constructor's
        // argument order.
        int start = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        SafeParcelWriter.l0(parcel, 1, 4);
        parcel.writeInt(this.major);
        SafeParcelWriter.l0(parcel, 2, 4);
        parcel.writeInt(this.minor);
        SafeParcelWriter.X(parcel, 3, this.versionString);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
