package com.zaltatro.efile.controls.okhttp;

interface ProgressCallback {
    // total and fraction are -1 when the length is unknown.
    void onProgressChanged(long written, long total, float fraction);
}
