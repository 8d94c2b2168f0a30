// Stand-in for the unserved sun.misc-style Decoder.BASE64Decoder: hands on to java.util.Base64 (MIME,
// so line breaks in the text are skipped).
package Decoder;

import java.io.IOException;
import java.util.Base64;

public class BASE64Decoder extends CharacterDecoder {
    @Override
    public byte[] decodeBuffer(String text) throws IOException {
        try {
            return Base64.getMimeDecoder().decode(text);
        } catch (IllegalArgumentException e) {
            throw new IOException(e);
        }
    }
}
