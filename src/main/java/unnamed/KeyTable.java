package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.StringReader;

/**
 * Reads JSON text token by token. peek() gives the token as its ordinal + 1: 1 BEGIN_ARRAY,
 * 2 END_ARRAY, 3 BEGIN_OBJECT, 4 END_OBJECT, 5 NAME, 6 STRING, 7 NUMBER, 8 BOOLEAN, 9 NULL,
 * 10 END_DOCUMENT.
 */
public class KeyTable {

    /** A fixed table of names; the index of a name is its position. */
    public static final class KeySet {
        final String[] names;

        KeySet(String[] names) {
            this.names = names;
        }

        public static KeySet of(String... names) {
            return new KeySet(names.clone());
        }
    }

    private final JsonReader reader;

    public KeyTable(String json) {
        this.reader = new JsonReader(new StringReader(json));
    }

    public void beginObject() throws IOException {
        reader.beginObject();
    }

    public void endObject() throws IOException {
        reader.endObject();
    }

    public void beginArray() throws IOException {
        reader.beginArray();
    }

    public void endArray() throws IOException {
        reader.endArray();
    }

    public boolean hasNext() throws IOException {
        return reader.hasNext();
    }

    public int peek() throws IOException {
        return reader.peek().ordinal() + 1;
    }

    public double nextDouble() throws IOException {
        return reader.nextDouble();
    }

    public int nextInt() throws IOException {
        return reader.nextInt();
    }

    /** Reads the next name and returns its index in names, or -1 for an unknown name. */
    public int selectName(KeySet names) throws IOException {
        String name = reader.nextName();
        for (int i = 0; i < names.names.length; i++) {
            if (names.names[i].equals(name)) {
                return i;
            }
        }
        return -1;
    }

    /** Skips the current entry: its name if not read yet, and its value. */
    public void skipEntry() throws IOException {
        if (reader.peek() == JsonToken.NAME) {
            reader.nextName();
        }
        reader.skipValue();
    }
}
