/*
 * Runs SQL on browse_log through the shared helper: insert adds one row, the readers map query
 * rows into BrowseLogBean, and the deletes remove rows by id or clear the table.
 */
package com.jallenia.webbrowse.db

import android.content.ContentValues
import android.database.sqlite.SQLiteOpenHelper

/** Reads and writes the browse log, newest first. */
class BrowseLogDao(private val helper: SQLiteOpenHelper) {
    /**
     * id is not written, so SQLite assigns the next autoincrement id and the bean's own id is
     * ignored.
     */
    fun insert(bean: BrowseLogBean) {
        val values = ContentValues()
        values.put("url", bean.url)
        values.put("date", bean.date)
        helper.writableDatabase.insert("browse_log", null, values)
    }

    /**
     * Rows with equal dates fall back to the higher id first.
     */
    fun getAll(): List<BrowseLogBean> = query("SELECT id, url, date FROM browse_log ORDER BY date DESC, id DESC")

    /** One entry per address, at its latest visit. */
    fun getFiltered(): List<BrowseLogBean> =
        query("SELECT MAX(id), url, MAX(date) AS last FROM browse_log GROUP BY url ORDER BY last DESC")

    /**
     * Runs one DELETE per bean; an empty collection deletes nothing.
     */
    fun delete(beans: Collection<BrowseLogBean>) {
        for (bean in beans) {
            helper.writableDatabase.delete("browse_log", "id = ?", arrayOf(bean.id.toString()))
        }
    }

    fun deleteAll() {
        helper.writableDatabase.delete("browse_log", null, null)
    }

    /**
     * Columns are read by position (0 id, 1 url, 2 date), so each query must select in that order;
     * use closes the cursor.
     */
    private fun query(sql: String): List<BrowseLogBean> =
        helper.readableDatabase.rawQuery(sql, null).use { c ->
            List(c.count) {
                c.moveToNext()
                BrowseLogBean(c.getString(1), c.getLong(2), c.getLong(0))
            }
        }
}
