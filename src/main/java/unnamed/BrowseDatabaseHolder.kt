package unnamed

import com.jallenia.webbrowse.db.BrowseDatabase

/** Holds the browse database, opened on first use. */
object BrowseDatabaseHolder {
    var database: BrowseDatabase? = null

    fun getInstance(): BrowseDatabaseHolder {
        if (database == null) {
            database = BrowseDatabase(AppHolder.appContext())
        }
        return this
    }
}
