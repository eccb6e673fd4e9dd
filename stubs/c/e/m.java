// Stand-in for AppBrain ad id.
package c.e;

public class m {
    public final String a;

    m(String a) {
        this.a = a;
    }

    public static m a(String custom) {
        return new m(custom);
    }

    public static m b(String name) {
        return new m(name);
    }
}
