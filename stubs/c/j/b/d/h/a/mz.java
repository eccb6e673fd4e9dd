// Stand-in for Google Mobile Ads internals: interstitial implementation (c_4 its delegate).
package c.j.b.d.h.a;

import android.app.Activity;

import c.j.b.d.a.y.a_2;

public class mz extends a_2 {
    public go c_4;

    @Override
    public void b(Activity activity) {}
}
