/*
 * Builds a lunisolar calendar around one year. It computes 28 Julian dates at 15-degree steps and
 * keeps 25 of them as rounded day numbers. Month starts found with CommonUtils.nearestNewMoon
 * become 14 LunarDay entries, beginning at month 11 of the year before.
 */
package unnamed;

import java.util.ArrayList;

public final class LunarCalendar {
  private static final double JULIAN_YEAR_2000 = 2451545.0;

  public final ArrayList months = new ArrayList();
  public final ArrayList julianDates = new ArrayList();
  public final int year;

  public LunarCalendar(int year) {
    this.year = year;

    double[] newMoonDays = new double[25];
    double[] newYearDays = new double[15];
    int[] monthLengths = new int[14];

    int yearOffset = year - 2000;

    // 28 moments in steps of 15 degrees, found by two rounds of approximation.
    for (int k = 0; k < 28; k++) {
      double meanPhase = (k + 17) * 15.0 / 360.0 + yearOffset;
      double angle = 6.283185307179586 * meanPhase;
      double jdeBase = (angle - 1.75347 - 3.141592653589793) / 628.3319653318;

      double jde0 = jdeBase
          + (angle - CommonUtils.correction(jdeBase, 10)) / CommonUtils.sinApprox(jdeBase);
      double jde = (jde0
          + (angle - CommonUtils.correction(jde0, -1)) / CommonUtils.sinApprox(jde0)) * 36525.0;

      double deltaT = CommonUtils.day_ephemeris(jde);
      double julianDate = 0.3333333333333333 - deltaT + jde;
      julianDates.add(Double.valueOf(JULIAN_YEAR_2000 + julianDate));

      // Only k = 1 to 25 fill newMoonDays, so the first moment and the last two go only to
      // julianDates.
      if (k > 0 && k < 26) {
        newMoonDays[k - 1] = Math.round(julianDate);
      }
    }

    double newYearDay = CommonUtils.nearestNewMoon(newMoonDays[0]);
    // Step back one month when the nearest new moon is after newMoonDays[0], so the first month
    // starts on or before it.
    if (newYearDay > newMoonDays[0]) {
      newYearDay -= 29.5306;
    }

    for (int k = 0; k < 15; k++) {
      newYearDays[k] = CommonUtils.nearestNewMoon(29.5306 * k + newYearDay);
    }

    for (int k = 0; k < 14; k++) {
      monthLengths[k] = (int) (newYearDays[k + 1] - newYearDays[k]);
    }

    // Find the leap month when 13 months fall within the span.
    int leapIdx = -1;
    // When 13 months fit inside the span, the leap month is the first index from 1 whose next
    // month starts on or before newMoonDays[2 * index].
    if (newYearDays[13] <= newMoonDays[24]) {
      leapIdx = 1;
      while (newYearDays[leapIdx + 1] > newMoonDays[leapIdx * 2] && leapIdx < 13) {
        leapIdx++;
      }
    }

    int rawMonth = 11;
    int displayYear = year - 1;
    for (int idx = 0; idx < 14; idx++) {
      boolean isLeapMonth = false;
      // A leap month repeats the previous number, negated: after month 4 comes -4, then 5.
      if (idx == leapIdx) {
        rawMonth--;
        isLeapMonth = true;
      }

      int displayMonth = isLeapMonth ? -rawMonth : rawMonth;
      LunarDay day = new LunarDay(
          displayYear,
          displayMonth,
          monthLengths[idx],
          newYearDays[idx] + JULIAN_YEAR_2000
      );
      months.add(day);
      rawMonth++;

      // Past month 12, numbering restarts at 1 in the next display year.
      if (rawMonth == 13) {
        displayYear++;
        rawMonth = 1;
      }
    }
  }

  @Override
  public final String toString() {
    StringBuilder buffer = new StringBuilder();
    return LunarFormatter.format(buffer, year, "");
  }
}
