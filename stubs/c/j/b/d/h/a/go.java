// Stand-in for Google Mobile Ads internals: interstitial delegate.
package c.j.b.d.h.a;

import android.os.RemoteException;

public class go {
    public on a;

    public void e3(on callback) throws RemoteException {
        a = callback;
    }
}
