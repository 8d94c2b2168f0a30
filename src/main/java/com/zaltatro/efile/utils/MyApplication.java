package com.zaltatro.efile.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.blankj.utilcode.util.Utils;
import com.zaltatro.efile.activity.services.MovieDownloadService;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: gives the app context to static code, keeps the open activities so they can be
 * finished together, and holds the first-open flag and the movie download binder.
 */
public class MyApplication extends Application {
    private static Context context;
    private static final List<Activity> activities = new ArrayList<>();
    /** True until the first catalogue load after start or login; the cached lists are read then (Contant.isGetNative). */
    private static boolean firstOpen = true;
    public static MovieDownloadService.DownloadBinder downloadBinder;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        Utils.init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    public static Context context() {
        return context;
    }

    /** Finishes every open activity. */
    public static void finishActivitys() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public static void setFirstOpen(boolean isFirstOpen) {
        firstOpen = isFirstOpen;
    }

    static boolean isFirstOpen() {
        return firstOpen;
    }
}
