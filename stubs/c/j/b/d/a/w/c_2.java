// Stand-in for Google Mobile Ads OnInitializationCompleteListener.
package c.j.b.d.a.w;

public interface c_2 {
    void a(b_2 status);
}
