// Stands in for the animation library's value callback: a() gives the value that replaces the animated one.
package c.b.a.f0;

public class c_2<T> {

    public T b;

    public c_2(T value) {
        b = value;
    }

    public T a() {
        return b;
    }
}
