// Stand-in for Google Mobile Ads AdLoader.
package c.j.b.d.a;

import android.content.Context;

import c.j.b.d.h.a.lq;
import c.j.b.d.h.a.nm;

/**
 * Holds its parts only and has no load method.
 */
public class d_2 {
    public final nm a;
    public final Context b;
    public final lq c_4;

    public d_2(Context b, lq c_4, nm a) {
        this.a = a;
        this.b = b;
        this.c_4 = c_4;
    }
}
