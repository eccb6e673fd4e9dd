// Stand-in for the shrinker's merged statics: library helpers (checkNotNull, AppBrain init,
// AdColony state, JSON put) and the app's own helpers (service check, list spacing, AdColony banner).
package b.z;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.helper.LayoutHolder;
import app.ads.helper.SpacingItemDecoration;
import c.a.a.f_2;
import c.a.a.k0;

public class t {
    public static boolean c_4;
    static k0 controller;

    public static <T> T R(T o, String message) {
        if (o == null) throw new NullPointerException(message);
        return o;
    }

    /**
     * The key is ignored and no AppBrain start-up happens here.
     */
    public static void G(String appKey) {}

    public static synchronized k0 N() {
        if (controller == null) controller = new k0();
        return controller;
    }

    public static boolean L(JSONObject json, String key, boolean value) {
        try {
            json.put(key, value);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    public static boolean x0(Class<?> serviceClass, Context ctx) {
        ActivityManager manager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(info.service.getClassName())) return true;
        }
        return false;
    }

    public static SpacingItemDecoration V(Context ctx) {
        return new SpacingItemDecoration(ctx, LinearLayout.VERTICAL, ctx);
    }

    public static void A0(Activity activity, RelativeLayout container, boolean large) {
        // The zone is a fixed string, and the listener is only ever told that this zone was not
        // filled.
        c.a.a.a_2.h("ADCOLONY_BANNER_ZONE_ID", new LayoutHolder(container), large ? f_2.b : f_2.a);
    }
}
