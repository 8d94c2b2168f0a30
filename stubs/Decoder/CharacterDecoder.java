// Stand-in for the unserved sun.misc-style Decoder.CharacterDecoder: the text-to-bytes decoder type.
package Decoder;

import java.io.IOException;

public abstract class CharacterDecoder {
    public abstract byte[] decodeBuffer(String text) throws IOException;
}
