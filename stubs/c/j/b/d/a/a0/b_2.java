// Stand-in for Google Mobile Ads NativeAd and its c_2 OnNativeAdLoadedListener.
package c.j.b.d.a.a0;

public class b_2 {
    public interface c_2 {}
}
