// Stand-in for Google Mobile Ads FullScreenContentCallback.
package c.j.b.d.a;

public abstract class k {
    public void a() {}

    public void b(a_2 error) {}
}
