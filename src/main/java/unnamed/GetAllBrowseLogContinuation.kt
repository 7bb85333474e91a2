package unnamed

import com.jallenia.webbrowse.db.BrowseLogBean

import java.text.SimpleDateFormat
import java.util.Date

/**
 * Loads the browse log, sets each entry's date text, marks the first entry of each day
 * and hands a copy of the list to [callback] on the main dispatcher.
 */
class GetAllBrowseLogContinuation(
    val queryType: Int,
    val callback: (List<BrowseLogBean>) -> Unit
) : suspend (TaskScope) -> Unit {
    /**
     * A queryType of 1 reads getFiltered and any other value reads getAll. Formatting happens on
     * the calling dispatcher, and only the callback moves to main.
     */
    override suspend fun invoke(scope: TaskScope) {
        val list = if (queryType == 1) {
            BrowseDatabaseHolder.getInstance().database!!.browseLogDao().getFiltered()
        } else {
            BrowseDatabaseHolder.getInstance().database!!.browseLogDao().getAll()
        }
        // Starting empty gives the first entry a date header. Same-day entries that are not
        // adjacent each get their own header.
        var lastDateStr = ""
        val count: Int = list.size
        for (i in 0 until count) {
            val bean = list[i]
            val date: Long = bean.date
            // Formatters are cached per thread and per pattern
            val formats = DateFormatCache.formats.get()
            var format = formats["yyyy\u5e74MM\u6708dd\u65e5"]
            if (format == null) {
                format = SimpleDateFormat("yyyy\u5e74MM\u6708dd\u65e5")
                formats["yyyy\u5e74MM\u6708dd\u65e5"] = format
            }
            val dateStr: String = format.format(Date(date))
            bean.dateStr = dateStr
            if (lastDateStr != dateStr) {
                // showDate is only ever set to true here and is never reset.
                bean.showDate = true
                lastDateStr = dateStr
            }
        }
        switchContext(MainDispatcherHolder.dispatcher, NotifyResultContinuation(list, callback))
    }
}
