// Stands in for the animation library's transform model: each part null or a v whose a() makes its animation.
package c.b.a.b0.j;

import android.graphics.PointF;

import c.b.a.z.c.a_2;

public class l {

    public interface v<K, A> {
        a_2<K, A> a();
    }

    public v<PointF, PointF> a;
    public v<PointF, PointF> b;
    public v<c.b.a.f0.d_2, c.b.a.f0.d_2> c;
    public v<Float, Float> d;
    public v<Integer, Integer> e;
    public v<Float, Float> f;
    public v<Float, Float> g;
    public v<Float, Float> h;
    public v<Float, Float> i;
}
