/*
 * Robolectric tests of the app's utility helpers: preference storage, serial and QR-login helpers,
 * the device-maker check, finishing open activities, time texts, in-place list sorting, and JSON
 * and M3U parsing. Each test works against the Robolectric application context. Activities that
 * must be cleaned up are passed through the Ends rule, which closes them after the test, waits for
 * the app's threads and drains the main looper.
 */
package com.zaltatro.efile.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.live.Categorys;
import com.zaltatro.efile.data.live.JsonLiveAll;
import com.zaltatro.efile.data.live.JsonMovieAll;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.data.match.MatchesListAllMatches;

import com.zaltatro.efile.testing.Ends;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    /**
     * Ends records the running threads before each test; every screen handed to ends.screen is
     * closed, newest first, once the test is done.
     */
    @Rule
    public final Ends ends = new Ends();
    /**
     * The application context every helper is called with; activities built below are separate
     * contexts, used to show that values are read back from the shared file.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void preferencesAreWrittenToTheFileAndSecValuesStayHiddenUnderTheSameKey() throws Exception {
        // The Sec value goes under its key but its plain text must not reach the file, as checked
        // below; the other three are stored as they are.
        MySharedPreferences.saveStringSec(ctx, "email_name1", "a@b.c");
        MySharedPreferences.saveLongValue(ctx, "regTimeLong", 1690504187L);
        MySharedPreferences.saveBooleanValue(ctx, "hideadult", false);
        MySharedPreferences.saveIntValue(ctx, "duration_aut", 30);

        // The helpers are expected to write this file under the app's data directory; if its name
        // changes, readAllBytes throws NoSuchFileException and the test fails before any
        // assertion.
        File file = new File(ctx.getDataDir(), "shared_prefs/elinksmart_preferences.xml");
        String xml = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        // Both key names appear, but the plain email text does not, so the Sec value is stored
        // transformed.
        assertTrue(xml.contains("regTimeLong") && xml.contains("email_name1") && !xml.contains("a@b.c"));

        // A second, never set-up activity reads the values through a different Context, so they
        // must come from the stored file and not from the writer.
        Activity other = Robolectric.buildActivity(Activity.class).get();
        assertEquals("a@b.c", MySharedPreferences.getStringSec(other, "email_name1", ""));
        // Plain getString returns the stored transformed text rather than the original, so a Sec
        // value can be read back only with getStringSec.
        assertNotEquals("a@b.c", MySharedPreferences.getString(other, "email_name1", ""));
        assertEquals(1690504187L, MySharedPreferences.getLongValue(other, "regTimeLong", 0));
        assertFalse(MySharedPreferences.getBooleanValue(other, "hideadult", true));
        assertEquals(30, MySharedPreferences.getIntValue(other, "duration_aut", 60));
        // A key that was never written returns the default given.
        assertEquals("def", MySharedPreferences.getStringSec(other, "qr_token", "def"));
    }

    @Test
    public void serialCarriesTheAppSuffixAndQrLoginFollowsTheStoredToken() {
        // Spaces around the code are trimmed and "-ef" is appended: " CODE1 " becomes "CODE1-ef".
        assertEquals("CODE1-ef", Contant.getSnId(ctx, " CODE1 "));
        // With an empty code, getSnId falls back to what getSnIdShow returns, plus the same
        // suffix.
        assertEquals(Contant.getSnIdShow(ctx, "") + "-ef", Contant.getSnId(ctx, ""));
        // getSnIdShow still gives a non-empty value when it is passed null.
        assertFalse(Contant.getSnIdShow(ctx, null).isEmpty());

        // QR login reads false while no qr_token is stored, and true once a value is saved under
        // that key through saveStringSec.
        assertFalse(Contant.isLoginByQR(ctx));
        MySharedPreferences.saveStringSec(ctx, "qr_token", "tok");
        assertTrue(Contant.isLoginByQR(ctx));

        // encryptQ output must hold no line break, and decryptQ must give back the exact
        // hex-and-seconds text.
        String id = Contant.encryptQ("0123456789abcdef0123456789abcdef;1690504187");
        assertFalse(id.contains("\n"));
        assertEquals("0123456789abcdef0123456789abcdef;1690504187", Contant.decryptQ(id));
    }

    @Test
    public void companyBoxIsDecidedByTheDeviceMaker() {
        // False under Robolectric's default manufacturer; setting the maker to the value the check
        // looks for turns it true.
        assertFalse(Contant.checkIfOurCompanyBox());
        ShadowBuild.setManufacturer("Zaltatro");
        assertTrue(Contant.checkIfOurCompanyBox());
    }

    @Test
    public void finishActivitysFinishesEveryOpenActivity() {
        // Both activities are set up and held by Ends, so they are closed after the test;
        // finishActivitys must reach each of them, so the app has to keep track of created
        // activities.
        Activity a = ends.screen(Robolectric.buildActivity(Activity.class)).setup().get();
        Activity b = ends.screen(Robolectric.buildActivity(Activity.class)).setup().get();
        MyApplication.finishActivitys();
        assertTrue(a.isFinishing() && b.isFinishing());
    }

    @Test
    public void timeTexts() {
        // 2 days, 3 hours and 59 seconds: only two units are shown, and the leftover seconds under
        // a minute are dropped.
        assertEquals("2 days 3 hours", TimeUtils.getResetDateStr(2 * 86400 + 3 * 3600 + 59, ctx));
        assertEquals("5 hours 7 minutes", TimeUtils.getResetDateStr(5 * 3600 + 7 * 60, ctx));
        // A negative duration gives "0 minutes".
        assertEquals("0 minutes", TimeUtils.getResetDateStr(-10, ctx));
        // 3,665,000 ms is 3665 s, which is 1 h 1 min 5 s, written as "01:01:05".
        assertEquals("01:01:05", TimeUtils.msecToTime(3665_000));
        // Now, in seconds, set as an EPG start; the EPG entry's date text must match getCurrDate.
        EpgData now = new EpgData();
        now.setStart((int) (System.currentTimeMillis() / 1000));
        assertEquals(now.getTime_date(), TimeUtils.getCurrDate());
    }

    @Test
    public void sortsInPlace() {
        // Three items with title, recordnum and recordtime: beta (1, 30), Alpha (3, 10) and gamma
        // (2, 20).
        List<Live> lives = new ArrayList<>(Arrays.asList(live("beta", 1, 30), live("Alpha", 3, 10), live("gamma", 2, 20)));
        new SortUtils().sortLiveListAZ(lives);
        assertEquals("Alpha", lives.get(0).getTitle());
        new SortUtils().sortLiveListZA(lives);
        assertEquals("gamma", lives.get(0).getTitle());
        // beta, with the largest recordtime (30), comes first.
        SortUtils.sortMovieListByTime(lives);
        assertEquals("beta", lives.get(0).getTitle());
        // Alpha, with the largest recordnum (3), comes first.
        SortUtils.sortLiveListNum(lives);
        assertEquals("Alpha", lives.get(0).getTitle());
        // isEmpty treats null as empty.
        assertTrue(ListUtil.isEmpty(null) && !ListUtil.isEmpty(lives));

        List<MatchesListAllMatches> matches = new ArrayList<>();
        // Kickoffs use the "yyyy-MM-dd HH:mm:ss" form. Ascending order puts the 16th first; ZA
        // order puts the 17th at 20:00 first, ahead of 18:30 on the same day.
        for (String k : new String[]{"2026-12-17 20:00:00", "2026-12-16 21:00:00", "2026-12-17 18:30:00"}) {
            MatchesListAllMatches m = new MatchesListAllMatches();
            m.setKickoff(k);
            matches.add(m);
        }
        SortUtils.sortMatchByTime(matches);
        assertEquals("2026-12-16 21:00:00", matches.get(0).getKickoff());
        SortUtils.sortMatchByTimeZA(matches);
        assertEquals("2026-12-17 20:00:00", matches.get(0).getKickoff());
    }

    @Test
    public void parsesRepliesAndM3uLists() {
        // Malformed JSON gives null instead of throwing.
        assertNull(GsonUtil.parseJsonWithGson("{not json", JsonLiveAll.class));
        // Each group in "list" carries its own "list" of items, so the title is read at
        // list[0].list[0].
        JsonLiveAll all = GsonUtil.parseJsonWithGson("{\"category\":[{\"id\":\"1\"}],\"list\":[{\"id\":\"1\",\"list\":[{\"id\":\"7\",\"title\":\"One\"}]}]}", JsonLiveAll.class);
        assertEquals("One", all.getList().get(0).getList().get(0).getTitle());
        List<Categorys> cates = GsonUtil.parseCateListJsonWithGson("[{\"id\":\"4\",\"version\":9,\"list\":[]}]");
        assertEquals(9, cates.get(0).getVersion());
        // A JSON object where an array is expected gives null.
        assertNull(GsonUtil.parseCateListJsonWithGson("{}"));

        // Each #EXTINF line holds attributes, then a comma, then the title; commas inside the
        // title ("First, Part 1") are kept. The next line is the item's URL.
        String m3u = "#EXTM3U\n#EXTINF:-1 tvg-id=\"m1\" tvg-logo=\"http://127.0.0.1/1.jpg\" group-title=\"Drama\",First, Part 1\n"
                + "http://127.0.0.1/m1.mp4\n#EXTINF:-1 group-title=\"Kids\",Second\nhttp://127.0.0.1/m2.mp4\n"
                + "#EXTINF:-1 tvg-id=\"m3\" group-title=\"Drama\",Third\nhttp://127.0.0.1/m3.mp4\n";
        // Items are grouped by group-title: Drama holds the first and third items and Kids the
        // second, which makes two categories.
        JsonMovieAll movies = GsonUtil.parseM3uMovie(new ByteArrayInputStream(m3u.getBytes(StandardCharsets.UTF_8)));
        assertEquals(2, movies.getCategory().size());
        List<Live> drama = movies.getList().get("Drama").getList();
        assertEquals(2, drama.size());
        assertEquals("First, Part 1", drama.get(0).getTitle());
        // The URL line is stored as pathFree.
        assertEquals("http://127.0.0.1/m1.mp4", drama.get(0).getPathFree());
        // An item without tvg-id takes its URL as its id.
        assertEquals("http://127.0.0.1/m2.mp4", movies.getList().get("Kids").getList().get(0).getId());
        // A header with no entries gives null rather than an empty result.
        assertNull(GsonUtil.parseM3uMovie(new ByteArrayInputStream("#EXTM3U\n".getBytes())));
    }

    /**
     * Sets only the fields the sorting calls compare.
     */
    private static Live live(String title, int num, long time) {
        Live live = new Live();
        live.setTitle(title);
        live.setRecordnum(num);
        live.setRecordtime(time);
        return live;
    }
}
