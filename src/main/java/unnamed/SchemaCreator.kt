package unnamed

import android.database.sqlite.SQLiteDatabase

/** Creates the tables of a database opened by [DatabaseHelper] for the first time. */
fun interface SchemaCreator {
    fun create(db: SQLiteDatabase)
}
