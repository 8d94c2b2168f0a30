/*
 * Checks that a PublicSpeedtestWorker pointed at an address with no listener reports a critical
 * failure and still calls onEnd. The worker is created but never started here, so its run begins
 * in the constructor. The test waits up to ten seconds for onEnd, joins the thread and then reads
 * the error.
 */
package com.zaltatro.efile.speedtest;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class PublicSpeedtestWorkerTest {

    @Test
    public void anUnreachableServerFailsAndStillEnds() throws Exception {
        CountDownLatch ended = new CountDownLatch(1);
        // A one-element holder so the anonymous class can store the error; it is written on the
        // worker thread and read after join.
        String[] error = {null};
        // Port 9 on the loopback, with a download path that is not valid.
        PublicTestPoint point = new Gson().fromJson("{\"server\":\"http://127.0.0.1:9/\",\"dlURL\":\"garbage.php\"}", PublicTestPoint.class);
        PublicSpeedtestWorker worker = new PublicSpeedtestWorker(point) {
            @Override public void onDownloadUpdate(double dlMbps, double progress) { }
            @Override public void onUploadUpdate(double ulMbps, double progress) { }
            @Override public void onPingJitterUpdate(double ping, double jitter, double progress) { }
            @Override public void onIPInfoUpdate(String ip) { }
            @Override public void onTestIDReceived(String id) { }
            @Override public void onCriticalFailure(String err) { error[0] = err; }
            @Override public void onEnd() { ended.countDown(); }
        };
        assertTrue(ended.await(10, TimeUnit.SECONDS));
        // join makes the worker's write to error visible to this thread.
        worker.join();
        assertNotNull(error[0]);
    }
}
