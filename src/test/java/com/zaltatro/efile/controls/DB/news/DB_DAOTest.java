/*
 * Checks DB_DAO storage of favourites, locks and history on a Robolectric database. Before each
 * test the singleton fields of DB_DAO and MYSQLiteOpenHelper are cleared by reflection, so
 * getInstance opens the database on the current test's application. The tests add Live records
 * built by live, read them back by type or with null for every type, and check ordering,
 * de-duplication, the play count, the stored episode and deletion.
 */
package com.zaltatro.efile.controls.DB.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zaltatro.efile.controls.DB.MYSQLiteOpenHelper;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.data.live.MovieDetailEp;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DB_DAOTest {
    private DB_DAO dao;

    /**
     * For each class, every field whose type is the class itself is nulled, which is how the
     * cached instance is dropped. f.set(null, null) writes the static value, and setAccessible
     * lets it reach private fields.
     */
    @Before
    public void freshDatabase() throws Exception {
        // the singletons keep the database of the first test's context
        for (Class<?> c : new Class<?>[]{DB_DAO.class, MYSQLiteOpenHelper.class}) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getType() == c) { f.setAccessible(true); f.set(null, null); }
            }
        }
        dao = DB_DAO.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Builds a minimal Live whose title is ch followed by the id and whose category is always c1,
     * so reads can be checked against known values.
     */
    private static Live live(String id, String type) {
        Live l = new Live();
        l.setId(id);
        l.setTitle("ch" + id);
        l.setType(type);
        l.setCateid("c1");
        return l;
    }

    @Test
    public void favouritesAndLocksAreStoredPerTypeAndDeleted() {
        dao.addFav(live("1", "premiumLive"));
        dao.addFav(live("2", "premiumVod"));
        // Adding id 1 again must not make a third row. Instead it moves that entry to the end, as
        // the assertions below expect.
        dao.addFav(live("1", "premiumLive"));
        dao.addLock(live("3", "premiumLive"));

        // Passing null as the type lists favourites of every type, here one premiumLive and one
        // premiumVod.
        List<Live> all = dao.getFavList(null);
        assertEquals(2, all.size());
        assertEquals("ch1", all.get(1).getTitle()); // stored again: now the last one
        assertEquals("c1", all.get(1).getCateid());
        assertEquals(1, dao.getFavList("premiumVod").size());
        assertEquals("3", dao.getLockList("premiumLive").get(0).getId());

        dao.deleteFav(live("1", "premiumLive"));
        // After id 1 is deleted, only the premiumVod entry with id 2 is left, at index 0.
        assertEquals("2", dao.getFavList(null).get(0).getId());
        dao.deleteAllFav();
        dao.deleteLock(live("3", "premiumLive"));
        assertTrue(dao.getFavList(null).isEmpty());
        assertTrue(dao.getLockList(null).isEmpty());
    }

    @Test
    public void historyKeepsLatestFirstCountsPlaysAndKeepsTheEpisode() throws Exception {
        dao.addHis(live("1", "premiumLive"));
        // The 5 ms pauses give the three additions different times, so the latest-first order of
        // the history is decided.
        Thread.sleep(5);
        Live movie = live("2", "premiumVod");
        MovieDetailEp ep = new MovieDetailEp();
        ep.setId("ep7");
        ep.setCurrPlaybackProgress(42000L);
        // The episode carries 42000 ms of playback progress, which must come back unchanged from
        // storage.
        movie.setPlayingMovieDetailEp(ep);
        dao.addHis(movie);
        Thread.sleep(5);
        // A second play of id 1 moves it to the front and raises its play count to 2, without
        // adding a new row.
        dao.addHis(live("1", "premiumLive"));

        List<Live> his = dao.getHisList(null);
        assertEquals("1", his.get(0).getId());
        assertEquals(2, his.get(0).getRecordnum());
        // Live id 1 was stored without an episode, so none is read back.
        assertNull(his.get(0).getPlayingMovieDetailEp());
        // The episode read back equals the one stored, as decided by MovieDetailEp.equals.
        assertEquals(ep, his.get(1).getPlayingMovieDetailEp());
        assertEquals(42000L, his.get(1).getPlayingMovieDetailEp().getCurrPlaybackProgress());

        // Deleting id 1 removes its entry whatever its play count, leaving only the movie.
        dao.deleteHis(live("1", "premiumLive"));
        assertEquals(1, dao.getHisList(null).size());
        dao.deleteAllHis();
        assertTrue(dao.getHisList(null).isEmpty());
    }
}
