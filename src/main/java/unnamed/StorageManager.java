/*
 * Registers one storage file path per location under the app files directory and keeps one loaded
 * StorageEntry per location in a shared synchronized list. initialize sets up public storage and
 * then private storage. ensureStorage creates and loads a location's entry and creates its file if
 * absent on disk.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class StorageManager {

  public enum StorageLocation {
    PRIVATE,
    PUBLIC,
  }

  /**
   * The first path registered for a location is kept; later initialize calls do not replace it.
   */
  public static final Map<StorageLocation, String> FILE_PATHS =
      Collections.synchronizedMap(new HashMap<StorageLocation, String>());
  public static final List<StorageEntry> STORAGES =
      Collections.synchronizedList(new ArrayList<>());

  /** Initialize SDK internal file storage layer. */
  public static boolean initialize(Context context) {
    if (context == null) {
      return false;
    }

    File filesDir = context.getFilesDir();
    if (filesDir == null) {
      return false;
    }

    StorageLocation location = StorageLocation.PUBLIC;
    String filePath = filesDir + "/UnityAdsStorage-public-data.json";
    // Check and put run under the class lock so two threads cannot both register a path.
    synchronized (StorageManager.class) {
      if (!FILE_PATHS.containsKey(location)) {
        FILE_PATHS.put(location, filePath);
      }
    }
    // Public is set up first; a failure there returns false before private is touched.
    if (!ensureStorage(location)) {
      // unable to create persistent file in public storage location
      return false;
    }
    location = StorageLocation.PRIVATE;
    filePath = filesDir + "/UnityAdsStorage-private-data.json";
    synchronized (StorageManager.class) {
      if (!FILE_PATHS.containsKey(location)) {
        FILE_PATHS.put(location, filePath);
      }
    }
    if (!ensureStorage(location)) {
      return false;
    }

    return true;
  }

  /**
   * Returns the first entry with a matching location, or null when there is none.
   */
  public static StorageEntry findStorage(StorageLocation location) {
    if (STORAGES != null) {
      synchronized (STORAGES) {
        for (StorageEntry storage : STORAGES) {
          if (storage.location.equals(location)) {
            return storage;
          }
        }
      }
    }
    return null;
  }

  public static boolean hasStorage(StorageLocation location) {
    if (STORAGES != null) {
      synchronized (STORAGES) {
        for (StorageEntry storage : STORAGES) {
          if (storage.location.equals(location)) {
            return true;
          }
        }
      }
    }
    return false;
  }

  /**
   * If an entry already exists, this returns true at once without reloading it or checking the
   * file. Otherwise it builds and loads an entry from the registered path, then creates the file
   * if missing. It returns false only when no path was registered, leaving no entry.
   */
  public static boolean ensureStorage(StorageLocation location) {
    if (!hasStorage(location)) {
      if (hasStorage(location)) {
        StorageEntry storage = findStorage(location);
        if (storage != null) {
          storage.load();
        }
      } else {
        if (FILE_PATHS.containsKey(location)) {
          String path = FILE_PATHS.get(location);
          StorageEntry storage = new StorageEntry(location, path);
          storage.load();
          STORAGES.add(storage);
        }
      }
      StorageEntry storage = findStorage(location);
      if (storage != null) {
        boolean exists;
        synchronized (storage) {
          exists = new File(storage.path).exists();
        }
        if (!exists) {
          storage.createFile();
        }
      }
      if (storage == null) {
        return false;
      }
    }
    return true;
  }

}
