/*
 * Checks that the Movie, Series and Kids tabs each fill their recommendation row. All three
 * fragments are added in turn to one plain FragmentActivity after a login with no live list is
 * seeded. For each tab, row() commits the fragment, calls its initData by reflection and polls the
 * binding until the list arrives from the back end at LoggedIn.BASE. The Movie row mixes Live
 * items and a Category.
 */
package com.zaltatro.efile.activity.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.testing.Ends;
import com.zaltatro.efile.testing.LoggedIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** The home Movie, Series and Kids tabs: on select each loads its recommendation row from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FragmentMovieTest {
    @Rule
    public final Ends ends = new Ends();

    /**
     * commitNow attaches the fragment synchronously, so its binding exists before initData is
     * called directly rather than through tab selection. waitFor gives up after about 10 s. In
     * that case null is returned and the caller's first use of the list fails.
     */
    private static List<?> row(FragmentActivity host, Fragment tab) throws Exception {
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        ReflectionHelpers.callInstanceMethod(tab, "initData");
        // The binding class differs per tab, so it is held as ViewDataBinding and getReclist is
        // reached by name.
        androidx.databinding.ViewDataBinding binding = ReflectionHelpers.getField(tab, "binding");
        LoggedIn.waitFor(() -> ReflectionHelpers.callInstanceMethod(binding, "getReclist") != null);
        return ReflectionHelpers.callInstanceMethod(binding, "getReclist");
    }

    @Test
    public void movieSeriesAndKidsTabsShowTheirRows() throws Exception {
        LoggedIn.seed(org.robolectric.RuntimeEnvironment.getApplication());
        FragmentActivity host = ends.screen(Robolectric.buildActivity(FragmentActivity.class)).setup().get();

        List<?> movies = row(host, FragmentMovie.newInstance());
        assertEquals(4, movies.size());
        assertEquals("Harbour Run", ((Live) movies.get(0)).getTitle());
        // The row holds more than one item type: the first entry is a Live with a title, and the
        // third is a Category.
        assertTrue(movies.get(2) instanceof Category);

        List<?> series = row(host, FragmentSeries.newInstance());
        assertEquals("Lighthouse Road", ((Live) series.get(0)).getTitle());

        List<?> kids = row(host, FragmentKids.newInstance());
        assertEquals(3, kids.size());
    }
}
