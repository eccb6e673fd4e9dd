// Stand-in for AdColony log levels (a level, b_4 print).
package c.a.a;

public class u2 {
    public static final u2 f = new u2(0, true);
    public final int a;
    public final boolean b_4;

    u2(int a, boolean b_4) {
        this.a = a;
        this.b_4 = b_4;
    }
}
