/*
 * Checks the progress wrappers. A wrapped response body reports start, progress and finish to a
 * listener on the main thread. A wrapped request body reports written and total byte counts while
 * it is written.
 */
package com.zaltatro.efile.controls.okhttp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProgressTest {

    @Test
    public void responseBodyReportsItsBytesOnTheMainThread() throws Exception {
        final List<String> events = new ArrayList<>();
        // A null media type; the 11 bytes of content give totalBytes 11.
        ResponseBody body = ProgressHelper.withProgress(ResponseBody.create(null, "hello world"), new ProgressUIListener() {
            @Override
            public void onUIProgressStart(long totalBytes) {
                events.add("start " + totalBytes);
            }

            @Override
            public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
                // Progress must arrive on the main looper, whichever thread reads the body.
                assertEquals(Looper.getMainLooper(), Looper.myLooper());
                events.add(numBytes + "/" + totalBytes + " " + percent);
            }

            @Override
            public void onUIProgressFinish() {
                events.add("finish");
            }
        });
        assertEquals("hello world", body.string());
        // The events are posted to the main looper, so they appear only after idling it; 11 of 11
        // bytes gives percent 1.0.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[start 11, 11/11 1.0, finish]", events.toString());
    }

    @Test
    public void requestBodyReportsWrittenBytes() throws Exception {
        final long[] last = new long[2];
        ProgressRequestBody body = new ProgressRequestBody(RequestBody.create(null, new byte[300]),
                (written, total, fraction) -> {
                    last[0] = written;
                    last[1] = total;
                });
        // The values are checked right after writeTo with no looper idling, so they are reported
        // during the write itself: 300 written of 300.
        body.writeTo(new Buffer());
        assertEquals(300, last[0]);
        assertEquals(300, last[1]);
    }
}
