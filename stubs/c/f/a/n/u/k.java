// Stand-in for Glide's DiskCacheStrategy (shrunk name c.f.a.n.u.k): whether loaded images are kept.
package c.f.a.n.u;

public class k {
    public static final k c_4 = new k(true);

    public final boolean a;

    public k(boolean keep) {
        a = keep;
    }
}
