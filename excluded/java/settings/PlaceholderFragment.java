/*
 * Declares an empty BaseAppFragment subclass with only an explicit no-argument constructor.
 */
package settings;

import app.dialog2.BaseAppFragment;

public class PlaceholderFragment extends BaseAppFragment {

    public PlaceholderFragment() {
    }

}
