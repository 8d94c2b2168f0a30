/*
 * Drives each HttpPost request class against a local BackendServer and checks two things: what
 * reaches the callbacks, and what is stored in SeparateS1Product. The test implements every
 * callback interface itself. Each callback appends a short tag such as "live false" or "login fail
 * 0 1110" to calls, and awaitCall pumps the main looper until a tag arrives, then removes it.
 * setUp seeds SeparateS1Product with a login reply whose account, live and VOD URL lists all point
 * at BASE, so each request class resolves its host from there. The server runs once for the whole
 * class.
 */
package com.zaltatro.efile.controls.httppost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.Gson;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.handler.DeviceActivateHandler;
import com.zaltatro.efile.controls.handler.EpgGetHandler;
import com.zaltatro.efile.controls.handler.LiveGetHandler;
import com.zaltatro.efile.controls.handler.LoginHandler;
import com.zaltatro.efile.controls.handler.MovieGetHandler;
import com.zaltatro.efile.controls.handler.RecGetHandler;
import com.zaltatro.efile.controls.interfaces.IDeviceActivate;
import com.zaltatro.efile.controls.interfaces.IEpgGet;
import com.zaltatro.efile.controls.interfaces.ILiveGet;
import com.zaltatro.efile.controls.interfaces.ILogin;
import com.zaltatro.efile.controls.interfaces.IMovieGet;
import com.zaltatro.efile.controls.interfaces.IRecGet;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.data.epg.EpgInfo;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.testing.Ends;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.BackendServer;

/**
 * The HttpPost classes against the stand-in back end (127.0.0.1:18080, the shipped hosts), through
 * their handlers to the callback interfaces, which this test implements (the handlers hold them
 * weakly).
 */
@RunWith(RobolectricTestRunner.class)
public class HttpPostStandInTest implements ILiveGet, IEpgGet, IRecGet, IMovieGet, ILogin, IDeviceActivate {
    /**
     * Base URL written into the seeded login reply; tests that need a failure seed a different
     * base instead.
     */
    private static final String BASE = "http://127.0.0.1:18080";
    @Rule
    public final Ends ends = new Ends();
    /**
     * Callback tags in arrival order; a thread-safe list, so a callback may add a tag while
     * awaitCall polls it.
     */
    private final List<String> calls = new CopyOnWriteArrayList<>();
    /**
     * The last EpgInfo handed to epgGetSuccess, kept so the test can compare it with what was
     * stored on the Live.
     */
    private EpgInfo epgInfo;
    private Context context;

