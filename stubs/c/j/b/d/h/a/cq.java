// Stand-in for Google Mobile Ads internals: reports the status to one listener.
package c.j.b.d.h.a;

import c.j.b.d.a.w.c_2;

public class cq implements Runnable {
    final fq f;
    final c_2 l;

    public cq(fq f, c_2 l) {
        this.f = f;
        this.l = l;
    }

    @Override
    public void run() {
        l.a(f.c());
    }
}
