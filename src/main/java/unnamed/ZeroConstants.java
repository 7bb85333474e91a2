/*
 * Adds one int constant, DEFAULT_KIND, equal to 0, to BaseConstants.
 */
package unnamed;

public final class ZeroConstants extends BaseConstants {
    public static final int DEFAULT_KIND = 0;
}
