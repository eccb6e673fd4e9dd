// Stand-in for AppBrain interstitial builder: preload always fails.
package c.e;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.e.x.o2;

public class t {
    m id;
    u listener;

    public static t b() {
        return new t();
    }

    public void d(m id) {
        this.id = id;
    }

    public void e(u listener) {
        this.listener = listener;
    }

    public void c(Context ctx) {
        final u l = listener;
        if (l != null) new Handler(Looper.getMainLooper()).post(() -> l.c(u.a_2.NO_FILL));
    }

    public boolean a(Activity activity, o2 options) {
        // Never shows an ad and ignores both arguments, while AppBrain's show can succeed.
        return false;
    }
}
