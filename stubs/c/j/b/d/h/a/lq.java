// Stand-in for Google Mobile Ads internals: the ad loader; every load ends unfilled.
package c.j.b.d.h.a;

import android.os.RemoteException;

import c.j.b.d.a.l;

public class lq {
    final mq m;

    public lq(mq m) {
        this.m = m;
    }

    public void f0(zp request) throws RemoteException {
        final gm g = m.a;
        if (g != null) ac0.b.post(() -> g.a(new l(3, "No fill.")));
    }
}
