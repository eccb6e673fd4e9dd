/*
 * Extends m so that its a(n) callback closes AppUtils.currentActivity, starts the stored intent
 * from the stored activity and then finishes that activity.
 */
package app.ads.helper;

import android.app.Activity;
import android.content.Intent;

import c.a.a.m;
import c.a.a.n;

public class IntentLauncher extends m {

    public final Intent intent;
    public final Activity activity;

    public IntentLauncher(AdHolder holder, Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void a(n ad) {
        AppUtils.closeActivity();
        activity.startActivity(intent);
        activity.finish();
    }
}
