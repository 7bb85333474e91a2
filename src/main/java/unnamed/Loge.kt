package unnamed

import android.util.Log

/** Logs an error-level line under tag. */
fun loge(tag: String, msg: String) {
    Log.e(tag, msg)
}
