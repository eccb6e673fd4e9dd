// Stand-in for a string-concatenation helper.
package c.d.b.a;

public class a_2 {
    public static StringBuilder t(String a, String b) {
        return new StringBuilder(a).append(b);
    }
}
