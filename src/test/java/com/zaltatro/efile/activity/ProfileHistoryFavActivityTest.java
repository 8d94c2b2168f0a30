/*
 * Exercises the history, favourites and locked-list tabs of ProfileHistoryFavActivity over DB_DAO:
 * each test fills the database directly, opens the screen on one tab through INTENT_KEY_INDEX and
 * reads the list back from the private binding. tap selects a grid entry and sends OK through
 * Screen.keys; ok answers whichever dialog was shown last, either the clear-all question or the
 * PIN prompt. The locked list asks for the PIN, Contant.getDefPwd, both to enter edit mode and to
 * clear.
 */
package com.zaltatro.efile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;

import com.google.gson.Gson;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.DB.news.DB_DAO;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.ActivityHistoryFavBinding;
import com.zaltatro.efile.testing.Ends;
import com.zaltatro.efile.testing.LoggedIn;
import com.zaltatro.efile.testing.Screen;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.ListUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ProfileHistoryFavActivityTest {
    @Rule
    public final Ends ends = new Ends();
    private final Context context = RuntimeEnvironment.getApplication();
    private DB_DAO dao;

    private static Live movie(String id, String title) {
        return new Gson().fromJson("{\"id\":\"" + id + "\",\"title\":\"" + title + "\",\"type\":\"premiumVod\"}", Live.class);
    }

    @Before
    public void emptyLists() throws Exception {
        // Seeds the logged-in state, then empties all three tables so the counts in each test come
        // only from the entries it adds.
        LoggedIn.seed(context);
        dao = DB_DAO.getInstance(context);
        dao.deleteAllHis();
        dao.deleteAllFav();
        dao.deleteAllLock();
    }

    private ProfileHistoryFavActivity open(int index) {
        return ends.screen(Robolectric.buildActivity(ProfileHistoryFavActivity.class, new Intent(context, ProfileHistoryFavActivity.class)
                .putExtra(ProfileHistoryFavActivity.INTENT_KEY_INDEX, index))).setup().get();
    }

    /** OK on the grid's entry, as the remote sends it (after the binding has shown the list). */
    private static void tap(ActivityHistoryFavBinding binding, int position) {
        // Idled first so the binding has pushed the list into the grid before focus and selection
        // are set.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(binding.rvFgPfFavorite.requestFocus());
        binding.rvFgPfFavorite.setSelection(position);
        // The activity is taken from the grid's context so the key reaches the activity that holds
        // the grid.
        Screen.keys((Activity) binding.rvFgPfFavorite.getContext(), KeyEvent.KEYCODE_DPAD_CENTER);
    }

    /** OK on the dialog on top: the clear-all question (pin null) or the PIN input. */
    private static void ok(String pin) {
        // The most recently shown dialog, so each call answers whichever prompt the previous click
        // opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (pin != null) {
            ((EditText) dialog.findViewById(R.id.codeET)).setText(pin);
            dialog.findViewById(R.id.positiveButton).performClick();
        } else {
            dialog.findViewById(R.id.self_yes).performClick();
        }
        // Idled so the dialog's click has taken effect before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void historyShowsPlaysDeletesOneAndClears() {
        dao.addHis(movie("m1", "Harbour Run"));
        dao.addHis(movie("m2", "Night Pilot"));
        ProfileHistoryFavActivity activity = open(ProfileHistoryFavActivity.INDEX_HISTORY);
        ActivityHistoryFavBinding binding = ReflectionHelpers.getField(activity, "binding");
        assertEquals(2, binding.getLiveList().size());

        tap(binding, 0);
        // Outside edit mode, OK on an entry starts the player.
        assertEquals(PremiumVodPlayerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Edit mode makes OK remove the tapped entry, taking the list from 2 to 1.
        binding.ivFgPfEdit.performClick();
        tap(binding, 0);
        assertEquals(1, binding.getLiveList().size());

        // Clear-all asks first; only the yes button empties the list.
        binding.ivFgPfDelete.performClick();
        ok(null);
        assertTrue(ListUtil.isEmpty(binding.getLiveList()));
    }

    @Test
    public void favouritesTabListsTheFavourites() {
        dao.addFav(movie("m1", "Harbour Run"));
        ActivityHistoryFavBinding binding = ReflectionHelpers.getField(open(ProfileHistoryFavActivity.INDEX_FAVORITE), "binding");
        assertEquals("Harbour Run", ((Live) binding.getLiveList().get(0)).getTitle());
    }

    @Test
    public void lockedListEditsAndClearsOnlyWithThePin() {
        dao.addLock(movie("m1", "Harbour Run"));
        dao.addLock(movie("m2", "Night Pilot"));
        ActivityHistoryFavBinding binding = ReflectionHelpers.getField(open(ProfileHistoryFavActivity.INDEX_MY_LIST), "binding");
        assertEquals(2, binding.getLiveList().size());

        binding.ivFgPfEdit.performClick();
        // "1234" is not accepted, so delete mode stays off; the default PIN then turns it on.
        ok("1234");
        assertFalse(binding.getIsDelStatus());
        ok(Contant.getDefPwd());
        assertTrue(binding.getIsDelStatus());
        tap(binding, 0);
        assertEquals(1, binding.getLiveList().size());

        // On the locked list the yes answer alone clears nothing: the list keeps its one entry
        // until the PIN prompt that follows is answered with the default PIN.
        binding.ivFgPfDelete.performClick();
        ok(null);
        assertEquals(1, binding.getLiveList().size());
        ok(Contant.getDefPwd());
        assertTrue(ListUtil.isEmpty(binding.getLiveList()));
    }
}
