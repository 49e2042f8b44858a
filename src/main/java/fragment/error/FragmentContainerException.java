/*
 * Error for a fragment placed in an unsuitable container. An action of 1 means it was added to a
 * container that is not a FragmentContainerView, and any other value means a fragment tag was
 * used.
 */
package fragment.error;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public final class FragmentContainerException extends FragmentException {
    public final ViewGroup container;

    public FragmentContainerException(Fragment fragment, ViewGroup container, int action) {
        super(fragment, action == 1
                ? "Attempting to add fragment " + fragment + " to container " + container
                + " which is not a FragmentContainerView"
                : "Attempting to use <fragment> tag to add fragment " + fragment + " to container "
                + container);
        this.container = container;
    }
}
