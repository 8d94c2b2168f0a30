/*
 * Covers the home screen opened behind a logged-in session with live data seeded. Tests cover the
 * seven tabs and the live page content, a rebuild of the pages after an update check, and the
 * Sports recommendations. They also cover the status-bar shortcuts, the weather display, the
 * back-key exit dialog and the 0-key factory exchange. openHome builds and idles the activity
 * once, and nextStarted reads launched intents in the order they were queued.
 */
package com.zaltatro.efile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.fragments.FragmentChannel;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.tab.TvTabLayout;
import com.zaltatro.efile.controls.update.UpdateInfo;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.myyahoo.SetWeatherActivity;
import com.zaltatro.efile.testing.Ends;
import com.zaltatro.efile.testing.LoggedIn;
import com.zaltatro.efile.testing.Screen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

/** The home screen behind the licence check: tabs from the switches, status bar, exit and factory key. */
@RunWith(RobolectricTestRunner.class)
public class HomeS1ActivityTest {
    @Rule
    public final Ends ends = new Ends();

    /**
     * Seeds the session with live data and builds the home screen, adding the homeindex extra only
     * when it is non-null. It then idles the looper once so that work posted during setup has run.
     */
    private HomeS1Activity openHome(String homeindex) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoggedIn.seedWithLive(app);
        Intent intent = new Intent(app, HomeS1Activity.class);
        if (homeindex != null) {
            intent.putExtra("homeindex", homeindex);
        }
        HomeS1Activity home = ends.screen(Robolectric.buildActivity(HomeS1Activity.class, intent)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /**
     * Pops the next started intent from Robolectric's queue and returns its class name, or its
     * action when it has no component. It throws if nothing was started.
     */
    private static String nextStarted(HomeS1Activity home) {
        Intent next = shadowOf(home).getNextStartedActivity();
        return next.getComponent() != null ? next.getComponent().getClassName() : next.getAction();
    }

    @Test
    public void opensOnTheLiveTabWithTheStandInChannelsAndMovesThroughEveryTab() throws Exception {
        HomeS1Activity home = openHome(null);
        TvTabLayout tabs = home.binding.homTopCustomList;
        assertEquals(7, tabs.getTabCount()); // homePageType 2: My, Live, Movies, Series, Kids, Sports, Apps
        assertEquals(1, home.binding.viewPagerHome.getCurrentItem());
        assertEquals(home.getString(R.string.home_top_channel), tabs.getTabAt(1).getText());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the live page fills 1 s after its tab is selected
        List<Category> categories = home.getFragmentChannel().binding.getHomeCateList();
        assertEquals("News", categories.get(0).getTitle());
        assertEquals("World News", ((Live) home.getFragmentChannel().binding.getHomeProgramList().get(0)).getTitle());
        // Walks from the last tab down to the first, so each selection differs from the current
        // page, which starts at 1. The first pick is tab 6.
        for (int i = tabs.getTabCount() - 1; i >= 0; i--) {
            tabs.selectTab(i);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, home.binding.viewPagerHome.getCurrentItem());
        }
    }

    @Test
    public void theLiveListDownloadedAfterTheUpdateCheckSetsThePagesAgain() throws Exception {
        HomeS1Activity home = openHome(null);
        FragmentChannel live = home.getFragmentChannel();
        home.checkSuccess(new UpdateInfo(), false); // no newer version, no free list: home downloads the live list itself
        // Compares by reference, so it waits until home has created a new FragmentChannel, not
        // merely refreshed the old one.
        LoggedIn.waitFor(() -> home.getFragmentChannel() != live);
        assertFalse(live.isAdded()); // the old live page is removed, and so unsubscribed
        assertEquals(7, home.binding.homTopCustomList.getTabCount());
        assertEquals(1, home.binding.viewPagerHome.getCurrentItem());
        // The rebuilt live page again needs a virtual second before its categories are filled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("News", ((Category) home.getFragmentChannel().binding.getHomeCateList().get(0)).getTitle());
    }

