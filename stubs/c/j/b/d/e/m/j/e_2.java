// Stand-in for Play services' LifecycleActivity (shrunk name c.j.b.d.e.m.j.e): wraps the activity.
package c.j.b.d.e.m.j;

import android.app.Activity;

public class e_2 {
    public final Activity a;

    public e_2(Activity activity) {
        a = activity;
    }
}
