/*
 * Handles the result of an a_2 load. On success, b() stores the ad in InterstitialHolder, attaches
 * a LaunchCallback through the mz delegate and shows the ad on the activity. On failure, a()
 * clears the holder and goes straight to the intent.
 */
package app.ads.helper;

import android.app.Activity;
import android.content.Intent;
import android.os.RemoteException;

import c.j.b.d.a.l;
import c.j.b.d.a.y.a_2;
import c.j.b.d.a.y.b_2;
import c.j.b.d.h.a.go;
import c.j.b.d.h.a.mz;
import c.j.b.d.h.a.o90;
import c.j.b.d.h.a.on;

public class InterstitialLauncher extends b_2 {

    public final Activity activity;
    public final Intent intent;

    public InterstitialLauncher(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void b(Object loaded) {
        // The cast throws ClassCastException unless loaded is an a_2; the ad is stored in the
        // shared holder before it is shown.
        a_2 loadedAd = InterstitialHolder.ad = (a_2) loaded;

        LaunchCallback callback = new LaunchCallback(this);
        // Register the full-screen content callback on the loaded ad
        mz adImpl = (mz) loadedAd;
        try {
            go delegate = adImpl.c_4;
            // With a null delegate no callback is attached, but the ad is still shown below.
            if (delegate != null) {
                delegate.e3(new on(callback));
            }
        } catch (RemoteException e) {
            o90.f4("#007 Could not call remote method.", e);
        }

        // Reads the static field again rather than using loadedAd, so a value cleared in between
        // is respected.
        final a_2 ad = InterstitialHolder.ad;
        if (ad != null) {
            ad.b(activity);
        }
    }

    @Override
    public void a(l error) {
        InterstitialHolder.ad = null;
        activity.startActivity(intent);
        activity.finish();
    }

}
