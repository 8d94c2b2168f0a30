/*
 * Tests the weather screen against the local back end. A search for a known city fills today's
 * forecast text and the following days, saves the city in the "weather3" preferences and adds it
 * to the history. An unknown city changes none of these. search types the city, presses the button
 * and waits until the latest dialog has closed.
 */
package com.zaltatro.efile.myyahoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.testing.Ends;
import com.zaltatro.efile.testing.LoggedIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The weather screen: a city's forecast from the stand-in's weather service, and the search history. */
@RunWith(RobolectricTestRunner.class)
public class SetWeatherActivityTest {
    @Rule
    public final Ends ends = new Ends();

    private static void search(SetWeatherActivity screen, String city) throws InterruptedException {
        ((EditText) screen.findViewById(R.id.edittext_area)).setText(city);
        screen.findViewById(R.id.search_button).performClick();
        // The latest dialog closing marks the end of the search, whether the city was found or
        // not.
        LoggedIn.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void searchShowsTheForecastAndKeepsTheHistoryNewestFirst() throws Exception {
        SetWeatherActivity screen = ends.screen(LoggedIn.open(SetWeatherActivity.class)).get();
        search(screen, "Paris");
        String today = ((TextView) screen.findViewById(R.id.textview_weather)).getText().toString();
        assertTrue(today, today.startsWith("Paris, Ile-de-France, France\n"));
        assertTrue(today, today.contains("ºC~"));
        // Its text holds the city line, then the forecast with a "ºC~" range.
        assertEquals(3, ((LinearLayout) screen.findViewById(R.id.LinearLayout1)).getChildCount()); // the next three days
        // The found city is saved under city_weather.
        assertEquals("Paris", screen.getSharedPreferences("weather3", 0).getString("city_weather", null));

        search(screen, "London");
        // Searching Paris again moves it to the front instead of adding a second entry, giving two
        // items: Paris, then London.
        search(screen, "Paris");
        ListView history = screen.findViewById(R.id.listView);
        assertEquals(2, history.getAdapter().getCount());
        assertEquals("Paris", history.getAdapter().getItem(0));
        assertEquals("London", history.getAdapter().getItem(1));
    }

    @Test
    public void anUnknownCityShowsNothingAndIsNotKept() throws Exception {
        SetWeatherActivity screen = ends.screen(LoggedIn.open(SetWeatherActivity.class)).get();
        TextView today = screen.findViewById(R.id.textview_weather);
        String before = today.getText().toString(); // the last answer of this run, if any
        search(screen, "Atlantis");
        assertEquals(before, today.getText().toString());
        // The unknown city is neither saved nor added to the history.
        assertNull(screen.getSharedPreferences("weather3", 0).getString("city_weather", null));
        assertEquals(0, ((ListView) screen.findViewById(R.id.listView)).getAdapter().getCount());
    }
}