    @Test
    public void sportsTabShowsItsRecommendationsAndATileOpensWhatItNames() throws Exception {
        HomeS1Activity home = openHome(null);
        home.binding.homTopCustomList.selectTab(5); // Sports
        View row = home.findViewById(R.id.home_sport_rec);
        TextView first = row.findViewById(R.id.home_item_text0);
        // Recommendations arrive asynchronously, so the test waits on the first tile becoming
        // visible before reading its text.
        LoggedIn.waitFor(() -> first.getVisibility() == View.VISIBLE);
        assertEquals("Football One", first.getText().toString());
        row.findViewById(R.id.home_item2).performClick(); // the Sport category plays its first channel
        assertEquals(IJKPlayerS1Activity.class.getName(), nextStarted(home));
        // The clicked tile must also make live 201 the current channel that the player opens on.
        assertEquals("201", SeparateS1Product.getCurrLive().getId());
    }

    @Test
    public void statusBarActionsOpenTheirScreens() throws Exception {
        HomeS1Activity home = openHome(null);
        // Each click's intent is popped before the next click, so each assertion checks exactly
        // one launch.
        home.findViewById(R.id.home_statusbar_search).performClick();
        assertEquals(SearchActivity.class.getName(), nextStarted(home));
        home.findViewById(R.id.home_statusbar_shop).performClick();
        assertEquals(OnlineShopActivity.class.getName(), nextStarted(home));
        // A started intent is not run by Robolectric, so the shop is opened separately to check
        // that it does not finish itself at once.
        assertFalse(ends.screen(LoggedIn.open(OnlineShopActivity.class)).get().isFinishing()); // the shop opens
        home.findViewById(R.id.home_statusbar_weather_layout).performClick();
        assertEquals(SetWeatherActivity.class.getName(), nextStarted(home));
        home.findViewById(R.id.home_statusbar_setting).performClick();
        // Settings and network screens are launched by class name strings from another package.
        assertEquals("com.settings.SetsActivity", nextStarted(home));
        home.findViewById(R.id.home_statusbar_network).performClick();
        assertEquals("com.settings.NetWorkActivity", nextStarted(home));
    }

    @Test
    public void weatherOfTheSavedCityShowsInTheStatusBar() throws Exception {
        HomeS1Activity home = openHome(null);
        // commit() writes synchronously, so the city is stored before the broadcast asks home to
        // reread it.
        home.getSharedPreferences("weather3", 0).edit().putString("city_weather", "Cairo").commit();
        LocalBroadcastManager.getInstance(home).sendBroadcast(new Intent("com.daqi.myyahoo.SetWeatherActivity")); // as after a search
        View weather = home.findViewById(R.id.home_statusbar_weather_layout);
        LoggedIn.waitFor(() -> weather.getVisibility() == View.VISIBLE);
        // The temperature value varies, so only the suffix with the degree sign and the city is
        // matched.
        assertTrue(Screen.texts(home).stream().anyMatch(t -> t.endsWith("ºC Cairo")));
    }

    @Test
    public void backShowsTheExitDialogAndStaysOnNo() throws Exception {
        HomeS1Activity home = openHome(null);
        // Back is delivered as a key down through dispatchKeyEvent, which is where the exit dialog
        // is raised.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertNotNull(Screen.dialog()); // its yes closes the whole app (System.exit), not run here
        Screen.dialog().findViewById(R.id.self_no).performClick();
        // After No, no dialog may remain, and home must not be finishing.
        assertNull(Screen.dialog());
        assertFalse(home.isFinishing());
    }

    @Test
    public void key0SendsTheMacToTheFactorySocket() throws Exception {
        HomeS1Activity home = openHome(null);
        // The factory exchange is triggered on the release of key 0, not on its press.
        home.onKeyUp(KeyEvent.KEYCODE_0, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_0));
        LoggedIn.waitFor(() -> Screen.texts(home).stream().anyMatch(t -> t.startsWith("Get SN:"))); // shown once the socket took the lines
        assertTrue(Screen.texts(home).stream().anyMatch(t -> t.startsWith("Get SN:")));
    }
}
