// Stand-in for Google Mobile Ads AdError.
package c.j.b.d.a;

public class a_2 {
    public final int a;
    public final String b;

    public a_2(int a, String b) {
        this.a = a;
        this.b = b;
    }
}
