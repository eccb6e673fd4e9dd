// Stand-in for AdColony: configure (refused, no service), request results (never filled).
package c.a.a;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import b.z.t;

public class a_2 {
    public static final ExecutorService a = Executors.newSingleThreadExecutor();
    static final Handler main = new Handler(Looper.getMainLooper());

    /**
     * The call refuses every time and logs a warning, so the AdColony SDK is never started.
     */
    public static boolean g(Activity activity, h options, String appId, String zone) {
        t.N().l().e(0, u2.f.a, "AdColony service unavailable; not configured.", u2.f.b_4);
        return false;
    }

    public static void d(m listener, String zone) {
        main.post(() -> listener.b(zone));
    }

    public static void h(String zone, g_2 listener, f_2 size) {
        main.post(() -> listener.b(zone));
    }
}
