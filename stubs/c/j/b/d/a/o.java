// Stand-in for Google Mobile Ads RequestConfiguration (-1: tag not set).
package c.j.b.d.a;

public class o {
    public int a = -1, b = -1;
}
