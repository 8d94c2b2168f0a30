/*
 * Checks RenewalService keepalive failover. The login info lists two account servers: the first
 * cannot be reached and the second refuses. Running one keepalive round should log one failure for
 * each index, with error 1110 and then 400, and should leave the stored token unchanged. The
 * failures are read back from ShadowLog under the service's log tag.
 */
package com.zaltatro.efile.activity.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.Gson;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.testing.Ends;
import com.zaltatro.efile.testing.LoggedIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

/** The keepalive of RenewalService against the stand-in back end, which refuses it. */
@RunWith(RobolectricTestRunner.class)
public class RenewalServiceTest {
    @Rule
    public final Ends ends = new Ends();
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Collects the messages logged under the tag RenewalService:wqm that begin with the failure
     * prefix, in the order they were logged.
     */
    private List<String> failures() {
        return ShadowLog.getLogsForTag("RenewalService:wqm").stream().map(l -> l.msg)
                .filter(m -> m.startsWith("保活失败")).collect(Collectors.toList());
    }

    @Test
    public void aRefusedKeepaliveKeepsTheTokenAndAnUnreachableServerFailsOverToTheNext() throws Exception {
        // The login info is replaced after seeding, so url_account holds exactly these two entries
        // in this order.
        LoggedIn.seed(app);
        // first account server unreachable (1110), the second is the stand-in, which refuses (400)
        SeparateS1Product.setLoginSuccessInfo(new Gson().fromJson("{\"token\":\"" + LoggedIn.TOKEN
                + "\",\"url_account\":[\"http://127.0.0.1:9\",\"" + LoggedIn.BASE + "\"]}", AccountSuccessInfo.class));
        // Both onCreate and onStartCommand run before the keepalive is triggered by hand below.
        RenewalService service = ends.service(Robolectric.buildService(RenewalService.class)).create().startCommand(0, 1).get();
        RenewalService.startKeepAliveAt(service, 0); // what the timer runs every duration_aut seconds
        // Exactly two failures are expected, one per server. Waiting for the size to be 2 makes
        // both assertions below safe to index.
        LoggedIn.waitFor(() -> failures().size() == 2);
        assertEquals("保活失败,index=0;error=1110", failures().get(0));
        assertEquals("保活失败,index=1;error=400", failures().get(1));
        // Even though every server failed, the token from the seed is still the one
        // SeparateS1Product returns.
        assertEquals(LoggedIn.TOKEN, SeparateS1Product.getToken());
        // The timer is stopped before onDestroy so it cannot start another keepalive round after
        // the test ends.
        service.stopTimer();
        service.onDestroy();
    }
}
