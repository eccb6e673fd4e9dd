// Stand-in for Google Play services Preconditions.
package c.j.b.b.j.s.i;

public class m {
    public static <T> T k(T o, Object message) {
        if (o == null) throw new NullPointerException(String.valueOf(message));
        return o;
    }
}
