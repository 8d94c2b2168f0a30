package com.zaltatro.efile.controls.okhttp;

import java.io.FileNotFoundException;

import o5.MediaType;
import o5.RequestBody;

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
    public long contentLength(){
        return mRequestBody.contentLength();
    }

    @Override
    public MediaType contentType(){
        return mRequestBody.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws FileNotFoundException {
        if (progressListener == null) {
            mRequestBody.writeTo(sink);
            return;
        }
        ProgressOutputStream progressOutputStream = new ProgressOutputStream(sink.outputStream(), progressListener, contentLength());

        BufferedSink progressSink = Okio.buffer(Okio.sink(progressOutputStream));
        this.mRequestBody.writeTo(progressSink);
        progressSink.flush();
    }
}
