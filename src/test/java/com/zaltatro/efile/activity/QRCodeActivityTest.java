package com.zaltatro.efile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.update.HttpPostUpdateCheck;
import com.zaltatro.efile.databinding.ActivityMainQrcodeBinding;
import com.zaltatro.efile.testing.Ends;
import com.zaltatro.efile.testing.LoggedIn;
import com.zaltatro.efile.utils.Contant;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The QR code for the phone login: the update info's qrurl with the encrypted "token;seconds", renewed every 600 s. */
@RunWith(RobolectricTestRunner.class)
public class QRCodeActivityTest {
    @Rule
    public final Ends ends = new Ends();

    @Test
    public void showsTheQrOfThePhoneLoginUrlAndRenewsIt() throws Exception {
        LoggedIn.seedWithUpdate(org.robolectric.RuntimeEnvironment.getApplication());
        ActivityController<QRCodeActivity> controller = ends.screen(LoggedIn.open(QRCodeActivity.class));
        QRCodeActivity screen = controller.get();
        ActivityMainQrcodeBinding binding = DataBindingUtil.getBinding(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
        String first = binding.getCurrUrl();
        String prefix = HttpPostUpdateCheck.getUpdateInfo().getQrurl() + "?lid=";
        assertTrue(first, first.startsWith(prefix));
        assertTrue(Contant.decryptQ(first.substring(prefix.length())).startsWith(LoggedIn.TOKEN + ";"));
        ImageView qr = screen.findViewById(R.id.qrcode_iv);
        LoggedIn.waitFor(() -> qr.getDrawable() instanceof BitmapDrawable); // the QR bitmap, not the placeholder
        assertTrue(qr.getDrawable() instanceof BitmapDrawable);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(601));
        assertNotEquals(first, binding.getCurrUrl());
        assertEquals(prefix, binding.getCurrUrl().substring(0, prefix.length()));
    }
}
