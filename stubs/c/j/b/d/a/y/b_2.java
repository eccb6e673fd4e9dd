// Stand-in for Google Mobile Ads InterstitialAdLoadCallback.
package c.j.b.d.a.y;

import c.j.b.d.a.l;

public abstract class b_2 {
    public void b(Object ad) {}

    public void a(l error) {}
}
