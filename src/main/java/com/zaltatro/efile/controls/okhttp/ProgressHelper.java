/*
 * Wraps a ResponseBody so its bytes pass through a counting source that reports start, running
 * count, fraction and speed to a ProgressListener. The wrapper keeps the body's type and length.
 * Counts follow the caller's reads, so nothing is reported until the body is read, and a body that
 * is never read to its end never reports finish.
 */
package com.zaltatro.efile.controls.okhttp;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

public class ProgressHelper {

    /**
     * Wraps the body so that reading it reports to the listener: start on the first read, the
     * count after each read, finish at the end of the body. A null body gives null.
     */
    public static ResponseBody withProgress(final ResponseBody body, final ProgressListener listener) {
        if (body == null) {
            return null;
        }
        // Built once and returned by every source() call, so the count carries across calls.
        final BufferedSource source = Okio.buffer(new ForwardingSource(body.source()) {
            private long numBytes;
            private long startTime;
            private boolean finished;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                // Read on every call; -1 when the length is unknown.
                long total = body.contentLength();
                // A startTime of 0 marks the first read, so onProgressStart fires once, before any
                // bytes arrive.
                if (startTime == 0) {
                    startTime = System.currentTimeMillis();
                    listener.onProgressStart(total);
                }
                long read = super.read(sink, byteCount);
                if (read == -1) {
                    // The flag keeps onProgressFinish to one call even if the caller reads again
                    // after the end.
                    if (!finished) {
                        finished = true;
                        listener.onProgressFinish();
                    }
                    return read;
                }
                numBytes += read;
                // At least 1 ms, so the speed never divides by zero; speed is bytes per ms, e.g.
                // 50000 bytes in 200 ms gives 250.
                long elapsed = Math.max(1, System.currentTimeMillis() - startTime);
                // Fraction is -1 when the length is unknown or 0; e.g. 2500 of 10000 gives 0.25.
                listener.onProgressChanged(numBytes, total, total > 0 ? numBytes * 1.0f / total : -1,
                        numBytes * 1.0f / elapsed);
                return read;
            }
        });
        return new ResponseBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() {
                return body.contentLength();
            }

            @Override
            public BufferedSource source() {
                return source;
            }
        };
    }
}
