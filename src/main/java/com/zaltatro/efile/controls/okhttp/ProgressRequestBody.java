/*
 * Wraps a RequestBody so that uploading it reports progress, taking its length and type from the
 * wrapped body.
 */
package com.zaltatro.efile.controls.okhttp;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.Okio;

class ProgressRequestBody extends RequestBody {
    private final RequestBody mRequestBody;
    private final ProgressCallback progressListener;

    ProgressRequestBody(RequestBody requestBody, ProgressCallback progressListener) {
        this.mRequestBody = requestBody;
        this.progressListener = progressListener;
    }

    @Override
    public long contentLength() throws IOException {
        return mRequestBody.contentLength();
    }

    @Override
    public MediaType contentType(){
        return mRequestBody.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        if (progressListener == null) {
            mRequestBody.writeTo(sink);
            return;
        }
        // contentLength() returns -1 when the size is unknown, and ProgressOutputStream then
        // reports -1 values instead of a ratio.
        ProgressOutputStream progressOutputStream = new ProgressOutputStream(sink.outputStream(), progressListener, contentLength());

        BufferedSink progressSink = Okio.buffer(Okio.sink(progressOutputStream));
        this.mRequestBody.writeTo(progressSink);
        // progressSink buffers its own writes; without this flush the last bytes could stay in
        // that buffer and never reach the sink or trigger a final progress callback.
        progressSink.flush();
    }
}
