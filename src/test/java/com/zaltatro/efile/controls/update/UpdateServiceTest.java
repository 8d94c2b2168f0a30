/*
 * Walks the update flow against the local back end. The check service compares the installed
 * version code with the server's and opens UpdateActivity. Its update button starts UpdateService,
 * which downloads the file, checks its MD5 and then either opens the package installer or reports
 * an error. Progress and errors reach the test through EventBus as UpdateInfo events, collected by
 * onProgress while the test is registered. LoggedIn.waitFor is used to wait for each asynchronous
 * step.
 */
package com.zaltatro.efile.controls.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.zaltatro.efile.R;
import com.zaltatro.efile.testing.Ends;
import com.zaltatro.efile.testing.LoggedIn;
import com.zaltatro.efile.utils.MySharedPreferences;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The update check, the update screen and the download with its MD5 check, against the stand-in back end. */
@RunWith(RobolectricTestRunner.class)
public class UpdateServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Filled from EventBus posts while the test thread reads it, hence the synchronized list.
     */
    private final List<String> reports = Collections.synchronizedList(new ArrayList<>());
    @Rule
    public final Ends ends = new Ends();

    @Subscribe
    public void onProgress(UpdateInfo info) {
        // Records the text each UpdateInfo event carries, whether progress or an error message.
        reports.add(info.getUpdateSizePer());
    }

    @Test
    public void aNewerVersionOpensTheUpdateScreenAndTheDownloadIsCheckedAndInstalled() throws Exception {
        LoggedIn.seed(app);
        // Version code 0 is below the server's "1", so the check finds an update.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 0; // older than the stand-in's "1"
        ends.service(Robolectric.buildService(UpdateCheckService.class)).create().startCommand(0, 1);
        // The check runs asynchronously; wait until it has started an activity.
        LoggedIn.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(UpdateActivity.class.getName(), opened.getComponent().getClassName());

        ActivityController<UpdateActivity> screen = ends.screen(Robolectric.buildActivity(UpdateActivity.class, opened)).setup();
        screen.get().findViewById(R.id.update_button_true).performClick();
        // Pressing update stores the offered version under runUpdateVersion and starts
        // UpdateService with the intent taken below.
        assertEquals("1", MySharedPreferences.getString(app, "runUpdateVersion", ""));
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(UpdateService.class.getName(), service.getComponent().getClassName());

        ends.service(Robolectric.buildService(UpdateService.class, service)).create().startCommand(0, 1);
        LoggedIn.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        // A verified download is opened with ACTION_VIEW as an Android package archive.
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void aDownloadWithTheWrongMd5IsReportedAndNotInstalledAndUpdateCanBePressedAgain() throws Exception {
        LoggedIn.seedWithUpdate(app);
        // The seeded UpdateInfo is read back from HttpPostUpdateCheck so that its MD5 can be
        // replaced.
        UpdateInfo info = HttpPostUpdateCheck.getUpdateInfo();
        // A Gson round trip in which every occurrence of the real MD5 is replaced by a different
        // 32-character hex string, so the download's checksum cannot match.
        HttpPostUpdateCheck.setUpdateInfo(new com.google.gson.Gson().fromJson(
                new com.google.gson.Gson().toJson(info).replace(info.getMd5(), "0123456789abcdef0123456789abcdef"), UpdateInfo.class));
        ActivityController<UpdateActivity> screen = ends.screen(Robolectric.buildActivity(UpdateActivity.class)).setup();
        View update = screen.get().findViewById(R.id.update_button_true);
        update.performClick();
        // The button is disabled while the download runs, so it cannot be pressed twice.
        assertFalse(update.isEnabled());
        // Registered only around the service run, so reports collects only that run's events.
        EventBus.getDefault().register(this);
        try {
            ends.service(Robolectric.buildService(UpdateService.class, shadowOf(app).getNextStartedService())).create().startCommand(0, 1);
            String error = app.getString(R.string.update_errormd5);
            // The expected report is the update_errormd5 text from resources.
            LoggedIn.waitFor(() -> reports.contains(error));
            assertTrue(reports.toString(), reports.contains(error));
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // No install activity is started after a failed check.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        assertTrue(update.isEnabled()); // the user can try again
    }
}
