package com.zaltatro.efile.controls.okhttp;

public interface DownloadListener {
    // Counts include the bytes already on disk before the resumed download; totalBytes is -1 when
    // the length is unknown.
    void onProgress(long downloadedBytes, long totalBytes);
}
