// Stand-in for AppBrain show options.
package c.e.x;

public class o2 {
    public static o2 a() {
        return new o2();
    }
}
