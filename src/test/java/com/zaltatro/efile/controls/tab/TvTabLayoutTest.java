/*
 * Builds a TvTabLayout over a ViewPager with three titled pages. It checks that selection through
 * selectTab, a right D-pad key and the pager all reach the tab listeners in order. The adapter
 * supplies plain views and the titles "Live", "Movie" and "My", and setupWithViewPager creates one
 * tab per page with its title as text.
 */
package com.zaltatro.efile.controls.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zaltatro.efile.testing.Ends;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TvTabLayoutTest {
    @Rule
    public final Ends ends = new Ends();

    @Test
    public void selectsTabsByCallKeyAndPageAndReportsThem() {
        // A set-up activity gives the tab layout a window to attach to and to take focus in.
        Activity context = ends.screen(Robolectric.buildActivity(Activity.class)).setup().get();
        List<String> titles = Arrays.asList("Live", "Movie", "My");
        ViewPager pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page is its own view, so a view matches only its own object.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View v = new View(container.getContext());
                container.addView(v);
                return v;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        TvTabLayout tabs = new TvTabLayout(context);
        tabs.setupWithViewPager(pager);
        context.setContentView(tabs);
        // Idling runs the pending layout, so the tabs exist and can take focus.
        shadowOf(Looper.getMainLooper()).idle();
        // Focus is needed for the D-pad key below to be handled by the tabs.
        assertTrue(tabs.requestFocus());
        // A custom view on the last tab leaves its text as is; the listener still sees "My".
        tabs.getTabAt(2).setCustomView(new View(context));
        List<String> events = new ArrayList<>();
        // Added after setup, so selections made while wiring up are not in the list.
        tabs.addOnTabSelectedListener(new TvTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TvTabLayout.Tab tab) {
                events.add("sel " + tab.getPosition() + " " + tab.getText());
            }

            @Override
            public void onTabUnselected(TvTabLayout.Tab tab) {
                events.add("unsel " + tab.getPosition());
            }

            @Override
            public void onTabReselected(TvTabLayout.Tab tab) {
                events.add("resel " + tab.getPosition());
            }
        });

        tabs.selectTab(1);
        // With tab 1 selected, right moves to tab 2, giving "unsel 1" and then "sel 2 My".
        tabs.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        // Selecting the tab that is already selected reports only a reselect.
        tabs.selectTab(2);
        // Changing the page also selects its tab: "unsel 2", then "sel 0 Live", and the pager
        // stays on page 0.
        pager.setCurrentItem(0);

        assertEquals(3, tabs.getTabCount());
        assertEquals(Arrays.asList("sel 1 Movie", "unsel 1", "sel 2 My", "resel 2", "unsel 2", "sel 0 Live"), events);
        assertEquals(0, pager.getCurrentItem());
    }
}
