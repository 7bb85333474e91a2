/*
 * Abstract packet with a type byte, a flags byte and a raw payload; each subclass supplies
 * readBody to parse the body.
 */
package unnamed;

public abstract class BinaryPacket {
    public byte type;
    public byte flags;
    public byte[] payload;
    public abstract void readBody() throws Exception;
}
