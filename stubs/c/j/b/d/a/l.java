// Stand-in for Google Mobile Ads LoadAdError.
package c.j.b.d.a;

public class l extends a_2 {
    public l(int code, String message) {
        super(code, message);
    }
}
