// Stand-in for Google Mobile Ads internals: turns a request into what the loader takes.
package c.j.b.d.h.a;

import android.content.Context;

public class nm {
    public static final nm a = new nm();

    public zp a(Context ctx, zp request) {
        return request;
    }
}
