// Stand-in for Google Mobile Ads internals: full-screen callback wrapper.
package c.j.b.d.h.a;

import c.j.b.d.a.k;

public class on {
    public final k a;

    public on(k a) {
        this.a = a;
    }
}
