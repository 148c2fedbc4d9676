package com.hengtian.common.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the application context and the list of live activities, so the app can close its
 * screens together.
 */
public class BaseApplication extends Application {
    private static BaseApplication sInstance;
    private static final List<Activity> sActivities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                sActivities.add(activity);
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

            @Override
            public void onActivityDestroyed(Activity activity) {
                sActivities.remove(activity);
            }
        });
    }

    public static Context getContext() {
        return sInstance;
    }

    /**
     * Finishes every live activity. The process keeps running: callers open the login screen
     * right after.
     */
    public static void exit() {
        for (Activity activity : new ArrayList<>(sActivities)) {
            activity.finish();
        }
    }

    /** Finishes every live activity that is not of the given class. */
    public static void finishOtherActivity(Class<?> keep) {
        for (Activity activity : new ArrayList<>(sActivities)) {
            if (activity.getClass() != keep) {
                activity.finish();
            }
        }
    }
}
