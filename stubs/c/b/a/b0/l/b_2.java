// Stands in for the animation library's layer: keeps the animations added to it.
package c.b.a.b0.l;

import java.util.ArrayList;
import java.util.List;

import c.b.a.z.c.a_2;

public class b_2 {

    public final List<a_2<?, ?>> u = new ArrayList<>();

    public void d(a_2<?, ?> animation) {
        if (animation != null) {
            u.add(animation);
        }
    }
}
