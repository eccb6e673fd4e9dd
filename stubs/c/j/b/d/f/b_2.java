// Stand-in for Google Play services ObjectWrapper.
package c.j.b.d.f;

public class b_2 {
    public final Object a;

    public b_2(Object a) {
        this.a = a;
    }
}
