// Stand-in for the support library's ContextCompat (shrunk name b.i.f.a), on the platform Context.
package b.i.f;

import android.content.Context;

public class a_2 {
    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    public static int c(Context context, int colorRes) {
        return context.getColor(colorRes);
    }
}
