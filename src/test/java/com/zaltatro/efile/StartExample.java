package com.zaltatro.efile;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

import standin.BackendServer;

/**
 * The start (README): the stand-in back end, then the manifest's launcher under Robolectric as on a fresh box. It prints
 * what the screen shows, types a code and presses Login as a user would, prints the account server's refusal and saves
 * target/start-screen.png. Run with: mvn -B test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class StartExample {
    @Rule
    public final Ends ends = new Ends();

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        BackendServer.start(BackendServer.DEFAULT_PORT);
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        ActivityController<? extends Activity> controller = ends.screen(Robolectric.buildActivity(launcher, launch)).setup();
        Activity screen = controller.get();
        System.out.println("== " + launcher.getSimpleName() + " shows: " + Screen.texts(screen));

        ((EditText) screen.findViewById(R.id.active_code_eidt)).setText("DEMO-CODE");
        launcher.getMethod("btn_onclick_login", android.view.View.class).invoke(screen, (Object) null);
        String refused = app.getString(R.string.dialog_title_error_login);
        LoggedIn.waitFor(() -> Screen.texts(screen).contains(refused));
        System.out.println("== after Login it shows: " + Screen.texts(screen));
        System.out.println("== screenshot: " + Screen.screenshot(screen, "start-screen.png").getAbsolutePath());
    }
}
