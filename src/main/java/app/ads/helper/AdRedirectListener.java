/*
 * Reacts to ad callbacks on behalf of one activity and one pending intent. e() shows
 * adManager.interstitial on the stored activity. b() and c() both close AppUtils.currentActivity,
 * start the stored intent and finish the stored activity. a() and d() do nothing beyond logging.
 */
package app.ads.helper;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import c.e.u;
import c.e.x.o2;

public class AdRedirectListener implements u {

    public final Intent intent;
    public final Activity activity;
    public final AdManager adManager;

    public AdRedirectListener(AdManager adManager, Activity activity, Intent intent) {
        this.adManager = adManager;
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void a() {

    }

    @Override
    public void b(boolean flag) {
        // The dismissal path ends exactly like the failure path below, so the user reaches the
        // intent whether or not the ad was seen.
        Log.e("onDismissed", "onDismissed");
        AppUtils.closeActivity();
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void c(u.a_2 error) {
        Log.e("onAdFailedToLoad", "onAdFailedToLoad");
        // A load failure skips the ad and continues straight to the stored intent.
        AppUtils.closeActivity();
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void d() {
        Log.e("onPresented", "onPresented");
    }

    @Override
    public void e() {
        Log.e("onAdLoaded", "onAdLoaded");
        // Shows as soon as it loads; adManager.interstitial must be set, which AdManager does only
        // when ads are enabled.
        adManager.interstitial.a(activity, o2.a());
    }
}
