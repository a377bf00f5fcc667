/*
 * Fixed int tables, with nothing computed at run time; each array lists its values in ascending
 * order, and several arrays share values with one another.
 */
package app.util;

public final class StyleableIds {
    /**
     * final fixes only the references: the arrays stay writable, so a change made through any
     * caller is seen by every other reader.
     */
    public final static int[] PRIMARY_ATTRS = {
        16843247, 16843248, 16843249, 2130968949, 2130969455, 2130969456
    };

    public final static int[] SECONDARY_ATTRS = {
        16843250, 16843251, 16843252, 16843253, 16843254, 16843255, 2130968942,
        2130968943, 2130968944, 2130968948, 2130969295, 2130969341
    };

    /**
     * Its one value is also the last entry of LIST_ATTRS_SHORT.
     */
    public final static int[] SINGLE_ATTR = {2130969595};

    public final static int[] LIST_ATTRS_SHORT = {
        16842930, 16843256, 2130968993, 2130968994, 2130969595
    };

    /**
     * Equal to the first four entries of LIST_ATTRS_SHORT, which has one more value.
     */
    public final static int[] LIST_ATTRS = {16842930, 16843256, 2130968993, 2130968994};

    public final static int[] LARGE_ATTRS = {
        16842754, 16842765, 16842766, 16842994, 16843233, 16843238, 16843240, 16843241,
        16843242, 16843243, 16843244, 16843245, 16843246, 16843491, 16844124, 16844129,
        2130968616, 2130968618, 2130968936, 2130968939, 2130968982, 2130968983, 2130969059,
        2130969085, 2130969090, 2130969104, 2130969130, 2130969141, 2130969305, 2130969331,
        2130969391, 2130969400, 2130969413, 2130969454, 2130969544, 2130969610
    };

    public final static int[] SMALL_ATTRS = {16843239, 2130969100, 2130969306};

    public final static int[] FLAG_ATTRS = {16843039, 16843040, 2130969264, 2130969268};

    public final static int[] GROUP_ATTRS = {
        16842994, 16843062, 2130968611, 2130969271, 2130969388, 2130969407, 2130969592
    };

    /**
     * Holds all six values of PRIMARY_ATTRS plus four more, kept in order; ALT_ATTRS below is a
     * separate array with identical contents.
     */
    public final static int[] EXTRA_ATTRS = {
        16843247,
        16843248,
        16843249,
        16843627,
        16843628,
        2130968949,
        2130969455,
        2130969456,
        2130969463,
        2130969464
    };

    public final static int[] ALT_ATTRS = {
        16843247,
        16843248,
        16843249,
        16843627,
        16843628,
        2130968949,
        2130969455,
        2130969456,
        2130969463,
        2130969464
    };


}
