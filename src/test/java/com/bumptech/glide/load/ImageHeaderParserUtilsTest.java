/*
 * A Robolectric test that getType still finds the image type when the stream refuses mark and
 * reset.
 */
package com.bumptech.glide.load;

import static org.junit.Assert.assertEquals;

import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageHeaderParserUtilsTest {

    @Test
    public void typeOfAStreamWithoutMarkIsReadThroughGlidesBufferedStream() throws Exception {
        // The test expects DefaultImageHeaderParser to report these header bytes as PNG.
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n', 0, 0, 0, 13, 'I', 'H', 'D', 'R', 0, 0, 0, 1, 0, 0, 0, 1, 8, 2};
        // With markSupported false, getType cannot mark this stream itself, and the LruArrayPool
        // it is given is where a buffering wrapper can take its bytes.
        FilterInputStream noMark = new FilterInputStream(new ByteArrayInputStream(png)) {
            @Override
            public boolean markSupported() {
                return false;
            }
        };
        assertEquals(ImageHeaderParser.ImageType.PNG, ImageHeaderParserUtils.getType(
                Collections.<ImageHeaderParser>singletonList(new DefaultImageHeaderParser()), noMark, new LruArrayPool()));
    }
}
