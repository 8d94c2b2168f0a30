// Stand-in for the unserved sun.misc-style Decoder.CharacterEncoder: the bytes-to-text encoder type.
package Decoder;

public abstract class CharacterEncoder {
    public abstract String encode(byte[] data);
}
