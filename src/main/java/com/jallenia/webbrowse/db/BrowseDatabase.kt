/*
 * Opens browse.db through DatabaseHelper, passing the statement that creates browse_log with an
 * autoincrement id, and hands out one BrowseLogDao that shares that helper.
 */
package com.jallenia.webbrowse.db

import android.content.Context
import unnamed.DatabaseHelper

/** The browse database: one table, browse_log. */
class BrowseDatabase(context: Context) {
    private val helper = DatabaseHelper(context, "browse.db") { db ->
        db.execSQL("CREATE TABLE browse_log (id INTEGER PRIMARY KEY AUTOINCREMENT, url TEXT NOT NULL, date INTEGER NOT NULL)")
    }
    private val browseLogDao = BrowseLogDao(helper)

    fun browseLogDao(): BrowseLogDao = browseLogDao
}
