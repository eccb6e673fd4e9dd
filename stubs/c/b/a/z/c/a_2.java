// Stands in for the animation library's keyframe animation: value of its static keyframe, or of the value callback once set.
package c.b.a.z.c;

import java.util.ArrayList;
import java.util.List;

public class a_2<K, A> {

    public interface b_2 {
        void a();
    }

    public final List<b_2> a = new ArrayList<>();
    public final List<? extends c.b.a.f0.a_2<K>> b;
    public c.b.a.f0.c_2<A> c;

    public a_2(List<? extends c.b.a.f0.a_2<K>> keyframes) {
        b = keyframes;
    }

    public A e() {
        return c != null ? c.a() : g();
    }

    @SuppressWarnings("unchecked")
    protected A g() {
        return (A) b.get(0).b;
    }

    public void j(c.b.a.f0.c_2<A> callback) {
        c = callback;
        for (b_2 listener : a) {
            listener.a();
        }
    }
}
