package com.zaltatro.efile.testing;

import android.app.Activity;
import android.app.Service;
import android.os.Looper;

import org.junit.rules.ExternalResource;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test-only rule: ends what a test started, as the app ends it. The screens and services the test hands to it are held
 * until the test is done; then it waits for the loads running the app's code on other threads, destroys the screens and
 * services, newest first, waits for what they stopped and runs what all of it posted to the main looper, so that nothing
 * of one test reaches the next.
 */
public final class Ends extends ExternalResource {
    private static final String PLAYER = "tv.danmaku.";
    private static final String[] APP = {"com.zaltatro.", PLAYER, "dongle.", "detector."};
    private final Deque<Runnable> ends = new ArrayDeque<>();
    private Set<Thread> before;

    @Override
    protected void before() {
        before = new HashSet<>(Thread.getAllStackTraces().keySet());
    }

    /** Holds the screen; closed (paused, stopped and destroyed as far as it is not yet) after the test. */
    public <T extends Activity> ActivityController<T> screen(ActivityController<T> screen) {
        ends.push(screen::close);
        return screen;
    }

    /** Holds the service; destroyed after the test. */
    public <T extends Service> ServiceController<T> service(ServiceController<T> service) {
        ends.push(service::destroy);
        return service;
    }

    @Override
    protected void after() {
        try {
            LoggedIn.waitFor(() -> loads(false).isEmpty()); // the test's requests come back while their screens still show
            shadowOf(Looper.getMainLooper()).idle();
            while (!ends.isEmpty()) {
                ends.pop().run();
            }
            LoggedIn.waitFor(() -> loads(true).isEmpty()); // and what the screens and services stop as they end, the players among them
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        List<String> left = loads(true);
        if (!left.isEmpty()) {
            throw new AssertionError("loads still running after the test: " + left);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Other threads running the app's code (with players, the player's too): the thread's name and the app's frame nearest
     * the top. A thread the test started (not a daemon, as those the app starts) that shows no frame yet is just starting,
     * and counts too.
     */
    private List<String> loads(boolean players) {
        List<String> out = new ArrayList<>();
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            if (thread.getKey() == Thread.currentThread()) {
                continue;
            }
            if (thread.getValue().length == 0 && !thread.getKey().isDaemon() && !before.contains(thread.getKey())) {
                out.add(thread.getKey().getName() + " starting");
            }
            for (StackTraceElement frame : thread.getValue()) {
                if (isApp(frame.getClassName()) && (players || !frame.getClassName().startsWith(PLAYER))) {
                    out.add(thread.getKey().getName() + " at " + frame);
                    break;
                }
            }
        }
        return out;
    }

    private static boolean isApp(String name) {
        for (String prefix : APP) {
            if (name.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }
}
