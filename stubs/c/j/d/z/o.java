// Stand-in for Firebase Remote Config settings (shrunk name c.j.d.z.o): b = minimum fetch interval (s).
package c.j.d.z;

import c.j.d.z.q.l;

public class o {
    public final long b;

    public o(b_2 builder, Object unused) {
        b = builder.b;
    }

    public static class b_2 {
        public long b = l.j;
    }
}
