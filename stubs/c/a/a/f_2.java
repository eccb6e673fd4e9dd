// Stand-in for AdColony banner size.
package c.a.a;

public class f_2 {
    public static final f_2 a = new f_2(320, 50), b = new f_2(300, 250);
    public final int w, h;

    f_2(int w, int h) {
        this.w = w;
        this.h = h;
    }
}
