// Stand-in for Google Mobile Ads internals: AdListener wrapper.
package c.j.b.d.h.a;

import c.j.b.d.a.c_2;
import c.j.b.d.a.l;

public class gm {
    final c_2 listener;

    public gm(c_2 listener) {
        this.listener = listener;
    }

    public void a(l error) {
        listener.c(error);
    }
}
