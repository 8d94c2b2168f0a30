package com.zaltatro.efile.speedtest;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Download test against one public test point, on its own thread, started by the constructor:
 * reads server + dlURL + "?ckSize=100" (librespeed's garbage download) for at most 15 s, reports the
 * speed in Mbit/s (1 Mbit = 1048576 bit) about every 200 ms and once more at the end, then always
 * calls onEnd(), after a failure too (onCriticalFailure first). Ping, jitter, upload, IP and test
 * id are not measured, so their callbacks are never called.
 */
public abstract class PublicSpeedtestWorker extends Thread {
    private static final long MAX_MS = 15000;
    private final PublicTestPoint testPoint;

    public PublicSpeedtestWorker(PublicTestPoint testPoint) {
        this.testPoint = testPoint;
        start();
    }

    @Override
    public void run() {
        HttpURLConnection conn = null;
        try {
            String server = testPoint.getServer();
            if (server.startsWith("//")) {
                server = "https:" + server;
            }
            conn = (HttpURLConnection) new URL(server + testPoint.getDlURL() + "?ckSize=100").openConnection();
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            long bytes = 0;
            long start;
            try (InputStream in = conn.getInputStream()) {
                start = System.currentTimeMillis();
                long last = start;
                long now = start;
                byte[] buffer = new byte[65536];
                int n;
                while (now - start < MAX_MS && (n = in.read(buffer)) != -1) {
                    bytes += n;
                    now = System.currentTimeMillis();
                    if (now - last >= 200) {
                        last = now;
                        onDownloadUpdate(mbps(bytes, now - start), Math.min(1, (now - start) / (double) MAX_MS));
                    }
                }
            }
            onDownloadUpdate(mbps(bytes, System.currentTimeMillis() - start), 1);
        } catch (Exception e) {
            onCriticalFailure(e.toString());
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
            onEnd();
        }
    }

    private static double mbps(long bytes, long ms) {
        return bytes * 8 / (Math.max(ms, 1) / 1000.0) / 1048576;
    }

    public abstract void onDownloadUpdate(double dlMbps, double progress);

    public abstract void onUploadUpdate(double ulMbps, double progress);

    public abstract void onPingJitterUpdate(double ping, double jitter, double progress);

    public abstract void onIPInfoUpdate(String ip);

    public abstract void onTestIDReceived(String id);

    public abstract void onEnd();

    public abstract void onCriticalFailure(String err);
}
