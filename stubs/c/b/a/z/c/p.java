// Stands in for the animation library's value-callback animation: its value is the callback's, value the start value.
package c.b.a.z.c;

import java.util.Collections;

public class p<K, A> extends a_2<K, A> {

    private final A l;

    public p(c.b.a.f0.c_2<A> callback, A value) {
        super(Collections.emptyList());
        l = value;
        j(callback);
    }

    @Override
    protected A g() {
        return l;
    }
}
