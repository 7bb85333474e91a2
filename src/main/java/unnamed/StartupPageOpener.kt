package unnamed

import android.app.Activity
import com.jallenia.webbrowse.ui.activity.BrowseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Reopens the page browsed last (the newest browse-log entry), if there is one. */
class StartupPageOpener(private val activity: Activity) {
    suspend operator fun invoke() {
        val last = withContext(Dispatchers.IO) {
            BrowseDatabaseHolder.getInstance().database!!.browseLogDao().getAll().firstOrNull()
        }
        if (last != null) {
            BrowseActivity.start(activity, last.url)
        }
    }
}
