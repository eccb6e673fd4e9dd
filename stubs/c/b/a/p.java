// Stands in for the animation library's property keys, compared by identity.
package c.b.a;

import android.graphics.PointF;

public interface p {
    Integer c = 1000;
    PointF e = new PointF();
    PointF f = new PointF();
    Float g = 1f;
    Float h = 2f;
    c.b.a.f0.d_2 m = new c.b.a.f0.d_2();
    Float n = 3f;
    Float o = 4f;
    Float p = 5f;
    Float A = 6f;
    Float B = 7f;
}
