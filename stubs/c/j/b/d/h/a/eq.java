// Stand-in for Google Mobile Ads internals: initialisation done, tell the waiting listeners.
package c.j.b.d.h.a;

import java.util.ArrayList;

import c.j.b.d.a.w.c_2;

public class eq implements Runnable {
    final fq f;

    public eq(fq f) {
        this.f = f;
    }

    @Override
    public void run() {
        ArrayList<c_2> waiting;
        synchronized (f.b) {
            f.d = false;
            f.e = true;
            waiting = new ArrayList<>(f.a);
            f.a.clear();
        }
        for (c_2 l : waiting) l.a(f.c());
    }
}
