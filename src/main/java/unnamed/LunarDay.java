package unnamed;

/**
 * One lunar month: its year, its number (negative for a leap month), its day count and the
 * julian day of its first day.
 */
public final class LunarDay {
    public final int year;
    public final int month;
    public final int dayCount;
    public final double firstJulianDay;

    public LunarDay(int year, int month, int dayCount, double firstJulianDay) {
        this.year = year;
        this.month = month;
        this.dayCount = dayCount;
        this.firstJulianDay = firstJulianDay;
    }

    @Override
    public String toString() {
        return year + "." + month + " (" + dayCount + ")";
    }
}
