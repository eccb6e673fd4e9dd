// Stand-in for Glide's RequestManager (shrunk name c.f.a.j).
package c.f.a;

import android.content.Context;

public class j {
    public final b_2 b_4;
    public final Context l;

    j(b_2 glide, Context context) {
        b_4 = glide;
        l = context;
    }
}
