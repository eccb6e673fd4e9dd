/*
 * Holds up to nine optional animated values taken from a transform description and turns their
 * current values into an android.graphics.Matrix. The constructor builds each field from the
 * matching member of transform when that member is present. b attaches one listener to each field
 * that exists, c routes a callback to the field matching a property key, and a passes all nine
 * fields to a layer. e composes translation, rotation, skew, scale and anchor offset into the
 * matrix a, and f builds a simpler scaled variant into that same object, so each call overwrites
 * the matrix the previous call returned.
 */
package c.b.a.z.c;

import android.graphics.Matrix;
import android.graphics.PointF;

import java.util.Collections;

public class o {

    public a_2<PointF, PointF> f;
    public a_2<?, PointF> g;
    public a_2<c.b.a.f0.d_2, c.b.a.f0.d_2> h;
    public a_2<Float, Float> i;
    public c_2 k;
    public c_2 l;

    public a_2<Integer, Integer> j;
    public a_2<?, Float> m;
    public a_2<?, Float> n;

    /**
     * Result object of both e and f; each call resets and refills it, so a caller must copy it to
     * keep a value across calls.
     */
    public final Matrix a = new Matrix();
    public final Matrix b;
    public final Matrix c_4;
    public final Matrix d;
    public final float[] e;

    public o(c.b.a.b0.j.l transform) {
        f = transform.a == null ? null : transform.a.a();
        g = transform.b == null ? null : transform.b.a();
        h = transform.c == null ? null : transform.c.a();
        i = transform.d == null ? null : transform.d.a();
        k = transform.f == null ? null : (c_2) transform.f.a();
        // The skew scratch matrices and array are allocated only when k exists here, because e
        // touches them only inside its k branch.
        if (k != null) {
            b = new Matrix();
            c_4 = new Matrix();
            d = new Matrix();
            e = new float[9];
        } else {
            b = null;
            c_4 = null;
            d = null;
            e = null;
        }
        l = transform.g == null ? null : (c_2) transform.g.a();
        if (transform.e != null) {
            j = transform.e.a();
        }
        if (transform.h != null) {
            m = transform.h.a();
        } else {
            m = null;
        }
        if (transform.i != null) {
            n = transform.i.a();
        } else {
            n = null;
        }
    }

    /**
     * Listeners go only to fields that exist now, so a field that c creates later does not get
     * listeners passed in earlier.
     */
    public void b(a_2.b_2 listener) {
        if (j != null) {
            j.a.add(listener);
        }
        if (m != null) {
            m.a.add(listener);
        }
        if (n != null) {
            n.a.add(listener);
        }
        if (f != null) {
            f.a.add(listener);
        }
        if (g != null) {
            g.a.add(listener);
        }
        if (h != null) {
            h.a.add(listener);
        }
        if (i != null) {
            i.a.add(listener);
        }
        if (k != null) {
            k.a.add(listener);
        }
        if (l != null) {
            l.a.add(listener);
        }
    }

    /**
     * Returns true if the callback was applied to one of the transform's animations.
     */
    @SuppressWarnings({"unchecked", "ConstantConditions"})
    public <T> boolean c(T property, c.b.a.f0.c_2<T> callback) {
        // Keys are compared by identity with constants of c.b.a.p. For f, g, h, i and j, an absent
        // field gets a new p holding the callback and a start value (origin point, default d_2, 0f
        // or 100). An existing field instead receives j(callback) at the end.
        a_2 animationToUpdate;
        if (property == c.b.a.p.e) {
            animationToUpdate = f;
            if (animationToUpdate == null) {
                f = new p(callback, new PointF());
                return true;
            }
        } else if (property == c.b.a.p.f) {
            animationToUpdate = g;
            if (animationToUpdate == null) {
                g = new p(callback, new PointF());
                return true;
            }
        } else if (property == c.b.a.p.g) {
            // These two keys apply only when g is an m: the callback goes into its m or n field,
            // and any other g gives false.
            if (g instanceof m) {
                m combinedAnimation = (m) g;
                combinedAnimation.m = (c.b.a.f0.c_2<Float>) callback;
                return true;
            }
            return false;
        } else if (property == c.b.a.p.h) {
            if (g instanceof m) {
                m combinedAnimation = (m) g;
                combinedAnimation.n = (c.b.a.f0.c_2<Float>) callback;
                return true;
            }
            return false;
        } else if (property == c.b.a.p.m) {
            animationToUpdate = h;
            if (animationToUpdate == null) {
                h = new p(callback, new c.b.a.f0.d_2());
                return true;
            }
        } else if (property == c.b.a.p.n) {
            animationToUpdate = i;
            if (animationToUpdate == null) {
                i = new p(callback, 0f);
                return true;
            }
        } else if (property == c.b.a.p.c) {
            animationToUpdate = j;
            if (animationToUpdate == null) {
                j = new p(callback, 100);
                return true;
            }
        } else if (property == c.b.a.p.A && m != null) {
            animationToUpdate = m;
            if (animationToUpdate == null) {
                m = new p(callback, 100);
                return true;
            }
        } else if (property == c.b.a.p.B && n != null) {
            animationToUpdate = n;
            if (animationToUpdate == null) {
                n = new p(callback, 100);
                return true;
            }
        } else if (property == c.b.a.p.o && k != null) {
            if (k == null) {
                k = new c_2(Collections.singletonList(new c.b.a.f0.a_2<>(0f)));
            }
            animationToUpdate = k;
        } else if (property == c.b.a.p.p && l != null) {
            if (l == null) {
                l = new c_2(Collections.singletonList(new c.b.a.f0.a_2<>(0f)));
            }
            animationToUpdate = l;
        } else {
            return false;
        }

        animationToUpdate.j(callback);
        return true;
    }

