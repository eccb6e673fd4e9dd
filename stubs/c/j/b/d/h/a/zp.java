// Stand-in for Google Mobile Ads internals: built request.
package c.j.b.d.h.a;

import java.util.List;

public class zp {
    public final List<String> a;

    public zp(yp builder) {
        a = builder.d;
    }
}
