package unnamed

import android.app.Activity
import android.content.Context

/** App-wide helpers: the current home activity and unit conversion. */
object CommonHelper {
    var currentActivity: Activity? = null

    fun dp2px(dp: Int, context: Context): Int {
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }
}
