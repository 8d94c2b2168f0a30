// Stand-in for the unserved sun.misc-style Decoder.BASE64Encoder: hands on to java.util.Base64, with a
// line break every 76 characters as the sun.misc coder writes.
package Decoder;

import java.util.Base64;

public class BASE64Encoder extends CharacterEncoder {
    @Override
    public String encode(byte[] data) {
        return Base64.getMimeEncoder(76, new byte[]{'\n'}).encodeToString(data);
    }
}
