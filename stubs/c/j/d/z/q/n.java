// Stand-in for Firebase Remote Config's fetch metadata (shrunk name c.j.d.z.q.n).
package c.j.d.z.q;

import android.content.SharedPreferences;

public class n {
    public final SharedPreferences a;

    public n(SharedPreferences preferences) {
        a = preferences;
    }
}
