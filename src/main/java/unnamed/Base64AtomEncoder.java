package unnamed;

import java.io.ByteArrayOutputStream;

/**
 * Encodes each atom of up to three bytes as four Base64 characters, padded with '='.
 */
public class Base64AtomEncoder extends Base64Encoder {
    private static final char[] ALPHABET =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    @Override
    public void encodeAtom(ByteArrayOutputStream outStream, byte[] data, int offset, int len) {
        int bits = 0;
        for (int i = 0; i < 3; i++) {
            bits = bits << 8 | (i < len ? data[offset + i] & 0xFF : 0);
        }
        for (int i = 0; i < 4; i++) {
            outStream.write(i <= len ? ALPHABET[bits >> (18 - 6 * i) & 0x3F] : '=');
        }
    }
}
