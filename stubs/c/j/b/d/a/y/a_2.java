// Stand-in for Google Mobile Ads InterstitialAd: every load ends unfilled.
package c.j.b.d.a.y;

import android.app.Activity;
import android.content.Context;

import c.j.b.d.a.e_2;
import c.j.b.d.a.l;
import c.j.b.d.h.a.ac0;

public abstract class a_2 {
    public static void a(Context ctx, String unitId, e_2 request, b_2 callback) {
        ac0.b.post(() -> callback.a(new l(3, "No fill.")));
    }

    public abstract void b(Activity activity);
}
