/*
 * Hands callback a new ArrayList, a copy of list or empty, so the callback never receives the
 * original list.
 */
package unnamed

import com.jallenia.webbrowse.db.BrowseLogBean

import java.util.ArrayList

/** Passes a copy of [list] to [callback]. */
class NotifyResultContinuation(
    val list: List<BrowseLogBean>,
    val callback: (List<BrowseLogBean>) -> Unit
) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        if (list.isNotEmpty()) {
            callback.invoke(ArrayList(list))
        } else {
            callback.invoke(ArrayList())
        }
    }
}
