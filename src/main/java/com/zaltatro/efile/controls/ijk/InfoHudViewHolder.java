/*
 * Formats a byte count over an elapsed time as a transfer-rate string, always with the US locale.
 */
package com.zaltatro.efile.controls.ijk;

import java.util.Locale;

public class InfoHudViewHolder {

    /** bytes read in elapsedMs as a rate: "12 B/s", "3.4 KB/s" or "1.25 MB/s" (1000-based). */
    public static String formatedSpeed(long bytes, long elapsedMs) {
        // Zero or negative input on either side gives "0 B/s".
        if (bytes <= 0 || elapsedMs <= 0) {
            return "0 B/s";
        }
        // E.g. 5000 bytes in 2000 ms is 2500 per second, shown as "2.5 KB/s".
        float perSecond = bytes * 1000f / elapsedMs;
        if (perSecond >= 1000 * 1000) {
            return String.format(Locale.US, "%.2f MB/s", perSecond / 1000 / 1000);
        } else if (perSecond >= 1000) {
            return String.format(Locale.US, "%.1f KB/s", perSecond / 1000);
        }
        // The cast drops the fraction, so 999.9 shows as "999 B/s".
        return String.format(Locale.US, "%d B/s", (long) perSecond);
    }
}
