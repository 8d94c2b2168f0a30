package com.zaltatro.efile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Adapter;

import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.SearchMainBinding;
import com.zaltatro.efile.testing.Ends;
import com.zaltatro.efile.testing.LoggedIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    @Rule
    public final Ends ends = new Ends();

    private static List<String> titles(SearchMainBinding binding) {
        List<String> out = new ArrayList<>();
        for (Object live : binding.getList() == null ? new ArrayList<>() : binding.getList()) {
            out.add(((Live) live).getTitle());
        }
        return out;
    }

    /** Types on the on-screen keys, then waits for the filtered list. */
    private static List<String> type(SearchMainBinding binding, String keys) throws InterruptedException {
        binding.searchClear.performClick();
        Adapter grid = binding.searchGv.getAdapter();
        for (char c : keys.toCharArray()) {
            for (int i = 0; i < grid.getCount(); i++) {
                if (grid.getItem(i).equals(String.valueOf(c))) {
                    binding.searchGv.performItemClick(null, i, i);
                }
            }
        }
        LoggedIn.waitFor(() -> binding.getList() != null && binding.getList().size() < 5);
        return titles(binding);
    }

    @Test
    public void findsChannelsMoviesAndSeriesByTitleFromTheKeys() throws Exception {
        LoggedIn.seedWithLive(RuntimeEnvironment.getApplication()); // the stand-in's channels (not another screen's list)
        SearchActivity activity = ends.screen(LoggedIn.open(SearchActivity.class)).get();
        SearchMainBinding binding = ReflectionHelpers.getField(activity, "binding");
        LoggedIn.waitFor(() -> titles(binding).contains("Harbour Run"));
        shadowOf(Looper.getMainLooper()).idle();

        Live channel = null; // a channel other tests have left visible, with a title the keys can type
        for (Object live : binding.getList()) {
            if (channel == null && "premiumLive".equals(((Live) live).getType()) && ((Live) live).getTitle().matches("[A-Za-z0-9 ]+")) {
                channel = (Live) live;
            }
        }
        String keys = channel.getTitle().replace(" ", "").toUpperCase();
        assertTrue(type(binding, keys).contains(channel.getTitle()));
        assertEquals(List.of("Harbour Run"), type(binding, "HARB"));
        assertEquals(List.of("Lighthouse Road"), type(binding, "LIGHTH"));
        assertEquals("LIGHTH", binding.searchTvValue.getText().toString());
    }
}
