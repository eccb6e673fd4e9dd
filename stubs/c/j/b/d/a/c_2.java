// Stand-in for Google Mobile Ads AdListener.
package c.j.b.d.a;

public abstract class c_2 {
    public void c(l error) {}
}