    /**
     * Because every step pre-concatenates, a point is mapped in reverse order: shifted by the
     * negated anchor f, scaled by h, skewed, rotated by i, then translated by g. Steps with an
     * identity value (zero offset, zero angle or unit scale) are skipped, so with every field null
     * the result is the identity.
     */
    public Matrix e() {
        a.reset();

        if (g != null) {
            PointF position = g.e();
            if (position.x != 0 || position.y != 0) {
                a.preTranslate(position.x, position.y);
            }
        }
        if (i != null) {
            float rotationFloat;
            if (i instanceof p) {
                rotationFloat = i.e();
            } else {
                rotationFloat = ((c_2) i).k();
            }
            if (rotationFloat != 0) {
                a.preRotate(rotationFloat);
            }
        }
        if (k != null) {
            // The skew axis sits at 90 minus l's value in degrees; with no l, cos 0 and sin 1 give
            // the 90-degree axis, and l at 30 gives cos 0.5.
            float cosAngle = l == null ? 0 : (float) Math.cos(Math.toRadians(-l.k() + 90));
            float sinAngle = l == null ? 1 : (float) Math.sin(Math.toRadians(-l.k() + 90));
            // k's value is the shear angle in degrees: 45 gives tan 1, and near 90 the shear grows
            // without bound.
            float tan = (float) Math.tan(Math.toRadians(k.k()));

            // Skew is applied as a rotation, a shear and the inverse rotation.
            d();
            e[0] = cosAngle;
            e[1] = sinAngle;
            e[3] = -sinAngle;
            e[4] = cosAngle;
            e[8] = 1;
            b.setValues(e);

            // Clearing matters here, because the shear writes nothing at index 1, so without d()
            // the sin left from b would stay in c_4.
            d();
            e[0] = 1;
            // Values are read in row-major order and index 3 is the y-skew slot, so this matrix
            // maps y to y plus tan times x.
            e[3] = tan;
            e[4] = 1;
            e[8] = 1;
            c_4.setValues(e);

            // d is the transpose of b, which is the inverse rotation.
            d();
            e[0] = cosAngle;
            e[1] = -sinAngle;
            e[3] = sinAngle;
            e[4] = cosAngle;
            e[8] = 1;
            d.setValues(e);


            // The product d·shear·b rotates into the skew axis, shears, and rotates back; it is
            // then applied after the rotation step of a.
            c_4.preConcat(b);
            d.preConcat(c_4);
            a.preConcat(d);
        }
        if (h != null) {
            c.b.a.f0.d_2 scale = h.e();
            if (scale.a != 1 || scale.b != 1) {
                a.preScale(scale.a, scale.b);
            }
        }
        if (f != null) {
            PointF anchorPoint = f.e();
            if (anchorPoint.x != 0 || anchorPoint.y != 0) {
                a.preTranslate(-anchorPoint.x, -anchorPoint.y);
            }
        }
        return a;
    }

    /**
     * Uses neither the skew nor the anchor offset and scales each part by scaleFactor: translation
     * is multiplied, scale is raised to that power, and rotation is multiplied and pivoted at f.
     * E.g. factor 0.5 turns scale 4 into 2 and rotation 90 into 45; factor 0 gives no translation,
     * unit scale and no rotation.
     */
    public Matrix f(float scaleFactor) {
        PointF position = g == null ? null : g.e();
        c.b.a.f0.d_2 scale = h == null ? null : h.e();
        a.reset();
        if (position != null) {
            a.preTranslate(position.x * scaleFactor, position.y * scaleFactor);
        }
        if (scale != null) {
            // A negative scale with a fractional factor makes Math.pow return NaN.
            double scaleX = Math.pow(scale.a, scaleFactor);
            double scaleY = Math.pow(scale.b, scaleFactor);
            a.preScale((float) scaleX, (float) scaleY);
        }
        if (i != null) {
            float rotation = i.e();
            PointF anchorPoint = this.f != null ? this.f.e() : null;
            a.preRotate(rotation * scaleFactor,
                    anchorPoint == null ? 0 : anchorPoint.x,
                    anchorPoint == null ? 0 : anchorPoint.y);
        }

        return a;
    }

    /**
     * Adds all animations to the layer.
     */
    public void a(c.b.a.b0.l.b_2 layer) {
        // Null fields are passed too, so layer.d always receives all nine fields in this fixed
        // order.
        layer.d(j);
        layer.d(m);
        layer.d(n);
        layer.d(f);
        layer.d(g);
        layer.d(h);
        layer.d(i);
        layer.d(k);
        layer.d(l);
    }

    /**
     * Zeroes all nine entries of e; this needs e to be allocated, which holds only when k was set
     * in the constructor.
     */
    public final void d() {
        for (int i = 0; i < 9; i++) {
            e[i] = 0;
        }
    }
}
