/*
 * Checks generated data binding classes at run time. A channel row shows its values only after the
 * next frame. An EPG row rebinds when its observable programme changes and stops listening once
 * another programme is set. A player layout's included layout gets a binding of its own. Bindings
 * are created through DataBindingUtil, and the main looper is idled wherever an update is
 * deferred.
 */
package com.zaltatro.efile.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.live.Live;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingRuntimeTest {

    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void channelRowShowsNumberAndTitleOnTheNextFrame() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // Inflated attached to parent, so the binding root becomes the parent's first child.
        TvChannelItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.tv_channel_item, parent, true);
        shadowOf(Looper.getMainLooper()).idle();
        Live bbc = new Live();
        bbc.setTitle("BBC One");
        bbc.setIndexNative(4);

        assertTrue(binding instanceof TvChannelItemBindingImpl);
        assertSame(parent.getChildAt(0), binding.getRoot());
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
        // After binding, the root carries no tag.
        assertNull(binding.getRoot().getTag());
        // 112 is not a variable of this layout, so setVariable returns false; 113 is one, and the
        // Live is accepted.
        assertFalse(binding.setVariable(112, bbc));
        assertTrue(binding.setVariable(113, bbc));
        // setVariable only schedules the update, so the text stays empty until the looper runs the
        // pending binding.
        assertEquals("", binding.channelProgramName.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("BBC One", binding.channelProgramName.getText().toString());
        // indexNative 4 is shown as "5", one more than the stored index.
        assertEquals("5", binding.channelProgramNum.getText().toString());
    }

    @Test
    public void epgRowRebindsWhenItsProgrammeChanges() {
        TvEpgtimeItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.tv_epgtime_item, null, false);
        EpgData later = futureProgramme("News");
        EpgData other = futureProgramme("Film");

        // executePendingBindings applies variable 16 at once instead of waiting for a frame.
        binding.setVariable(16, later);
        binding.executePendingBindings();
        assertEquals("News", binding.epgtimeTitle.getText().toString());
        // A programme not yet subscribed shows "Subscribe".
        assertEquals("Subscribe", binding.epgtimeIconEarlier.getText().toString());

        later.setIsSub(true);
        // Changing isSub on the bound programme notifies the binding, which schedules a rebind
        // that runs on the next looper pass.
        assertTrue(binding.hasPendingBindings());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Unsubscribe", binding.epgtimeIconEarlier.getText().toString());

        binding.setVariable(16, other);
        binding.executePendingBindings();
        later.setIsSub(false);
        // Once other is bound, the binding no longer listens to the old programme, so changing it
        // schedules nothing.
        assertFalse(binding.hasPendingBindings());
        assertEquals("Film", binding.epgtimeTitle.getText().toString());
    }

    private static EpgData futureProgramme(String title) {
        EpgData epg = new EpgData();
        epg.setTitle(title);
        // Start is in epoch seconds cast to int, set 3600 s after the current time.
        epg.setStart((int) (System.currentTimeMillis() / 1000L) + 3600);
        return epg;
    }

    @Test
    public void includedLayoutGetsItsOwnBinding() {
        VideoFilePlayerBinding binding = DataBindingUtil.inflate(inflater, R.layout.video_file_player, null, false);

        // The included layout's root sits directly inside RelativeLayoutMenuList, and
        // DataBindingUtil maps that root to the included binding.
        assertSame(binding.RelativeLayoutMenuList, binding.includeMenuLayout.getRoot().getParent());
        assertSame(binding.includeMenuLayout, DataBindingUtil.getBinding(binding.includeMenuLayout.getRoot()));
        assertEquals(R.id.channel_list_listview, binding.channelListListview.getId());
    }
}
