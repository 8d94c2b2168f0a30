package com.zaltatro.efile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.testing.Ends;
import com.zaltatro.efile.testing.LoggedIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** The speed test against the stand-in: the current channel's host, then the librespeed server it lists. */
@RunWith(RobolectricTestRunner.class)
public class SpeedTestActivityTest {
    @Rule
    public final Ends ends = new Ends();

    @Test
    public void downloadsFromTheChannelHostAndTheChosenServerThenEnds() throws Exception {
        LoggedIn.seedWithLive(RuntimeEnvironment.getApplication());
        SeparateS1Product.setCurrLive(SeparateS1Product.getFirstLive());
        SpeedTestActivity activity = ends.screen(Robolectric.buildActivity(SpeedTestActivity.class)).setup().get();
        TextView msg = activity.findViewById(R.id.tv_msg);
        String finished = activity.getString(R.string.testfinish);
        activity.findViewById(R.id.bt_start).performClick();
        for (int i = 0; i < 400 && !finished.contentEquals(msg.getText()); i++) {
            Thread.sleep(50); // downloads run on their own threads; the 15 s countdown runs on the main looper's clock
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(finished, msg.getText().toString());
        assertEquals(SeparateS1Product.getFirstLive().getTitle(), ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        assertTrue(activity.curSpeed > 0); // the channel host's file was read
        assertNotEquals("0 kb/s", ReflectionHelpers.getField(activity.findViewById(R.id.netspeed_dl), "mValue"));
    }
}
