/*
 * Moves the reading-thread callbacks of ProgressListener onto the main thread. Each final override
 * posts the matching onUI* method to a Handler on the main looper, so subclasses implement only
 * the onUI* methods and may update views there.
 */
package com.zaltatro.efile.controls.okhttp;

import android.os.Handler;
import android.os.Looper;

/**
 * A ProgressListener whose callbacks run on the main thread.
 */
public abstract class ProgressUIListener extends ProgressListener {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public abstract void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed);

    public void onUIProgressStart(long totalBytes) {
    }

    public void onUIProgressFinish() {
    }

    @Override
    public final void onProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
        // The arguments are captured when the post is made, so each queued call shows the counts
        // of its own read even if later reads happen before it runs.
        mainHandler.post(() -> onUIProgressChanged(numBytes, totalBytes, percent, speed));
    }

    @Override
    public final void onProgressStart(long totalBytes) {
        mainHandler.post(() -> onUIProgressStart(totalBytes));
    }

    @Override
    public final void onProgressFinish() {
        mainHandler.post(this::onUIProgressFinish);
    }
}
