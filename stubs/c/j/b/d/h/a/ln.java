// Stand-in for Google Mobile Ads internals: client holder (f.b the ad-manager client).
package c.j.b.d.h.a;

public class ln {
    public static final ln f = new ln();
    public final jn b = new jn();
}
