// Stand-in for Play services' LifecycleCallback: b(activity) finds or makes the activity's callback
// holder, which hears the activity stop.
package com.google.android.gms.common.api.internal;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import c.j.b.d.e.m.j.e_2;
import c.j.b.d.e.m.j.f_2;

import java.util.Map;
import java.util.WeakHashMap;

public class LifecycleCallback {
    private static final Map<Activity, f_2> FRAGMENTS = new WeakHashMap<>();

    /**
     * Keeps holders in a weak map and hears the stop through Activity lifecycle callbacks, whereas
     * Play services attaches a hidden fragment to the activity.
     */
    public static synchronized f_2 b(e_2 lifecycleActivity) {
        Activity activity = lifecycleActivity.a;
        f_2 fragment = FRAGMENTS.get(activity);
        if (fragment == null) {
            f_2 created = new f_2();
            fragment = created;
            FRAGMENTS.put(activity, created);
            activity.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                public void onActivityStopped(Activity a) {
                    created.b();
                }

                public void onActivityCreated(Activity a, Bundle state) {
                }

                public void onActivityStarted(Activity a) {
                }

                public void onActivityResumed(Activity a) {
                }

                public void onActivityPaused(Activity a) {
                }

                public void onActivitySaveInstanceState(Activity a, Bundle state) {
                }

                public void onActivityDestroyed(Activity a) {
                }
            });
        }
        return fragment;
    }

    public void d() {
    }
}
