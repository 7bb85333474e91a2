package unnamed;

import org.json.JSONObject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * A JSON storage file and its loaded content.
 */
public class StorageEntry {
    public final StorageManager.StorageLocation location;
    public final String path;
    public JSONObject data = new JSONObject();

    public StorageEntry(StorageManager.StorageLocation location, String path) {
        this.location = location;
        this.path = path;
    }

    /** Reads the file into data; false when it is missing or not a JSON object. */
    public synchronized boolean load() {
        try {
            data = new JSONObject(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Writes data to the file, creating it. */
    public synchronized boolean createFile() {
        try (Writer writer = new FileWriter(path)) {
            writer.write(data.toString());
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
