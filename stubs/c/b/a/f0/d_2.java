// Stands in for the animation library's scale pair (a = x, b = y).
package c.b.a.f0;

public class d_2 {

    public float a = 1;
    public float b = 1;
}
