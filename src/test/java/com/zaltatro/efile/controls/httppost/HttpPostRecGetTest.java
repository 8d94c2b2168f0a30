/*
 * Checks that HttpPostRecGet downloads the live recommendations, stores them in SeparateS1Product
 * and writes them to a cache file named 4 in the app files directory. The test waits on any ending
 * callback, whether success, failure or network error, and then checks the data and the file. A
 * failed request therefore shows up in these checks rather than as a timeout.
 */
package com.zaltatro.efile.controls.httppost;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.handler.RecGetHandler;
import com.zaltatro.efile.controls.interfaces.IRecGet;
import com.zaltatro.efile.testing.Ends;
import com.zaltatro.efile.testing.LoggedIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class HttpPostRecGetTest {
    @Rule
    public final Ends ends = new Ends();

    @Test
    public void downloadsTheLiveRecommendationsIntoTheirCacheFile() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        LoggedIn.seedWithLive(context);
        // A one-element array lets the anonymous listener set a flag that the waitFor lambda can
        // read.
        boolean[] done = {false};
        // Every callback except progress sets done, so the wait ends on any outcome.
        new HttpPostRecGet(context, new RecGetHandler(new IRecGet() {
            @Override public void iRecGetSuccess() { done[0] = true; }
            @Override public void iRecGetFail(int indexUrl, int code) { done[0] = true; }
            @Override public void iRecGetShowProgress(int progress, String text) { }
            @Override public void networkError() { done[0] = true; }
        }), 4).toVodGetForPost(0);
        LoggedIn.waitFor(() -> done[0]);
        assertNotNull(SeparateS1Product.getmJsonLiveRecData());
        // A length above zero shows the downloaded bytes reached the file, not only the object
        // held in memory.
        assertTrue(new File(context.getFilesDir(), "4").length() > 0);
    }
}
