/*
 * Checks two generated bindings. The first is an EPG date row that shows the day and weekday of
 * its programme. The second is the login layout, whose panels are shown or hidden by the view type
 * and the email flag.
 */
package com.zaltatro.efile.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.epg.EpgData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MissingBindingsTest {

    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void epgDateRowShowsItsDay() {
        LiveEpgdateItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.live_epgdate_item, null, false);
        EpgData day = new EpgData();
        // Epoch seconds; the expected texts come from the same EpgData getters, so the check does
        // not depend on the time zone.
        day.setStart(1_700_000_000);

        // 14 is the variable id this layout accepts for its EpgData.
        assertTrue(binding.setVariable(14, day));
        binding.executePendingBindings();

        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
        assertEquals(day.getTime_date(), binding.tvEpgdate.getText().toString());
        assertEquals(day.getTime_week(), binding.tvEpgWeek.getText().toString());
    }

    @Test
    public void loginScreenShowsOnlyThePanelOfTheViewType() {
        ActivityLoginMainBinding binding = DataBindingUtil.inflate(inflater, R.layout.activity_login_main, null, false);

        // Type 3 shows the register-by-email panel and hides the login-code panel.
        binding.setCurrLoginViewType(3);
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, binding.layoutRegisterEmail.getVisibility());
        assertEquals(View.GONE, binding.layoutLoginCode.getVisibility());

        // Type 1 reverses that, and isShowEmail false hides the email icon; both changes are
        // applied by the single executePendingBindings.
        binding.setCurrLoginViewType(1);
        binding.setIsShowEmail(false);
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, binding.layoutLoginCode.getVisibility());
        assertEquals(View.GONE, binding.layoutRegisterEmail.getVisibility());
        assertEquals(View.GONE, binding.ivRegEmail.getVisibility());
    }
}
