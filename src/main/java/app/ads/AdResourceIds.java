/*
 * Two constant arrays of resource ids, one holding a single id and one holding two.
 */
package app.ads;

/**
 * Resource id arrays.
 */
public final class AdResourceIds {

    public static final int[] primaryStyleIds = new int[]{2130969550};

    public static final int[] secondaryStyleIds = new int[]{2130969548,
            2130969549};
}
