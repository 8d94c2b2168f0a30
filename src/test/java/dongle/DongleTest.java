/*
 * Robolectric tests for two helpers: DongleHelper must report a dongle only for a USB device with
 * both the right vendor and product ids, and KeepAliveHelper must start the keep-alive service and
 * broadcast only once the monitor service is gone from the running list.
 */
package dongle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Looper;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DongleTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static UsbDevice device(int vendorId, int productId) {
        // The path ends in the product id's last digit, so the two test devices get different
        // names: 1234 gives .../004 and 8790 gives .../000.
        return new UsbDevice.Builder("/dev/bus/usb/001/00" + productId % 10, vendorId, productId, 0, 0, 0,
                null, null, "1.0", new UsbConfiguration[0], "sn", false, false, false, false, false).build(new IUsbSerialReader.Default());
    }

    @Test
    public void dongleIsFoundOnlyByItsVendorAndProductIds() {
        UsbManager usb = (UsbManager) app.getSystemService(Context.USB_SERVICE);
        // Vendor 43172 with product 1234 comes first, so the false result shows that the vendor id
        // alone is not enough.
        shadowOf(usb).addOrUpdateUsbDevice(device(43172, 1234), true);
        assertFalse(DongleHelper.isDongleConnected(app));
        // Same vendor, product 8790; the first device stays attached, and only now is a dongle
        // reported.
        shadowOf(usb).addOrUpdateUsbDevice(device(43172, 8790), true);
        assertTrue(DongleHelper.isDongleConnected(app));
    }

    @Test
    public void keepAliveStartsTheMonitorOnlyWhenItIsNotRunning() {
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName("com.ccdt.onekeyreach", "com.ccdt.onekeyreach.keepalive.UsbMonitorService");
        // The monitor is listed as running, so 3 s of main-looper time must pass with no service
        // started.
        shadowOf(am).setServices(Collections.singletonList(running));
        KeepAliveHelper.start(app);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(app).getNextStartedService());

        // With the list emptied and 10 s more elapsed, the helper must start the service and send
        // the broadcast checked below.
        shadowOf(am).setServices(Collections.emptyList());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals("ccdt.onekeyreach.service.keepalive", started.getAction());
        assertEquals("ccdt.onekeyreach.receiver.keepalive", shadowOf(app).getBroadcastIntents().get(0).getAction());
        KeepAliveHelper.stop();
    }
}
