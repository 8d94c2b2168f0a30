/*
 * Static helper that keeps an Android Context and a UsbManager fetched once. initialize stores the
 * context and asks a service in another package to start. isDongleConnected scans the attached USB
 * devices for one fixed product and vendor id pair. getContext throws until initialize or
 * isDongleConnected has set a context.
 */
package dongle;

import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.util.Log;

import java.util.Iterator;

public abstract class DongleHelper {

    private static Context context;

    /**
     * The manager is fetched once, from whichever context is current at that moment, and later
     * context changes do not replace it.
     */
    private static UsbManager usbManager = null;

    protected static Context getContext() {
        if (context == null) {
            throw new RuntimeException("context is null,please call function(Context context) first");
        }
        return context;
    }

    public synchronized static void initialize(Context ctx) {
        context = ctx;
        startDongleService();
    }

    private synchronized static UsbManager getUsbManager() {
        if (usbManager == null) {
            usbManager = (UsbManager) getContext().getSystemService(Context.USB_SERVICE);
        }
        return usbManager;
    }


    /**
     * The given context is stored first, so this also serves as a setup call. Every device is
     * logged. Any exception, including a missing USB service, is printed and reported as false, as
     * is an empty device list.
     */
    public synchronized static boolean isDongleConnected(Context ctx) {
        try {
            context = ctx;
            Iterator<UsbDevice> deviceList = getUsbManager().getDeviceList().values().iterator();
            UsbDevice device;
            while (deviceList.hasNext()) {
                device = deviceList.next();
                Log.i("DongleInfoHelper", "Dongle ---> ProductId = " + device.getProductId() + " ,VendorId = " + device.getVendorId());
                // The dongle is recognised by its USB product and vendor ids.
                if (device.getProductId() == 8790 && device.getVendorId() == 43172) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private synchronized static void startDongleService() {
        try {
            Intent intent = new Intent();
            intent.setAction("ccdt.onekeyreach.service.dongle");
            intent.setClassName("com.ccdt.onekeyreach", "com.ccdt.onekeyreach.service.DongleInfoService");
            // An explicit class name targets a component outside this app. Failures here are only
            // printed and never reach initialize's caller.
            ServiceUtils.startService(getContext(), intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
