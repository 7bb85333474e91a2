package unnamed;

import com.nlf.calendar.util.ShouXingUtil;

import java.util.Arrays;
import java.util.List;

public final class CommonUtils {
    public static <T> List<T> listOf(T... items) {
        return Arrays.asList(items);
    }

    /** The sun's apparent longitude (radians) t Julian centuries after J2000, from terms series terms (-1: all). */
    public static double correction(double t, int terms) {
        return ShouXingUtil.saLon(t, terms);
    }

    /** The sun's mean angular speed (radians per Julian century) at t. */
    public static double sinApprox(double t) {
        return ShouXingUtil.ev(t);
    }

    /** Delta T (TT - UT) in days, jdDays days after J2000. */
    public static double day_ephemeris(double jdDays) {
        return ShouXingUtil.dtT(jdDays);
    }

    /** The day (after J2000, Beijing time) of the new moon nearest jdDays. */
    public static double nearestNewMoon(double jdDays) {
        return ShouXingUtil.calcShuo(jdDays);
    }
}
