/*
 * Checks the matrices that o builds from an l whose fields are lambdas returning single-value a_2
 * or c_2 objects, so each result is fixed. maps() pushes one point through a matrix and compares
 * both coordinates within 0.001, so the expected points define the required behaviour.
 */
package c.b.a.z.c;

import static org.junit.Assert.*;

import android.graphics.Matrix;
import android.graphics.PointF;
import c.b.a.b0.j.l;
import c.b.a.f0.c_2;
import c.b.a.f0.d_2;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OTest {

    static <T> a_2<T, T> anim(T v) {
        return new a_2<>(List.of(new c.b.a.f0.a_2<>(v)));
    }

    static c.b.a.z.c.c_2 num(float v) {
        return new c.b.a.z.c.c_2(List.of(new c.b.a.f0.a_2<>(v)));
    }

    /**
     * Fills a to d with (5,5), (100,50), the (2,3) pair held in a d_2, and 90.
     */
    static l full() {
        d_2 s = new d_2();
        s.a = 2;
        s.b = 3;
        l t = new l();
        t.a = () -> anim(new PointF(5, 5));
        t.b = () -> anim(new PointF(100, 50));
        t.c = () -> anim(s);
        t.d = () -> num(90);
        return t;
    }

    static void maps(Matrix m, float x, float y, float wx, float wy) {
        float[] p = {x, y};
        m.mapPoints(p);
        assertEquals(wx, p[0], 1e-3);
        assertEquals(wy, p[1], 1e-3);
    }

    @Test
    public void fullTransformMovesAnchorScalesRotatesAndPlaces() {
        o o = new o(full());
        // The expected points match this sequence: move (5,5) to the origin, scale by (2,3), turn
        // 90 degrees, then add (100,50). (6,5) gives offset (1,0), then (2,0), then (0,2), landing
        // on (100,52). (5,6) gives (0,1), then (0,3), then (-3,0), landing on (97,50).
        Matrix m = o.e();
        maps(m, 5, 5, 100, 50);
        maps(m, 6, 5, 100, 52);
        maps(m, 5, 6, 97, 50);
        // f(0.5): half position, sqrt scale, 45 degrees about the anchor
        m = o.f(0.5f);
        maps(m, 5, 5, 50 + 5 * 1.41421f, 25 + 5 * 1.73205f);
        maps(m, 6, 5, 50 + 5.70711f * 1.41421f, 25 + 5.70711f * 1.73205f);
    }

    @Test
    public void skewAtAngleZeroShearsXByY() {
        l t = new l();
        t.f = () -> num(45);
        t.g = () -> num(0);
        Matrix m = new o(t).e();
        // Expected x loses y times tan 45, which is y itself, while y stays the same: (2,3) goes
        // to (2 - 3, 3) = (-1,3).
        maps(m, 1, 0, 1, 0);
        maps(m, 0, 1, -1, 1);
        maps(m, 2, 3, -1, 3);
    }

    @Test
    public void callbacksReplaceOrAddPartsAndOthersAreRefused() {
        o o = new o(full());
        int[] hits = {0};
        // Counts calls to the listener passed to b.
        o.b(() -> hits[0]++);
        // c accepts p.f with a constant (7,8) and runs the listener once. The expected image of
        // (5,5) then moves from (100,50) to (7,8).
        assertTrue(o.c(c.b.a.p.f, new c_2<>(new PointF(7, 8))));
        assertEquals(1, hits[0]);
        maps(o.e(), 5, 5, 7, 8);

        l t = new l();
        o = new o(t);
        // On an empty l, c accepts p.n with 90, and (1,0) then maps to (0,1), a quarter turn.
        assertTrue(o.c(c.b.a.p.n, new c_2<>(90f)));
        maps(o.e(), 1, 0, 0, 1);
        // p.o and p.g are refused with false. The mapping still matches the quarter turn: (0,1)
        // goes to (-1,0).
        assertFalse(o.c(c.b.a.p.o, new c_2<>(45f)));
        assertFalse(o.c(c.b.a.p.g, new c_2<>(1f)));
        maps(o.e(), 0, 1, -1, 0);
    }
}
