package fragment.error;

import androidx.fragment.app.Fragment;

import checks.Checks;

/**
 * Base for fragment errors; keeps the fragment involved in a public field for handlers.
 */
public abstract class FragmentException extends RuntimeException {
    public final Fragment fragment;
    public FragmentException(Fragment fragment, String message) {
        super(message);
        Checks.checkParameter(fragment, "fragment");
        this.fragment = fragment;
    }
}
