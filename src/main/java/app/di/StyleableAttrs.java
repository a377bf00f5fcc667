/*
 * Holds fixed int arrays of attribute ids, one array per component kind, with no methods or state
 * beyond these constants.
 */
package app.di;

// Attribute id arrays of styleable resources.
public final class StyleableAttrs {
    /**
     * Each array is in ascending order, and some ids recur across arrays, so an id's index is
     * local to the array it sits in.
     */
    public static final int[] buttonAttrIds = {16842948, 16843049, 16843050, 2130969356, 2130969357};
    public static final int[] checkableAttrIds = {2130968624};
    public static final int[] dividerAttrIds = {2130969207, 2130969524};
    public static final int[] frameAttrIds = {16842754, 2130968796, 2130968801, 2130969358, 2130969387};
    public static final int[] gridAttrIds = {2130968955, 2130968956};
    public static final int[] headerAttrIds = {2130968748, 2130969212, 2130969564};
    public static final int[] iconAttrIds = {2130968839, 2130969361, 2130969404};
    public static final int[] imageAttrIds = {2130969105};
    public static final int[] labelAttrIds = {2130969544, 2130969597};
    public static final int[] listAttrIds = {2130969206, 2130969375};
    public static final int[] menuAttrIds = {2130968748, 2130969555, 2130969564};
    public static final int[] panelAttrIds = {2130968748, 2130968794, 2130968796, 2130968797, 2130968801, 2130968802, 2130968803, 2130969141, 2130969564};
    public static final int[] rootAttrIds = {16843088, 16843104, 16843296, 2130969609};
}
