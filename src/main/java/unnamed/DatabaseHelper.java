/*
 * Opens a SQLite database at version 1 and leaves schema creation to the given SchemaCreator,
 * which onCreate calls when the database is first created.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DatabaseHelper extends SQLiteOpenHelper {
  public final SchemaCreator createCallback;

  public DatabaseHelper(Context context, String name, SchemaCreator createCallback) {
    super(context, name, null, 1);
    this.createCallback = createCallback;
  }

  @Override public final void onCreate(SQLiteDatabase db) {
    createCallback.create(db);
  }

  /**
   * No upgrade steps exist for version 1.
   */
  @Override public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
  }
}
