/*
 * Checks LivingProListManageActivity in the two modes chosen by the key_skip_type extra. In mode 2
 * a row click toggles a channel's lock and adds it to or removes it from DB_DAO's premiumLive lock
 * list. In mode 1 a row click hides a channel without touching that lock list. Both screens read
 * the same seeded live data.
 */
package com.zaltatro.efile.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.DB.news.DB_DAO;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.testing.Ends;
import com.zaltatro.efile.testing.LoggedIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LivingProListManageActivityTest {
    @Rule
    public final Ends ends = new Ends();

    @Test
    public void lockModeStoresTheLockAndHideModeOnlyHides() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        LoggedIn.seedWithLive(context);
        LivingProListManageActivity lock = ends.screen(Robolectric.buildActivity(LivingProListManageActivity.class,
                new Intent(context, LivingProListManageActivity.class).putExtra("key_skip_type", 2))).setup().get();
        ListView list = lock.findViewById(R.id.lv_prolist);
        // The live object is taken from the adapter before the click, so the assertions see the
        // same instance that the click changes.
        Live first = (Live) list.getAdapter().getItem(0);
        list.performItemClick(null, 0, 0);
        assertTrue(first.getIsLocked());
        // The lock is both set on the live and stored in the premiumLive lock list.
        assertTrue(DB_DAO.getInstance(context).getLockList("premiumLive").contains(first));
        // A second click on the same row reverses the lock and removes it from the stored list.
        list.performItemClick(null, 0, 0);
        assertFalse(DB_DAO.getInstance(context).getLockList("premiumLive").contains(first));

        // A separate activity is built on the same seeded data, now in hide mode.
        LivingProListManageActivity hide = ends.screen(Robolectric.buildActivity(LivingProListManageActivity.class,
                new Intent(context, LivingProListManageActivity.class).putExtra("key_skip_type", 1))).setup().get();
        ListView hideList = hide.findViewById(R.id.lv_prolist);
        // Row 1 is used so that it is not the channel locked and unlocked above.
        Live other = (Live) hideList.getAdapter().getItem(1);
        hideList.performItemClick(null, 1, 1);
        assertTrue(other.getIsHidden());
        // Hiding sets the hidden flag only, and the channel must not appear in the lock list.
        assertFalse(DB_DAO.getInstance(context).getLockList("premiumLive").contains(other));
    }
}
