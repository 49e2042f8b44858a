/*
 * FragmentException whose message is passed through unchanged.
 */
package fragment.error;

import androidx.fragment.app.Fragment;

public final class FragmentUsageException extends FragmentException {
    public FragmentUsageException(Fragment fragment, String message) {
        super(fragment, message);
    }
}
