// Stand-in for Google Mobile Ads internals: native-ad listener wrapper.
package c.j.b.d.h.a;

import c.j.b.d.a.a0.b_2;

public class j50 {
    public final b_2.c_2 a;

    public j50(b_2.c_2 a) {
        this.a = a;
    }
}
