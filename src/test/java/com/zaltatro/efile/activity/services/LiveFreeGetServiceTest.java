/*
 * Checks that creating LiveFreeGetService loads the channel list whose address comes from the
 * playurl in the update info, then posts a refresh event on the default EventBus. The test seeds a
 * logged-in state and installs update info that points under LoggedIn.BASE. It registers itself as
 * a subscriber and creates the service, then polls until an event arrives. Finally it asserts that
 * the first event is premiumLive and that some live carries a free path under LoggedIn.BASE.
 */
package com.zaltatro.efile.activity.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.update.HttpPostUpdateCheck;
import com.zaltatro.efile.controls.update.UpdateInfo;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.testing.Ends;
import com.zaltatro.efile.testing.LoggedIn;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LiveFreeGetServiceTest {
    @Rule
    public final Ends ends = new Ends();
    /**
     * Filled by onEvent on whatever thread EventBus delivers on; the test only reads it after
     * waitFor has seen it non-empty.
     */
    private final List<String> events = new ArrayList<>();

    @Subscribe
    public void onEvent(String event) {
        events.add(event);
    }

    @Test
    public void loadsTheFreeListNamedByTheUpdateInfo() throws Exception {
        LoggedIn.seed(RuntimeEnvironment.getApplication());
        // The playurl is put under LoggedIn.BASE so the loop at the end can tell lives that came
        // from this list by the prefix of their free path.
        HttpPostUpdateCheck.setUpdateInfo(new Gson().fromJson("{\"version\":\"20261217\",\"playurl\":\"" + LoggedIn.BASE + "/free/live.m3u\"}", UpdateInfo.class));
        // Registration comes before create so an event posted while the service starts is not
        // lost. The finally block unregisters even when waitFor throws, so this test object never
        // receives events meant for a later test.
        EventBus.getDefault().register(this);
        try {
            ends.service(Robolectric.buildService(LiveFreeGetService.class)).create();
            LoggedIn.waitFor(() -> !events.isEmpty());
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals("premiumLive", events.get(0));
        boolean free = false;
        for (Live live : SeparateS1Product.getAllLiveList(true)) {
            // The |= keeps free true once any live matches. The null check skips lives with no
            // free path, which would otherwise throw on startsWith.
            free |= live.getPathFree() != null && live.getPathFree().startsWith(LoggedIn.BASE);
        }
        assertTrue(free);
    }
}
