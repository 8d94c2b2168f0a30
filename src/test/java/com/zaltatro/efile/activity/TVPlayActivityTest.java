package com.zaltatro.efile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.widget.ListView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.fragments.FragmentTVChannels;
import com.zaltatro.efile.controls.DB.news.DB_DAO;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.FragmentTvOklistBinding;
import com.zaltatro.efile.testing.Ends;
import com.zaltatro.efile.testing.LoggedIn;
import com.zaltatro.efile.testing.Screen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class TVPlayActivityTest {
    @Rule
    public final Ends ends = new Ends();

    /** Plays the channel, then OK opens the channel list; returns it once its channels are listed. */
    private FragmentTVChannels openList(String liveId) throws Exception {
        LoggedIn.seedWithLive(RuntimeEnvironment.getApplication());
        SeparateS1Product.setCurrLive(SeparateS1Product.getLiveByLiveId(liveId));
        TVPlayActivity activity = ends.screen(Robolectric.buildActivity(TVPlayActivity.class)).setup().get();
        activity.onKeyUp(KeyEvent.KEYCODE_DPAD_CENTER, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
        FragmentTVChannels list = (FragmentTVChannels) activity.getSupportFragmentManager().findFragmentByTag("FragmentOkList");
        ListView channels = list.getView().findViewById(R.id.channel_list_listview);
        LoggedIn.waitFor(() -> channels.getAdapter() != null);
        return list;
    }

    @Test
    public void okOpensTheTvChannelListWithMenuFavouriteFootballButtonAndClickToPlay() throws Exception {
        FragmentTVChannels list = openList("201");
        TVPlayActivity activity = (TVPlayActivity) list.requireActivity();
        ListView channels = list.getView().findViewById(R.id.channel_list_listview);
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

    @Test
    public void onAPhoneAClickedChannelWithAGuidePlaysAndKeepsTheListOpenOnItsGuide() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setSimState(TelephonyManager.SIM_STATE_READY);
        FragmentTVChannels list = openList("202");
        TVPlayActivity activity = (TVPlayActivity) list.requireActivity();
        ListView channels = list.getView().findViewById(R.id.channel_list_listview);

        channels.performItemClick(null, 0, 0); // Football One has a guide
        FragmentTvOklistBinding binding = ReflectionHelpers.getField(list, "binding");
        LoggedIn.waitFor(() -> binding.getCurrEpgTime() != null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(list.getDialog().isShowing());
        assertTrue(binding.getIsShowEpgList());
        assertEquals("201", activity.binding.getCurrHomeProgram().getId());
        assertNotNull(binding.getCurrEpgDate());
    }
}
