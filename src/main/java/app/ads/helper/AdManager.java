/*
 * Creates the interstitial object only when AppUtils.adsEnabled is true at construction, so
 * interstitial stays null when ads are disabled.
 */
package app.ads.helper;

import android.content.Context;

import c.e.t;

public class AdManager {

    public t interstitial;

    public AdManager(Context context) {
        String appKey = "YOUR_APP_KEY";
        b.z.t.G(appKey);
        // The flag is read once here; changing adsEnabled later neither creates nor clears
        // interstitial.
        if (AppUtils.adsEnabled) {
            t interstitial = t.b();
            interstitial.d(c.e.m.a("YOUR_PLACEMENT_ID"));
            this.interstitial = interstitial;
        }

    }

}
