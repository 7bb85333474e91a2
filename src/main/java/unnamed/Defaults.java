/*
 * Holds a single zero int constant on top of BaseConstants.
 */
package unnamed;

public final class Defaults extends BaseConstants {
    public static final int ZERO = 0;
}
