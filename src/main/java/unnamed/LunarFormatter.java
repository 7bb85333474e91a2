/*
 * Appends year and suffix, returning the builder's whole text including any earlier content.
 */
package unnamed;

public final class LunarFormatter {
    public static String format(StringBuilder sb, int year, String suffix) {
        return sb.append(year).append(suffix).toString();
    }
}
