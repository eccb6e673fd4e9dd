// Stands in for the animation library's keyframe (a static one: a single value).
package c.b.a.f0;

public class a_2<T> {

    public final T b;

    public a_2(T value) {
        b = value;
    }
}
