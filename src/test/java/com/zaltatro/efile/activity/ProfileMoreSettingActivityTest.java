/*
 * Opens ProfileMoreSettingActivity on the page chosen by FUNCTION_INDEX_NAME and checks what each
 * setting writes: the version page's update request, the adult, autoplay and P2P switches, and the
 * cache clean. show swaps other setting fragments into fragment_container, so their views can be
 * found and clicked straight after. Each test checks both the stored value and the visible,
 * broadcast or navigation effect.
 */
package com.zaltatro.efile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.fragments.FragmentAutoPlaySetting;
import com.zaltatro.efile.activity.fragments.FragmentCleanCache;
import com.zaltatro.efile.activity.fragments.FragmentOpenP2P;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.update.UpdateCheckService;
import com.zaltatro.efile.testing.Ends;
import com.zaltatro.efile.testing.LoggedIn;
import com.zaltatro.efile.testing.Screen;
import com.zaltatro.efile.utils.MySharedPreferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The settings screen of the My page: the version page and the switches, each changing what it stores. */
@RunWith(RobolectricTestRunner.class)
public class ProfileMoreSettingActivityTest {
    @Rule
    public final Ends ends = new Ends();

    private ProfileMoreSettingActivity open(int index) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Seeded before the activity is built so the screen opens in the logged-in state.
        LoggedIn.seed(app);
        Intent intent = new Intent(app, ProfileMoreSettingActivity.class).putExtra(ProfileMoreSettingActivity.FUNCTION_INDEX_NAME, index);
        return ends.screen(Robolectric.buildActivity(ProfileMoreSettingActivity.class, intent)).setup().get();
    }

    private static void show(ProfileMoreSettingActivity screen, Fragment page) {
        // commitNow runs the transaction at once; a plain commit would leave the new page's views
        // unfound until the main looper ran.
        screen.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, page).commitNow();
    }

    @Test
    public void versionPageShowsTheVersionAndChecksForUpdatesOnRequest() throws Exception {
        ProfileMoreSettingActivity screen = open(ProfileMoreSettingActivity.FUNCTION_INDEX_UPDATE);
        // The version name followed by the version code in parentheses.
        assertEquals("1.0.0 (1)", ((TextView) screen.findViewById(R.id.version_text)).getText().toString());
        screen.findViewById(R.id.btn_check_version).performClick();
        Intent check = shadowOf(screen.getApplication()).getNextStartedService();
        assertEquals(UpdateCheckService.class.getName(), check.getComponent().getClassName());
        // The started check is marked with key_checkbyuser true as a request made from this
        // button.
        assertTrue(check.getBooleanExtra("key_checkbyuser", false));
    }

    @Test
    public void hideAdultAutoplayAndP2pRowsStoreTheirSwitches() throws Exception {
        ProfileMoreSettingActivity screen = open(ProfileMoreSettingActivity.FUNCTION_INDEX_HIDEADULT);
        // Clicking the row, not the switch, toggles it: it stores hideadult, checks the switch and
        // sets the adult flag in SeparateS1Product.
        screen.findViewById(R.id.switch_ll).performClick();
        assertTrue(MySharedPreferences.getBooleanValue(screen, "hideadult", false));
        assertTrue(((Switch) screen.findViewById(R.id.switch_sw)).isChecked());
        assertTrue(SeparateS1Product.getIsShowAdult());

        // The autoplay, P2P and cache pages keep their values in the elinksmart_preferences file,
        // opened here in private mode.
        SharedPreferences prefs = screen.getSharedPreferences("elinksmart_preferences", 0);
        show(screen, new FragmentAutoPlaySetting());
        screen.findViewById(R.id.ll_autoplay).performClick();
        assertTrue(prefs.getBoolean("autostart", false));
        // Turning autoplay on sends an explicit broadcast to another package carrying this app's
        // package name in pkgname; it is the first broadcast this test sent.
        Intent boot = shadowOf(screen.getApplication()).getBroadcastIntents().get(0);
        assertEquals("com.daqi.ott", boot.getComponent().getPackageName());
        assertEquals(screen.getPackageName(), boot.getStringExtra("pkgname"));

        show(screen, new FragmentOpenP2P());
        assertTrue(((Switch) screen.findViewById(R.id.switch_sw_live)).isChecked()); // on until turned off
        screen.findViewById(R.id.switch_ll_live).performClick();
        // The VOD switch is clicked directly while the live one is toggled through its row; both
        // must store false.
        screen.findViewById(R.id.switch_sw_vod).performClick();
        assertFalse(prefs.getBoolean("open_live_p2p", true));
        assertFalse(prefs.getBoolean("open_vod_p2p", true));
    }

    @Test
    public void cleanCacheClearsTheDataButTheChildLockAndGoesToLogin() throws Exception {
        ProfileMoreSettingActivity screen = open(ProfileMoreSettingActivity.FUNCTION_INDEX_UPDATE);
        SharedPreferences prefs = screen.getSharedPreferences("elinksmart_preferences", 0);
        // commit writes at once, so the values exist before cleaning: the two child-lock keys must
        // survive and autostart must be removed.
        prefs.edit().putBoolean("isOpenChildLock", false).putString("program_lock", "4321").putBoolean("autostart", true).commit();
        show(screen, new FragmentCleanCache());
        screen.findViewById(R.id.cl_btn).performClick();
        Screen.dialog().findViewById(R.id.self_yes).performClick();
        assertFalse(prefs.contains("autostart"));
        // Asserted with a default of true, so the key must still be there holding false.
        assertFalse(prefs.getBoolean("isOpenChildLock", true));
        assertEquals("4321", prefs.getString("program_lock", null));
        // After cleaning, the login screen is started as if by the user and the settings screen
        // finishes.
        Intent login = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginTVV5Activity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("isStartByUser", false));
        assertTrue(screen.isFinishing());
    }
}
