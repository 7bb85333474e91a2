package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;

/**
 * This class defines the interface of an "encoder". Subclasses
 * implement the encoding of a single atom.
 *
 */
abstract public class Base64Encoder {
    /**
     * The linemax parameter defines how many input bytes are encoded
     * per line before a newline is inserted.
     *
     */
    private final static int linemax = 57;

    public PrintStream out;

    /**
     * This method does the actual work of encoding a single atom of
     * up to three bytes, starting at offset in data.
     *
     */
    public abstract void encodeAtom(ByteArrayOutputStream outStream,
                                       byte data[], int offset, int len)
        throws IOException;

    /**
     * Encodes the given bytes, inserting a newline after each full
     * block of input.
     *
     *
     * @param inData the bytes to encode
     * @return the encoded text
     */
    public final String encode(byte inData[])
    {
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        InputStream inStream = new ByteArrayInputStream(inData);
        try {
            // 57 is a multiple of 3, so a full line holds 19 whole atoms with no partial atom.
            byte data[] = new byte[linemax];
            int inLen, j, offset, len;
            out = new PrintStream(outStream);

            for (;;) {
                // READ IN A BLOCK
                for (j=0; j < linemax; j++) { 
                    // read() returns -1 at end of input.
                    int b = inStream.read();
                    if (b == -1)
                        break;
                    data[j] = (byte) b;
                }
                inLen = j;
                // Empty input gives an empty string. Input whose length is a nonzero multiple of
                // 57 ends with a newline.
                if (inLen == 0)
                    break;

                // ENCODE THIS BLOCK
                offset = 0;
                while (offset < inLen) {
                    // Only the last block can end in a 1- or 2-byte atom.
                    if (offset+3 <= inLen)
                        len = 3;
                    else
                        len = inLen - offset;
                    encodeAtom(outStream, data, offset, len);
                    offset += 3;
                }

                // SEND A NEWLINE
                if (inLen < linemax)
                    break;
                else
                    out.println();
            }
            // ISO-8859-1 maps each output byte to exactly one char.
            return outStream.toString("8859_1");
        } catch (Exception e) {
            // Any failure, including an IOException from encodeAtom, becomes an Error.
            throw new Error("CharacterEncoder.encode internal error");
        }
    }
}
