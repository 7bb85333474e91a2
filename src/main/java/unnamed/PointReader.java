/*
 * Parses one 2D point from a KeyTable, by position or by name, and scales it on return.
 */
package unnamed;

import android.graphics.PointF;

import java.io.IOException;

public final class PointReader {
    /**
     * The order of this name set makes selectName return 0 for x and 1 for y.
     */
    static final KeyTable.KeySet XY = KeyTable.KeySet.of("x", "y");

    /** Reads a point given as [x, y] or {"x": x, "y": y} and multiplies it by scale. */
    public static PointF readPoint(KeyTable reader, float scale) throws IOException {
        float x = 0.0F;
        float y = 0.0F;
        if (reader.peek() == 1) {
            reader.beginArray();
            x = (float) reader.nextDouble();
            y = (float) reader.nextDouble();
            // Values after the first two are skipped so that endArray finds the reader at the
            // array's close.
            while (reader.hasNext()) {
                reader.skipEntry();
            }
            reader.endArray();
        } else {
            reader.beginObject();
            while (reader.hasNext()) {
                switch (reader.selectName(XY)) {
                    case 0:
                        x = (float) reader.nextDouble();
                        break;
                    case 1:
                        y = (float) reader.nextDouble();
                        break;
                    default:
                        reader.skipEntry();
                        break;
                }
            }
            reader.endObject();
        }
        // A key missing from the object form leaves that coordinate at 0; with scale 2, {"y": 3}
        // gives (0, 6).
        return new PointF(x * scale, y * scale);
    }
}
