// Stand-in for Google Mobile Ads internals: adapter registry set up at start.
package c.j.b.d.h.a;

import android.content.Context;

public class a20 {
    public static a20 b;

    public void a(Context ctx, String unit) {}
}
