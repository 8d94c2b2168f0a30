/*
 * Wraps a response body through ProgressHelper and shifts its counts by startsPoint, the bytes
 * already on disk, so the listener sees positions in the whole file. Type, length and source come
 * from the wrapped body, and progress is reported only as the caller reads source().
 */
package com.zaltatro.efile.controls.okhttp;

import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSource;

/**
 * The body of a download resumed at startsPoint: reading it reports the bytes of the whole file.
 */
class DownloadResponseBody extends ResponseBody {
    private final ResponseBody body;

    DownloadResponseBody(Response response, final int startsPoint, final DownloadListener downloadListener) {
        body = ProgressHelper.withProgress(response.body(), new ProgressListener() {
            @Override
            public void onProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
                if (downloadListener != null) {
                    // E.g. resuming at 1000 of a 5000-byte file: the body is 4000 bytes, so after
                    // 500 read the listener gets 1500 of 5000; an unknown length stays -1.
                    downloadListener.onProgress(startsPoint + numBytes, totalBytes < 0 ? -1 : startsPoint + totalBytes);
                }
            }
        });
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        // The length of the remaining part only, not of the whole file.
        return body.contentLength();
    }

    @Override
    public BufferedSource source() {
        return body.source();
    }
}
