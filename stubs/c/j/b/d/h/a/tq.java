// Stand-in for Google Mobile Ads internals: request configuration parcel.
package c.j.b.d.h.a;

import c.j.b.d.a.o;

public class tq {
    public final o a;

    public tq(o a) {
        this.a = a;
    }
}
