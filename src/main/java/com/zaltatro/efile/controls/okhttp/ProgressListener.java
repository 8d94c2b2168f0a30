package com.zaltatro.efile.controls.okhttp;

/**
 * Progress of a response body read through ProgressHelper, on the reading thread. percent is
 * numBytes / totalBytes (-1 when the length is unknown), speed is bytes per millisecond since the
 * first read.
 */
public abstract class ProgressListener {
    public abstract void onProgressChanged(long numBytes, long totalBytes, float percent, float speed);

    public void onProgressStart(long totalBytes) {
    }

    public void onProgressFinish() {
    }
}
