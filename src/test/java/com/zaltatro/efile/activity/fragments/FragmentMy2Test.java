/*
 * Checks the My tab of HomeS1Activity on a landscape TV-sized screen. It seeds a login with the
 * live list, replaces the account info with one that carries registration, renewal and expiry
 * times, and adds one favourite before home is built. It then waits for the support info that home
 * requests at start and selects the My tab. After that it checks the help text, the renew versus
 * login buttons, the account time line, and the sizes of the favourites, history and settings
 * grids. Tiles are opened by remote keys through click(), and the test checks the next started
 * activity and its extras each time.
 */
package com.zaltatro.efile.activity.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.AccountRenewS1Activity;
import com.zaltatro.efile.activity.HomeS1Activity;
import com.zaltatro.efile.activity.ProfileMoreSettingActivity;
import com.zaltatro.efile.controls.DB.news.DB_DAO;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.testing.Ends;
import com.zaltatro.efile.testing.LoggedIn;
import com.zaltatro.efile.testing.Screen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The My tab of home: support info, account panel, favourites and history rows, settings tiles. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi") // a TV screen: the My page has room for two rows of tiles
public class FragmentMy2Test {
    @Rule
    public final Ends ends = new Ends();

    /**
     * The looper is idled first so the grid has been laid out. getChildAt takes a visible-child
     * index, which matches the adapter position only while the grid shows its first item at the
     * top. The shown and height checks fail early if the tile is off screen or collapsed. Focus
     * and selection are set before DPAD_CENTER so that OK acts on that tile.
     */
    private static void click(GridView grid, int position) { // as a user would: the tile is shown and laid out, selected, OK on the remote
        shadowOf(Looper.getMainLooper()).idle();
        View tile = grid.getChildAt(position);
        assertTrue(tile.isShown() && tile.getHeight() > 0);
        assertTrue(grid.requestFocus());
        grid.setSelection(position);
        Screen.keys((Activity) grid.getContext(), KeyEvent.KEYCODE_DPAD_CENTER);
    }

    @Test
    public void showsTheAccountTheRowsAndTheTilesAndOpensTheTiles() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoggedIn.seedWithLive(app);
        // This replaces the login info seed stored, adding the times the account panel shows. It
        // must come before HomeS1Activity is built so that the panel reads these values.
        SeparateS1Product.setLoginSuccessInfo(new Gson().fromJson("{\"token\":\"" + LoggedIn.TOKEN + "\",\"sn\":\"SN0001\",\"regTime\":1700000000,"
                + "\"renewTime\":1700000000,\"expTime\":-1,\"url_account\":[\"" + LoggedIn.BASE + "\"]}", AccountSuccessInfo.class));
        // One favourite exists before home opens, so the favourites row has at least one item tile
        // besides "more". The same favourite is checked again at the end.
        DB_DAO.getInstance(app).addFav(SeparateS1Product.getLiveByLiveId("101"));
        HomeS1Activity home = ends.screen(Robolectric.buildActivity(HomeS1Activity.class)).setup().get();
        LoggedIn.waitFor(() -> SeparateS1Product.getHelpInfo() != null); // the support info home asks for at start
        // The test selects the tab directly and idles, so that the My page's views are created and
        // filled before they are looked up by id.
        home.binding.homTopCustomList.selectTab(0); // the My tab
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Scan the code to reach support.", ((TextView) home.findViewById(R.id.my_help_tips)).getText().toString());

        assertEquals(View.VISIBLE, home.findViewById(R.id.my_renew).getVisibility()); // registered: renew, not log in
        assertEquals(View.GONE, home.findViewById(R.id.my_login).getVisibility());
        assertTrue(home.findViewById(R.id.my_renew).performClick());
        assertEquals(AccountRenewS1Activity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // The seeded account must show its time line ending in the unlimited-deadline text.
        assertTrue(((TextView) home.findViewById(R.id.my_time)).getText().toString().endsWith(home.getString(R.string.deadline_unlimit)));

        GridView favs = home.findViewById(R.id.my_favlist);
        // Up to nine items are shown plus the "more" tile. For example, one favourite gives 2
        // tiles and twelve favourites give 10.
        assertEquals(Math.min(9, SeparateS1Product.getAllFavList().size()) + 1, favs.getAdapter().getCount()); // and the "more" tile
        // The favourites category is selected before the grid gets focus, so the OK press goes to
        // that row.
        home.findViewById(R.id.my_cate_fav).performClick();
        click(favs, favs.getAdapter().getCount() - 1);
        assertEquals(1, shadowOf(home).getNextStartedActivity().getIntExtra("INTENT_KEY_INDEX", -1)); // all favourites
        assertEquals(Math.min(9, SeparateS1Product.getAllHisList().size()) + 1, ((GridView) home.findViewById(R.id.my_hislist)).getAdapter().getCount());
        GridView tiles = home.findViewById(R.id.my_morelist);
        // Eight settings tiles are expected for this account.
        assertEquals(8, tiles.getAdapter().getCount()); // no CDN tile without isCdn
        int update = 2; // QR code, Service, Update, ...
        assertEquals(home.getString(R.string.settings_function_update), ((Live) tiles.getAdapter().getItem(update)).getTitle());
        // The settings category is selected before the tile at index 2 is opened.
        home.findViewById(R.id.my_cate_more).performClick();
        click(tiles, update);
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(ProfileMoreSettingActivity.class.getName(), settings.getComponent().getClassName());
        // The extra is 1 although the tile sits at grid position 2, so function_index is not
        // simply the position.
        assertEquals(1, settings.getIntExtra("function_index", -1));
        // The favourite added before home opened is still listed after the tiles and screens were
        // opened.
        assertTrue(SeparateS1Product.getAllFavList().stream().anyMatch(l -> "101".equals(l.getId())));
    }
}
