// Stand-in for AdColony controller: zone map s and logger l().
package c.a.a;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class k0 {
    public final Map<String, n> s = new HashMap<>();
    final L log = new L();

    public L l() {
        return log;
    }

    public static class L {
        public void e(int type, int level, String message, boolean print) {
            if (print) Log.w("AdColony", message);
        }
    }
}
