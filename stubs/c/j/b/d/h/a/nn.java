// Stand-in for Google Mobile Ads internals: client singleton d with flag reader c.
package c.j.b.d.h.a;

public class nn {
    public static final nn d = new nn();
    public final F c = new F();

    public static class F {
        public Boolean a(rr flag) {
            return flag.v;
        }
    }
}
