// Stand-in for Google Mobile Ads internals: request builder (d: test device ids).
package c.j.b.d.h.a;

import java.util.ArrayList;
import java.util.List;

public class yp {
    public final List<String> d = new ArrayList<>();
}
