// Stand-in for Google Mobile Ads internals: native ad-loader builder.
package c.j.b.d.h.a;

import android.os.RemoteException;

public class co {
    gm listener;

    public void O3(j50 nativeListener) throws RemoteException {}

    public void Q1(gm listener) throws RemoteException {
        this.listener = listener;
    }

    public lq a() throws RemoteException {
        mq m = new mq();
        m.a = listener;
        return new lq(m);
    }
}
