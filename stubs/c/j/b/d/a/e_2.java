// Stand-in for Google Mobile Ads AdRequest and its builder a_2.
package c.j.b.d.a;

public class e_2 {
    public e_2(a_2 builder) {}

    public static class a_2 {}
}
