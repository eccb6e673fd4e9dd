// Stand-in for Google Mobile Ads AdView.
package c.j.b.d.a;

import android.content.Context;

public class h extends j {
    public h(Context context) {
        super(context);
    }
}
