package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * Creates the tables of a new database.
 */
public interface SchemaCreator {
    void create(SQLiteDatabase db);
}
