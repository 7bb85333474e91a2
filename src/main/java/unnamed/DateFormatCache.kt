package unnamed

import java.text.SimpleDateFormat

/** Date formats by pattern, one map per thread (SimpleDateFormat is not thread-safe). */
object DateFormatCache {
    @JvmField
    val formats: ThreadLocal<MutableMap<String, SimpleDateFormat>> = ThreadLocal.withInitial { HashMap() }
}
