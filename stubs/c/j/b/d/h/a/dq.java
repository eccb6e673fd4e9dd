// Stand-in for Google Mobile Ads internals: status holder when initialisation is unavailable.
package c.j.b.d.h.a;

public class dq {
    public final fq a;

    public dq(fq a) {
        this.a = a;
    }
}