    @BeforeClass
    public static void startServer() throws Exception {
        BackendServer.start(BackendServer.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopServer() {
        BackendServer.stop();
    }

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Reseeded before every test, because some tests overwrite the login reply or its base.
        seedLogin(BASE);
    }

    private static void seedLogin(String base) {
        SeparateS1Product.setLoginSuccessInfo(new Gson().fromJson("{\"url_account\":[\"" + base + "\"],\"url_live\":[\""
                + base + "\"],\"url_vod\":[\"" + base + "\"]}", AccountSuccessInfo.class));
        SeparateS1Product.setToken("token");
    }

    /** Runs the main looper until a callback arrived (the requests run on worker threads). */
    private String awaitCall() throws InterruptedException {
        // Gives up after 15 seconds. Each pass idles the main looper so that posted callbacks run,
        // then sleeps 20 ms to let the worker thread progress.
        long end = System.currentTimeMillis() + 15000;
        while (calls.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Fails with a message on timeout; otherwise returns the oldest tag, so queued callbacks
        // are read in order.
        assertFalse("no callback", calls.isEmpty());
        return calls.remove(0);
    }

    @Test
    public void liveListIsStoredAndReportedThenItsEpg() throws Exception {
        // Index 0 selects the first URL of the seeded list; the tag carries isNative, which is
        // expected to be false here.
        new HttpPostLiveGet(context, new LiveGetHandler(this)).toLiveGetForPostV4(0);
        assertEquals("live false", awaitCall());
        // The first channel of the first category from the list the live request stored; the EPG
        // request below is made for it.
        Live live = SeparateS1Product.getmJsonData().getList().get(0).getList().get(0);

        new HttpPostEpgGet(context, new EpgGetHandler(this), live).toEpgGetForPostV4(0);
        assertEquals("epg", awaitCall());
        assertEquals(live.getId(), epgInfo.getLiveId());
        assertFalse(epgInfo.getData().isEmpty());
        // The same object, not an equal one: the EPG reply is attached to the Live it was
        // requested for.
        assertSame(epgInfo, live.getEpgInfo());
    }

    @Test
    public void recommendationAndMovieListsAreStored() throws Exception {
        new HttpPostRecGet(context, new RecGetHandler(this), 1).toVodGetForPost(0);
        assertEquals("rec", awaitCall());
        // The recommendation reply is stored in SeparateS1Product before the success callback
        // fires.
        assertNotNull(SeparateS1Product.getmJsonMovieRecData());

        new HttpPostMovieGet(context, new MovieGetHandler(this)).toVodGetForPost(0);
        assertEquals("movie false", awaitCall());
        assertFalse(SeparateS1Product.getmJsonMovieData().getCategory().isEmpty());
    }

    @Test
    public void firstLoginGoesToTheConfiguredAccountServerAndIsRefused() throws Exception {
        // no login reply yet: the account list comes from R.string.url_account
        SeparateS1Product.setLoginSuccessInfo(new AccountSuccessInfo());
        AccountSuccessInfo info = new AccountSuccessInfo();
        info.setActiveCode("123456");
        info.setSn("SN1");
        new HttpPostLogin(context, new LoginHandler(this), info).toLoginForPost(0);
        // Index 0 and the server's REFUSED code reach loginFail unchanged.
        assertEquals("login fail 0 " + BackendServer.REFUSED, awaitCall());
    }

    @Test
    public void activationIsRefused() throws Exception {
        AccountSuccessInfo info = new AccountSuccessInfo();
        info.setId("device");
        new HttpPostDeviceActive(context, new DeviceActivateHandler(this), info).toActivateForPost(0);
        assertEquals("active fail " + BackendServer.REFUSED, awaitCall());
    }

    @Test
    public void closedPortReportsTheExceptionCode() throws Exception {
        // Port 1 on the loopback has no listener, so the connection fails before any reply. The
        // login path then reports its own error code, 1110, instead of a server code.
        seedLogin("http://127.0.0.1:1");
        new HttpPostLogin(context, new LoginHandler(this), new AccountSuccessInfo()).toLoginForPost(0);
        assertEquals("login fail 0 1110", awaitCall());
    }

    /**
     * Each callback records a tag. The progress callbacks are ignored, and both network-error
     * callbacks record the same "offline" tag.
     */
    public void liveGetSuccess(boolean isNative) { calls.add("live " + isNative); }
    public void liveGetFail(int indexUrl, int errorCode) { calls.add("live fail " + errorCode); }
    public void liveGetShowProgress(int progress, String msg) { }
    public void epgGetSuccess(EpgInfo info) { epgInfo = info; calls.add("epg"); }
    public void epgGetFail(int indexUrl, int errorCode) { calls.add("epg fail " + errorCode); }
    public void iRecGetSuccess() { calls.add("rec"); }
    public void iRecGetFail(int indexUrl, int errorCode) { calls.add("rec fail " + errorCode); }
    public void iRecGetShowProgress(int progress, String msg) { }
    public void iMovieGetSuccess(boolean isNative) { calls.add("movie " + isNative); }
    public void iMovieGetFail(int indexUrl, int errorCode) { calls.add("movie fail " + errorCode); }
    public void iMovieGetShowProgress(int progress, String msg) { }
    public void loginSuccess(int expDay, AccountSuccessInfo info) { calls.add("login ok"); }
    public void loginFail(int indexUrl, int errorCode, AccountSuccessInfo info) { calls.add("login fail " + indexUrl + " " + errorCode); }
    public void loginNetworkError() { calls.add("offline"); }
    public void iDeviceActiveSuccess(int expDay, AccountSuccessInfo info) { calls.add("active ok"); }
    public void iDeviceActiveFail(int indexUrl, int errorCode) { calls.add("active fail " + errorCode); }
    public void networkError() { calls.add("offline"); }
}
