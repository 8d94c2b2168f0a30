/*
 * Opens MyActivity in the seeded logged-in state and checks the account panel, the support address
 * and the grid of eight settings tiles, then that the recordings tile and the login button start
 * their screens. The second test runs the update check by building UpdateCheckService from the
 * intent the button started and waits for the toast it leads to.
 */
package com.zaltatro.efile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.update.UpdateCheckService;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.testing.Ends;
import com.zaltatro.efile.testing.LoggedIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The stand-alone My screen: the account panel (not yet registered: log in), support contacts and the settings tiles. */
@RunWith(RobolectricTestRunner.class)
public class MyActivityTest {
    @Rule
    public final Ends ends = new Ends();

    @Test
    public void showsTheAccountAndSupportAndItsTilesOpenTheirScreens() throws Exception {
        MyActivity my = ends.screen(LoggedIn.open(MyActivity.class)).get();
        assertEquals(View.VISIBLE, my.findViewById(R.id.my_login).getVisibility()); // the seeded account has no registration time
        assertEquals(View.GONE, my.findViewById(R.id.my_renew).getVisibility());
        assertEquals("support@service.example", ((TextView) my.findViewById(R.id.my_email)).getText().toString());

        GridView tiles = my.findViewById(R.id.my_morelist);
        assertEquals(8, tiles.getAdapter().getCount());
        int recorded = 6; // QR code, Service, Update, Auto play, Change password, Hardware decoding, Recordings, Show adult
        assertEquals(my.getString(R.string.recorded_video), ((Live) tiles.getAdapter().getItem(recorded)).getTitle());
        // The tile checks below need tile 6 shown with a nonzero height, which the test expects
        // only after this button and an idle of the main looper.
        assertTrue(my.findViewById(R.id.my_cate_more).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tiles.getChildAt(recorded).isShown() && tiles.getChildAt(recorded).getHeight() > 0); // shown and laid out
        // performItemClick returns true only when an item-click listener handled the click.
        assertTrue(tiles.performItemClick(tiles.getChildAt(recorded), recorded, recorded));
        assertEquals(RecordsActivity.class.getName(), shadowOf(my).getNextStartedActivity().getComponent().getClassName());
        assertTrue(my.findViewById(R.id.my_login).performClick());
        assertEquals(LoginTVV5Activity.class.getName(), shadowOf(my).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void updateWithNothingNewerSaysSo() throws Exception {
        MyActivity my = ends.screen(LoggedIn.open(MyActivity.class)).get(); // version code 1, as the stand-in's newest
        my.home_my_update_onClick2(null);
        // The intent started by the click is taken and the service built from it; startCommand
        // gets flags 0 and start id 1, and the service goes through ends.service like every
        // activity goes through ends.screen.
        ends.service(Robolectric.buildService(UpdateCheckService.class, shadowOf(my).getNextStartedService())).create().startCommand(0, 1);
        // Polls, since the toast appears only once the service's check has its answer.
        LoggedIn.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(my.getString(R.string.update_newest), ShadowToast.getTextOfLatestToast());
    }
}
