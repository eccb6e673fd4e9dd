// Stand-in for MultiDex (shrunk name b.s.a): install has nothing to do on the platform.
package b.s;

import android.content.Context;

public class a_2 {
    public static void f(Context context) {
    }
}
