/*
 * Exercises the full-screen player IJKPlayerS1Activity. The tests cover the OK channel list with
 * its sort, favourite and hide menu, and the info bar's favourite, recording and guide buttons.
 * They also cover PIN entry for locked channels, up-key channel changes with the info bar's logo
 * and layout, and turning a future guide entry into a reminder. Each test starts from open(),
 * which seeds live data and sets the current live before the activity is built. The player's
 * requested stream is read from the private mPath field. Dialogs are found by fragment tag or
 * through Robolectric's latest dialog.
 */
package com.zaltatro.efile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import com.zaltatro.efile.activity.fragments.FragmentOkList;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.DB.news.DB_DAO;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.activity.services.AppointmentService;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.testing.Ends;
import com.zaltatro.efile.testing.LoggedIn;
import com.zaltatro.efile.testing.Screen;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.MemoryUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class IJKPlayerS1ActivityTest {
    @Rule
    public final Ends ends = new Ends();

    /**
     * The current live must be set before the build, because setup is where the activity picks the
     * channel to play.
     */
    private IJKPlayerS1Activity open(String liveId) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        LoggedIn.seedWithLive(context);
        SeparateS1Product.setCurrLive(SeparateS1Product.getLiveByLiveId(liveId));
        return ends.screen(Robolectric.buildActivity(IJKPlayerS1Activity.class)).setup().get();
    }

    /** The stream the player was given. */
    static String path(IJKPlayerS1Activity activity) throws ReflectiveOperationException {
        // mPath is private in IjkVideoView, so it is read by reflection from homeLivIjkPlayer; a
        // null path comes back as the text null.
        Field path = IjkVideoView.class.getDeclaredField("mPath");
        path.setAccessible(true);
        return String.valueOf(path.get(activity.binding.homeLivIjkPlayer));
    }

    /**
     * Looks up a shown dialog fragment by its tag, giving null when none with that tag is
     * attached; the cast assumes a DialogFragment.
     */
    private static DialogFragment shown(IJKPlayerS1Activity activity, String tag) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void okListShowsTheChannelsItsMenuSortsFavouritesAndHidesAndAClickPlays() throws Exception {
        IJKPlayerS1Activity activity = open("101");
        assertEquals("101", activity.binding.getCurrHomeProgram().getId());

        // The OK list opens on the release of the centre key.
        activity.onKeyUp(KeyEvent.KEYCODE_DPAD_CENTER, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
        FragmentOkList okList = (FragmentOkList) shown(activity, "FragmentOkList");
        ListView channels = okList.getView().findViewById(R.id.channel_list_listview);
        LoggedIn.waitFor(() -> channels.getAdapter() != null);
        // Two channels are listed: 101 and 102.
        assertEquals(2, channels.getAdapter().getCount());
        String[] menu = activity.getResources().getStringArray(R.array.sort);
        Live business = SeparateS1Product.getLiveByLiveId("102");
        // Menu entries are picked by index into the sort array. Index 2 marks the given channel as
        // a favourite, in memory and in the premiumLive favourite list.
        okList.iSelectDialog(0, menu[2], business);
        assertTrue(business.getIsFav());
        assertTrue(DB_DAO.getInstance(activity).getFavList("premiumLive").contains(business));
        okList.iSelectDialog(0, menu[0], null);
        // After the index 0 action, the favourite 102 ends up first in the list.
        LoggedIn.waitFor(() -> channels.getAdapter().getItem(0) == business);
        // Index 6 applied to 101 removes it from the list, leaving only 102.
        okList.iSelectDialog(0, menu[6], SeparateS1Product.getLiveByLiveId("101"));
        LoggedIn.waitFor(() -> channels.getAdapter().getCount() == 1);
        assertEquals(1, channels.getAdapter().getCount());

        // Clicks row 0, which is now 102, and must switch playback and the current live to it.
        channels.performItemClick(null, 0, 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The live URL has the form /api/v1/live/media/{id}.m3u8 followed by the token query.
        assertEquals(LoggedIn.BASE + "/api/v1/live/media/102.m3u8?token=" + LoggedIn.TOKEN, path(activity));
        assertEquals(business, SeparateS1Product.getCurrLive());
    }

    @Test
    public void infoBarSetsAFavouriteRecordsTheStreamToAFileAndOpensTheGuide() throws Exception {
        IJKPlayerS1Activity activity = open("201");
        // Recording is only started once the stream is actually playing.
        LoggedIn.waitFor(activity.binding.homeLivIjkPlayer::isPlaying);
        activity.onKeyUp(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
        DialogFragment bar = shown(activity, "FragmentInforbar");
        bar.getView().findViewById(R.id.info_bar_fav).performClick();
        assertTrue(SeparateS1Product.getLiveByLiveId("201").getIsFav());

        bar.getView().findViewById(R.id.info_bar_record).performClick();
        assertTrue(activity.doisRecord(activity.binding.homeLivIjkPlayer));
        LoggedIn.waitFor(() -> activity.binding.tvRec.getVisibility() == android.view.View.VISIBLE);
        // The recording file is named from the channel title; live 201 is titled Football One, and
        // exactly one such file must exist.
        File[] files = new File(MemoryUtil.getRecordPath(activity)).listFiles((dir, name) -> name.startsWith("Football One"));
        assertEquals(1, files.length);
        // Polls for up to 80 × 500 ms, which is 40 s of real time, for the file to gain data
        // before recording is stopped.
        for (int i = 0; i < 80 && files[0].length() == 0; i++) { // a live list brings a new 10 s segment each 10 s
            Thread.sleep(500);
        }
        bar.getView().findViewById(R.id.info_bar_record).performClick();
        assertFalse(activity.doisRecord(activity.binding.homeLivIjkPlayer));
        // The size check after stopping shows that the data was not discarded on stop.
        assertTrue(files[0].length() > 0);

        bar.getView().findViewById(R.id.info_bar_epg).performClick();
        assertTrue(shown(activity, "FragmentEpgList").getDialog().isShowing());
    }

    @Test
    public void aLockedChannelPlaysOnlyAfterTheRightPin() throws Exception {
        IJKPlayerS1Activity activity = open("101");
        Live locked = SeparateS1Product.getLiveByLiveId("102");
        locked.setIsLocked(true);
        // Choosing a locked channel raises the PIN dialog instead of switching.
        activity.iClickOkListLive(locked, null, null, null);
        Dialog pin = ShadowDialog.getLatestDialog();
        EditText code = pin.findViewById(R.id.codeET);
        // A wrong PIN leaves playback on 101 and keeps the dialog open for another try.
        code.setText("1111");
        pin.findViewById(R.id.positiveButton).performClick();
        assertEquals("101", activity.binding.getCurrHomeProgram().getId());

        // Contant.getDefPwd() gives the PIN that is accepted, after which the locked channel plays
        // and the dialog closes.
        code.setText(Contant.getDefPwd());
        pin.findViewById(R.id.positiveButton).performClick();
        assertEquals(locked, activity.binding.getCurrHomeProgram());
        assertFalse(pin.isShowing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the logo decodes at its own size, as on a box
    @Config(qualifiers = "w960dp-h540dp-land-mdpi")
    public void upShowsTheNextChannelInTheInfoBarAndOntoALockedOneOnlyThePin() throws Exception {
        IJKPlayerS1Activity activity = open("101");
        // With two channels, up from 101 moves to 102 and shows the info bar for it.
        activity.onKeyUp(KeyEvent.KEYCODE_DPAD_UP, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_UP));
        assertEquals("102", activity.binding.getCurrHomeProgram().getId());
        DialogFragment bar = shown(activity, "FragmentInforbar");
        ImageView logo = bar.getView().findViewById(R.id.inforbar_icon);
        // The logo counts as loaded only when its drawable's constant state differs from the
        // placeholder's.
        Drawable.ConstantState placeholder = activity.getDrawable(R.drawable.player_def_h).getConstantState();
        LoggedIn.waitFor(() -> logo.getDrawable() != null && logo.getDrawable().getConstantState() != placeholder); // the stand-in's logo
        assertTrue(bar.getView().findViewById(R.id.inforbar_title).getWidth() > 0); // the logo leaves the rest of the bar its room
        assertTrue(bar.getView().findViewById(R.id.tv_currepg).getHeight() > 0);
        bar.dismiss();

        // Up from 102 wraps to 101, which is now locked.
        SeparateS1Product.getLiveByLiveId("101").setIsLocked(true);
        activity.onKeyUp(KeyEvent.KEYCODE_DPAD_UP, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_UP));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // On a locked target, the info bar must not appear and only the PIN dialog is shown.
        assertNull(shown(activity, "FragmentInforbar"));
        assertNotNull(Screen.dialog().findViewById(R.id.codeET)); // the PIN dialog is on top
    }

    @Test
    public void okListShowsTheGuideAndAFutureProgrammeBecomesAReminder() throws Exception {
        IJKPlayerS1Activity activity = open("101");
        activity.onKeyUp(KeyEvent.KEYCODE_DPAD_CENTER, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
        FragmentOkList okList = (FragmentOkList) shown(activity, "FragmentOkList");
        ListView channels = okList.getView().findViewById(R.id.channel_list_listview);
        LoggedIn.waitFor(() -> channels.getAdapter() != null);
        channels.setSelection(0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Loads the guide for row 0, which is 101.
        okList.startEpgGet(0);
        ListView times = okList.getView().findViewById(R.id.epgtime_list_listview);
        LoggedIn.waitFor(() -> times.getAdapter() != null && times.getAdapter().getCount() > 0);
        int future = -1;
        // Finds the first guide entry that starts after the current real time; if none does,
        // future stays -1 and getItem fails.
        for (int i = 0; i < times.getAdapter().getCount() && future < 0; i++) {
            if (((EpgData) times.getAdapter().getItem(i)).getStart() > java.time.Instant.now().getEpochSecond()) {
                future = i;
            }
        }
        EpgData programme = (EpgData) times.getAdapter().getItem(future);
        Screen.keys(activity); // the remote: out of touch mode; OK on the programme in the guide
        assertTrue(times.requestFocus());
        times.setSelection(future);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Sends the centre key as a press and release pair, as a remote does, to the OK list's
        // dialog.
        okList.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        okList.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
        assertTrue(programme.getIsSub());
        assertTrue(DB_DAO.getInstance(activity).getAllSubList().stream().anyMatch(e -> e.getStart() == programme.getStart()));
        // Adding a reminder must also start AppointmentService, which later shows the popup.
        assertEquals(AppointmentService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
    }
}
