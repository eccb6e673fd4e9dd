// Stands in for the animation library's split position animation: x and y from two float animations, each
// replaceable by its own value callback (m for x, n for y).
package c.b.a.z.c;

import android.graphics.PointF;

import java.util.Collections;

public class m extends a_2<PointF, PointF> {

    public final c_2 k;
    public final c_2 l;
    public c.b.a.f0.c_2<Float> m;
    public c.b.a.f0.c_2<Float> n;

    public m(c_2 x, c_2 y) {
        super(Collections.emptyList());
        k = x;
        l = y;
    }

    @Override
    protected PointF g() {
        return new PointF(m != null ? m.a() : k.k(), n != null ? n.a() : l.k());
    }
}
