/*
 * Asks each image header parser in a list, in order, for an image's orientation or format, and
 * returns the first definite answer. The public entry points adapt three sources (a rewindable
 * file descriptor, an InputStream and a ByteBuffer) into a small callback: f_2 for orientation and
 * g_2 for type. c and g run that callback over the parsers and stop at the first result that is
 * not -1 or UNKNOWN. The file-descriptor and stream adapters restore the read position between
 * parsers, so each parser reads from the same start.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public abstract class ImageHeaderParserUtils {
    /**
     * Callback giving one parser's orientation, or -1 when that parser cannot tell.
     */
    private interface f_2 {
        int a(ImageHeaderParser parser) throws IOException;
    }

    /**
     * Callback giving one parser's image type, or UNKNOWN when that parser cannot tell.
     */
    private interface g_2 {
        ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException;
    }

    public static int getOrientation(List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder rewinder, final ArrayPool byteArrayPool) throws IOException {
        return c(parsers, new f_2() {
            @Override
            public int a(ImageHeaderParser parser) throws IOException {
                InputStream inputStream = null;
                int orientation;
                try {
                    // Rewinds the descriptor before opening a fresh buffered stream, so this
                    // parser starts at offset 0 even after earlier parsers consumed the file.
                    inputStream = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    orientation = parser.getOrientation(inputStream, byteArrayPool);
                } catch (Throwable th) {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e2) {
                        }
                    }
                    // On failure the stream is closed and the descriptor rewound before
                    // rethrowing. The exception then aborts the whole parser loop but leaves the
                    // file at its start.
                    rewinder.rewindAndGet();
                    throw th;
                }
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
                // Rewinding after a successful read leaves the descriptor at offset 0 for the next
                // parser or for the caller.
                rewinder.rewindAndGet();
                return orientation;
            }
        });
    }

    public static int getOrientation(List<ImageHeaderParser> parsers, InputStream is, final ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return -1;
        }
        InputStream is2 = is;
        // mark/reset is needed to replay the header for each parser, so a stream without mark
        // support is wrapped in a buffered stream backed by the array pool.
        if (!is.markSupported()) {
            is2 = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        final InputStream is3 = is2;
        // The read limit is 5242880 bytes (5 MiB). Under the InputStream contract, reset may throw
        // if a parser reads past that limit, and that IOException propagates out of the loop.
        is3.mark(5242880);
        return c(parsers, new f_2() {
            @Override
            public int a(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getOrientation(is3, byteArrayPool);
                } finally {
                    // reset runs in finally, so the next parser, or the caller, sees the stream at
                    // the mark even when this parser throws.
                    is3.reset();
                }
            }
        });
    }

    /**
     * Example: with parsers returning -1 and then 6, the result is 6 and any later parsers are
     * never called. An empty list gives -1.
     */
    private static int c(List<ImageHeaderParser> parsers, f_2 reader) throws IOException {
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            int n = reader.a(parsers.get(i));
            if (n != -1) {
                return n;
            }
        }
        return -1;
    }

    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder rewinder, final ArrayPool byteArrayPool) throws IOException {
        return g(parsers, new g_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
                InputStream inputStream = null;
                ImageHeaderParser.ImageType type;
                try {
                    inputStream = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    type = parser.getType(inputStream);
                } catch (Throwable th) {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e2) {
                        }
                    }
                    rewinder.rewindAndGet();
                    throw th;
                }
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
                rewinder.rewindAndGet();
                return type;
            }
        });
    }

    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, InputStream is, final ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        InputStream is2 = is;
        if (!is.markSupported()) {
            is2 = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        final InputStream is3 = is2;
        is3.mark(5242880);
        return g(parsers, new g_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getType(is3);
                } finally {
                    is3.reset();
                }
            }
        });
    }

    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, final ByteBuffer buffer) throws IOException {
        // Each parser receives the same buffer object; no position is restored here between
        // parsers.
        if (buffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        return g(parsers, new g_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
                return parser.getType(buffer);
            }
        });
    }

    /**
     * Same first-match loop as c, with UNKNOWN as the no-answer value. An empty list gives
     * UNKNOWN.
     */
    private static ImageHeaderParser.ImageType g(List<ImageHeaderParser> parsers, g_2 reader) throws IOException {
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser.ImageType type = reader.a(parsers.get(i));
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
