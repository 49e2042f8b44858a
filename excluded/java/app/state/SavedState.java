/*
 * Base Parcelable that wraps a parent state and uses EMPTY_STATE to stand for "no parent state".
 */
package app.state;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class SavedState implements Parcelable {
    public final Parcelable superState;

    public static final EmptyState EMPTY_STATE;
    public static final Parcelable.Creator<SavedState> CREATOR;

    static {
        EMPTY_STATE = new EmptyState();
        CREATOR = new parcel.ParcelableCreator(8);
    }

    public SavedState() {
        superState = null;
    }

    public SavedState(Parcelable parcelable) {
        if (parcelable == null)
            throw new IllegalArgumentException("superState must not be null");

        // Passing EMPTY_STATE stores null, and reading a null parcelable back stores EMPTY_STATE.
        // A state written with no parent therefore reads back holding EMPTY_STATE.
        superState = (parcelable != EMPTY_STATE) ? parcelable : null;
    }

    public SavedState(Parcel parcel, ClassLoader classLoader) {
        Parcelable state = parcel.readParcelable(classLoader);
        superState = (state != null) ? state : EMPTY_STATE;
    }

    public final int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(superState, flags);
    }
}
