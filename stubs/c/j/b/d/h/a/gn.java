// Stand-in for Google Mobile Ads internals: creates the native ad-loader builder.
package c.j.b.d.h.a;

import android.content.Context;

public class gn {
    public gn(jn client, Context ctx, String unitId, f20 creator) {}

    public co d(Context ctx, boolean remote) {
        return new co();
    }
}
