/*
 * Checks that MovieGetService and SeriesGetService each post a refresh event and leave their
 * parsed catalogue in SeparateS1Product. Both tests go through refresh, which seeds a logged-in
 * state, registers for String events, creates the given service and waits for the first event.
 * Each test then checks the event's text and that the matching data getter returns non-null.
 */
package com.zaltatro.efile.activity.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Service;

import com.zaltatro.efile.controls.SeparateS1Product;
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

/** MovieGetService and SeriesGetService: refresh the catalogue from the stand-in and post their event. */
@RunWith(RobolectricTestRunner.class)
public class VodGetServicesTest {
    @Rule
    public final Ends ends = new Ends();
    /**
     * Filled by onEvent, so refresh returns whichever String event arrived first.
     */
    private final List<String> events = new ArrayList<>();

    @Subscribe
    public void onEvent(String event) {
        events.add(event);
    }

    /**
     * Any Service subclass is accepted, and only onCreate is run. The returned value is
     * events.get(0), which waitFor guarantees exists when it returns normally.
     */
    private String refresh(Class<? extends Service> service) throws Exception {
        LoggedIn.seed(RuntimeEnvironment.getApplication());
        EventBus.getDefault().register(this);
        try {
            ends.service(Robolectric.buildService(service)).create();
            LoggedIn.waitFor(() -> !events.isEmpty());
        } finally {
            // Unregistering in finally keeps a failed wait from leaving this object subscribed to
            // the default bus.
            EventBus.getDefault().unregister(this);
        }
        return events.get(0);
    }

    @Test
    public void movieRefreshPostsPremiumVod() throws Exception {
        assertEquals("premiumVod", refresh(MovieGetService.class));
        // Non-null data shows the movie catalogue was parsed and stored, not only that the event
        // was posted.
        assertNotNull(SeparateS1Product.getmJsonMovieData());
    }

    @Test
    public void seriesRefreshPostsPremiumSerials() throws Exception {
        assertEquals("premiumSerials", refresh(SeriesGetService.class));
        assertNotNull(SeparateS1Product.getmJsonSeriesData());
    }
}
