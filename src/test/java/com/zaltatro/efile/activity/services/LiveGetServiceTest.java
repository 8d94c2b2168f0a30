/*
 * Checks that creating LiveGetService downloads the live list, makes its channels findable through
 * SeparateS1Product, writes a non-empty cache file, and posts premiumLive on the default EventBus.
 * The test registers itself as a subscriber around the service creation and waits for the first
 * event before it asserts anything.
 */
package com.zaltatro.efile.activity.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.testing.Ends;
import com.zaltatro.efile.testing.LoggedIn;
import com.zaltatro.efile.utils.Contant;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LiveGetServiceTest {
    @Rule
    public final Ends ends = new Ends();
    private final List<String> events = new ArrayList<>();

    @Subscribe
    public void onEvent(String event) {
        events.add(event);
    }

    @Test
    public void downloadsTheLiveListCachesItAndPostsTheRefresh() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        LoggedIn.seed(context);
        EventBus.getDefault().register(this);
        try {
            // Only onCreate runs here and no start command is sent, so all of the asserted work
            // has to follow from creation alone.
            ends.service(Robolectric.buildService(LiveGetService.class)).create();
            LoggedIn.waitFor(() -> !events.isEmpty());
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals("premiumLive", events.get(0));
        // Live id 101 has to be in the list served from LoggedIn.BASE for this lookup to return
        // non-null.
        assertNotNull(SeparateS1Product.getLiveByLiveId("101"));
        // The cache is named by Contant.nativeLivingPL inside the app files directory. A length
        // above zero shows that bytes were written, not merely that an empty file was created.
        assertTrue(new File(context.getFilesDir(), Contant.nativeLivingPL).length() > 0);
    }
}
