package com.zaltatro.efile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ListView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.fragments.FragmentTVChannels;
import com.zaltatro.efile.controls.DB.news.DB_DAO;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.testing.Ends;
import com.zaltatro.efile.testing.LoggedIn;
import com.zaltatro.efile.testing.Screen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TVPlayActivityTest {
    @Rule
    public final Ends ends = new Ends();

    @Test
    public void okOpensTheTvChannelListWithMenuFavouriteFootballButtonAndClickToPlay() throws Exception {
        LoggedIn.seedWithLive(RuntimeEnvironment.getApplication());
        SeparateS1Product.setCurrLive(SeparateS1Product.getLiveByLiveId("201"));
        TVPlayActivity activity = ends.screen(Robolectric.buildActivity(TVPlayActivity.class)).setup().get();
        activity.onKeyUp(KeyEvent.KEYCODE_DPAD_CENTER, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
        FragmentTVChannels list = (FragmentTVChannels) activity.getSupportFragmentManager().findFragmentByTag("FragmentOkList");
        ListView channels = list.getView().findViewById(R.id.channel_list_listview);
        LoggedIn.waitFor(() -> channels.getAdapter() != null);
        assertEquals(2, channels.getAdapter().getCount());

        Live tennis = (Live) channels.getAdapter().getItem(1);
        list.iSelectDialog(0, activity.getResources().getStringArray(R.array.sort)[2], tennis);
        assertTrue(tennis.getIsFav());
        assertTrue(DB_DAO.getInstance(activity).getFavList("premiumLive").contains(tennis));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Screen.texts(activity).contains(activity.getString(R.string.add_fav_success)));

        list.getView().findViewById(R.id.category_football).performClick();
        assertEquals(MatchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        channels.performItemClick(null, 1, 1);
        assertEquals(tennis, activity.binding.getCurrHomeProgram());
    }
}
