/*
 * Formats the current date on each read, with a new formatter every time.
 */
package com.jallenia.weather.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtil {
    /** Today, as yyyy-MM-dd. */
    val currDayString: String
        get() = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())
}
