/*
 * Decodes Base64 text into raw bytes using Android's DEFAULT flags.
 */
package unnamed;

import android.util.Base64;

public final class ByteDecoder {
    public static byte[] decode(String base64) {
        return Base64.decode(base64, Base64.DEFAULT);
    }
}
