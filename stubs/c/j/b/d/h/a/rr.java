// Stand-in for Google Mobile Ads internals: feature flags (c3: initialisation available).
package c.j.b.d.h.a;

import android.content.Context;

public class rr {
    public static final rr c3 = new rr(true);
    final Boolean v;

    rr(Boolean v) {
        this.v = v;
    }

    public static void a(Context ctx) {}
}
