package unnamed

import java.util.Locale

/** File sizes as megabytes, e.g. "5.0MB". */
object FileSizeFormatter {
    @JvmStatic
    fun format(precision: Int, bytes: Long): String =
        String.format(Locale.US, "%.${precision}fMB", bytes / 1024.0 / 1024.0)
}
