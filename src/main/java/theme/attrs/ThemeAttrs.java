/*
 * Attribute-id arrays that are passed to obtainStyledAttributes or obtainAttributes; an index into
 * the resulting TypedArray is a position in the array, not an attribute id.
 */
package theme.attrs;

public abstract class ThemeAttrs {
    public static final int[] PAINT_ATTRS = {16843173, 16843551, 16844359, 2130968625, 2130969275};

    /**
     * TextStyle reads index 6 of the TypedArray obtained with this array as a font family name, so
     * reordering entries changes what it reads.
     */
    public static final int[] ITEM_ATTRS = {
            2130969147, // 0
            2130969148, // 1
            2130969149, // 2
            2130969150, // 3
            2130969151, // 4
            2130969152, // 5
            2130969153 // 6
    };

    public static final int[] LAYOUT_ATTRS = {
            16844082, // 0
            16844083, // 1
            16844095, // 2
            16844143, // 3
            16844144, // 4
            2130969145, // 5
            2130969154, // 6
            2130969155, // 7
            2130969156, // 8
            2130969947, // 9
    };

    public static final int[] TEXT_APPEARANCE_ATTRS = {
            16843165,
            16843166,
            16843169,
            16843170,
            16843171,
            16843172,
            16843265,
            16843275,
            16844048,
            16844049,
            16844050,
            16844051,
    };

    public static final int[] ICON_ATTRS = {
            16843173,
            16844052,
    };
}
