/*
 * Checks how SeparateS1Product merges live data and answers lookups. Before each test it clears
 * its state, stores a single favourite with id 2 in DB_DAO and loads LIVES. The tests cover
 * merging a second payload into the first, listing categories with and without the adult group,
 * finding channels by id, by name and by search, picking the current and next EPG entries by the
 * clock, and skipping a group that arrives without its list.
 */
package com.zaltatro.efile.controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zaltatro.efile.controls.DB.news.DB_DAO;
import com.zaltatro.efile.data.epg.EpgInfo;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.JsonLiveAll;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SeparateS1ProductTest {
    /**
     * Two groups: 10 News at version 3 with lives 1 CNN HD and 2 BBC World, and 20 Night at level
     * 18 with live 3 Late Show. The level on group 20 is what makes Late Show adult in the tests.
     */
    private static final String LIVES = "{\"category\":[{\"id\":\"10\",\"title\":\"News\"},{\"id\":\"20\",\"title\":\"Night\",\"level\":18}],"
            + "\"list\":[{\"id\":\"10\",\"version\":3,\"list\":[{\"id\":\"1\",\"title\":\"CNN HD\"},{\"id\":\"2\",\"title\":\"BBC World\"}]},"
            + "{\"id\":\"20\",\"list\":[{\"id\":\"3\",\"title\":\"Late Show\"}]}]}";
    /**
     * Repeats group 10 with a new live 9 and adds group 30 Sport with live 4 Goal, so the merge
     * can be checked for both a known group and a new one.
     */
    private static final String MORE = "{\"category\":[{\"id\":\"10\",\"title\":\"News\"},{\"id\":\"30\",\"title\":\"Sport\"}],"
            + "\"list\":[{\"id\":\"10\",\"list\":[{\"id\":\"9\",\"title\":\"Other\"}]},{\"id\":\"30\",\"list\":[{\"id\":\"4\",\"title\":\"Goal\"}]}]}";

    @Before
    public void loadLives() {
        // Clears the lives and categories left by an earlier test before this test's data is
        // loaded.
        SeparateS1Product.clear(false, false);
        DB_DAO dao = DB_DAO.getInstance(RuntimeEnvironment.getApplication());
        // The favourite table is emptied first, so id 2 is the only favourite when LIVES is
        // loaded.
        dao.deleteAllFav();
        Live fav = new Live();
        fav.setId("2");
        fav.setType("premiumLive");
        dao.addFav(fav);
        SeparateS1Product.setmJsonData(GsonUtil.parseJsonWithGson(LIVES, JsonLiveAll.class));
    }

    private static List<String> ids(List<Category> list) {
        List<String> ids = new ArrayList<>();
        for (Category c : list) ids.add(c.getId());
        return ids;
    }

    @Test
    public void mergesLivesAndListsCategoriesWithAndWithoutAdult() {
        // BBC World takes the id of the group it was listed under as its category, and gets its
        // favourite flag from the stored favourite with id 2.
        Live bbc = SeparateS1Product.getLiveByLiveId("2");
        assertEquals("10", bbc.getCateid());
        assertTrue(bbc.getIsFav());
        assertTrue(SeparateS1Product.getLiveByLiveId("3").getIsAdult());

        SeparateS1Product.setmJsonData(GsonUtil.parseJsonWithGson(MORE, JsonLiveAll.class));
        // Showing adult groups is turned on so that group 20 appears in the lists below.
        SeparateS1Product.setIsShowAdult(true);
        List<Category> all = SeparateS1Product.getAllLiveCategoryList(true);
        // 4 fixed entries plus groups 10, 20 and 30 give 7.
        assertEquals(7, all.size()); // search, reminders, favourites, history + 3 groups
        assertEquals("[10, 20, 30]", ids(SeparateS1Product.getAllLiveCategoryList(false)).toString());
        // Group 10 still holds lives 1 and 2 after the merge, and live 9 from MORE is not added to
        // it.
        assertEquals(2, SeparateS1Product.getLiveListByCategory("10").size()); // a known group keeps its lives
        // Live 4 was added with the new group 30, so it can be found by id after the merge.
        assertEquals("Goal", SeparateS1Product.getLiveByLiveId("4").getTitle());

        SeparateS1Product.setIsShowAdult(false);
        // With adult groups hidden, group 20 drops out and only 10 and 30 remain.
        assertEquals("[10, 30]", ids(SeparateS1Product.getAllLiveCategoryList(false)).toString());
    }

    @Test
    public void findsChannelsByIdAndNameAndSearches() {
        assertEquals("CNN HD", SeparateS1Product.getLiveByLiveId("1").getTitle());
        assertNull(SeparateS1Product.getLiveByLiveId("99"));
        // The lower-case query cnn returns the channel titled CNN HD.
        assertEquals("1", SeparateS1Product.getLiveByName("cnn").getId());
        // The query BBC World HD is longer than the stored title BBC World and still returns id 2.
        assertEquals("2", SeparateS1Product.getLiveByName("BBC World HD").getId());

        // The query bbcw matches BBC World even without the space and in lower case, and it
        // matches that one channel only.
        List<Live> found = SeparateS1Product.searchLiveList("bbcw");
        assertEquals(1, found.size());
        assertEquals("2", found.get(0).getId());
        assertTrue(SeparateS1Product.searchLiveList("late").isEmpty()); // adult channels are not searched
    }

    @Test
    public void currentAndNextEpgFollowTheClock() {
        // The EPG times are in seconds, so the current time is divided down from milliseconds.
        long now = System.currentTimeMillis() / 1000;
        // Three back-to-back entries: past ends 60 s ago, now runs from 60 s ago until 600 s from
        // now, and next runs from 600 s to 1200 s.
        EpgInfo epg = GsonUtil.parseJsonWithGson("{\"liveId\":\"1\",\"data\":["
                + "{\"title\":\"past\",\"start\":" + (now - 3600) + ",\"stop\":" + (now - 60) + "},"
                + "{\"title\":\"now\",\"start\":" + (now - 60) + ",\"stop\":" + (now + 600) + "},"
                + "{\"title\":\"next\",\"start\":" + (now + 600) + ",\"stop\":" + (now + 1200) + "}]}", EpgInfo.class);
        assertEquals("now", SeparateS1Product.getCurrEpgData(epg).getTitle());
        assertEquals("next", SeparateS1Product.getNextEpgData(epg).getTitle());

        // With next removed there is nothing after the current entry, so getNextEpgData returns
        // null.
        epg.getData().remove(2);
        assertNull(SeparateS1Product.getNextEpgData(epg));
        // Only past is left, which ended 60 s ago, so no entry covers the current time.
        epg.getData().remove(1);
        assertNull(SeparateS1Product.getCurrEpgData(epg));
    }

    @Test
    public void aGroupSentWithoutItsListIsSkipped() {
        // Group 40 arrives with no list of its own. Merging it must not throw and must not disturb
        // the data loaded before.
        SeparateS1Product.setmJsonData(GsonUtil.parseJsonWithGson(
                "{\"category\":[{\"id\":\"40\",\"title\":\"Radio\"}],\"list\":[{\"id\":\"40\"}]}", JsonLiveAll.class));
        // CNN HD from LIVES can still be found by search after the merge.
        assertEquals(1, SeparateS1Product.searchLiveList("cnn").size());
        // The three lives from LIVES are still there, and group 40 adds none.
        assertEquals(3, SeparateS1Product.getAllVisibleLiveList().size());
        // The stored favourite with id 2 is still listed for premiumLive.
        assertEquals("2", SeparateS1Product.getFavList("premiumLive").get(0).getId());
    }
}
