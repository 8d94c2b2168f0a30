/*
 * Checks that HttpPostCategoryLiveGet refreshes the lives of one category and posts them as a
 * List<Live> on the default EventBus. The category with id 2 is taken from the seeded live data
 * and its version is reset to 0. The request is sent for index 0, and the test waits for the list
 * event before checking it. The checks are that the list is not empty, that its first live belongs
 * to category 2, and that the category object now has version 2.
 */
package com.zaltatro.efile.controls.httppost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.testing.Ends;
import com.zaltatro.efile.testing.LoggedIn;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HttpPostCategoryLiveGetTest {
    @Rule
    public final Ends ends = new Ends();
    /**
     * Each event holds one posted channel list, and only the first one is checked.
     */
    private final List<List<Live>> events = new ArrayList<>();

    @Subscribe
    public void onEvent(List<Live> lives) {
        events.add(lives);
    }

    @Test
    public void refreshesOneCategoryAndPostsItsChannels() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // seedWithLive loads live data as well as the login, so the lookup for category 2 below
        // finds a category.
        LoggedIn.seedWithLive(context);
        Category category = SeparateS1Product.getLiveCategoryByID("2");
        // The version is set to 0 so that the assertion afterwards shows the request changed it to
        // 2 on this same object.
        category.setVersion(0);
        EventBus.getDefault().register(this);
        try {
            // The null argument is passed through as given, and 0 selects the first server index.
            new HttpPostCategoryLiveGet(context, null, category).toLiveGetForPostV4(0);
            LoggedIn.waitFor(() -> !events.isEmpty());
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertFalse(events.get(0).isEmpty());
        // A first live whose cateid is 2 shows that the posted list belongs to the requested
        // category.
        assertEquals("2", events.get(0).get(0).getCateid());
        assertEquals(2, category.getVersion());
    }
}
