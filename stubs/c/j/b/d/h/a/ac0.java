// Stand-in for Google Mobile Ads internals: the main-thread handler.
package c.j.b.d.h.a;

import android.os.Handler;
import android.os.Looper;

public class ac0 {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
