// Stand-in for Google Mobile Ads AdSize.
package c.j.b.d.a;

public class f_2 {
    public static final f_2 j = new f_2(320, 50);
    public static final f_2 m = new f_2(300, 250);
    public final int a, b;

    public f_2(int a, int b) {
        this.a = a;
        this.b = b;
    }
}
