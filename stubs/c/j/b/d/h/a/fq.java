// Stand-in for Google Mobile Ads internals: the MobileAds initialisation singleton.
package c.j.b.d.h.a;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import c.j.b.d.a.o;
import c.j.b.d.a.w.b_2;
import c.j.b.d.a.w.c_2;

public class fq {
    private static fq i;
    public final List<c_2> a = new ArrayList<>();
    public final Object b = new Object();
    public S c_4;
    public boolean d, e;
    public final o f = new o();
    public dq g;

    public static synchronized fq a() {
        if (i == null) i = new fq();
        return i;
    }

    public String b() {
        // Fixed string, while the SDK reports its own build's version.
        return "20.1.0";
    }

    public b_2 c() {
        return new b_2();
    }

    public void d(Context ctx) {
        if (c_4 == null) c_4 = new S();
    }

    // The settings manager: initialising reports completion on the main thread.
    public static class S {
        eq l;

        public void m3(eq l) throws RemoteException {
            this.l = l;
        }

        public void R2(f20 creator) throws RemoteException {}

        /**
         * Completion is posted at once, with no adapter or network setup behind it.
         */
        public void a() throws RemoteException {
            if (l != null) ac0.b.post(l);
        }

        public void O2(String unit, c.j.b.d.f.b_2 wrapper) throws RemoteException {}

        public void P0(tq config) throws RemoteException {}
    }
}
