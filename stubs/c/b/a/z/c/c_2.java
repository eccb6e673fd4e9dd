// Stands in for the animation library's float keyframe animation.
package c.b.a.z.c;

import java.util.List;

public class c_2 extends a_2<Float, Float> {

    public c_2(List<c.b.a.f0.a_2<Float>> keyframes) {
        super(keyframes);
    }

    public float k() {
        return e();
    }
}
